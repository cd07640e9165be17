/*
 * Assigns ShayariFragment's text view and background layout from views found by id under the given
 * root, and releases them in unbind. A missing view or one of the wrong class makes the
 * constructor fail and name the field. unbind nulls the stored target first, so a repeat call
 * throws.
 */
package com.eldarel.bestfriends.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldarel.bestfriends.R;
import com.eldarel.bestfriends.customs.BestFriendTextView;

public class ShayariFragment_ViewBinding implements Unbinder {
  private ShayariFragment target;

  @UiThread
  public ShayariFragment_ViewBinding(ShayariFragment target, View source) {
    this.target = target;

    // The text view must be a BestFriendTextView, and the layout must be a RelativeLayout, or the
    // lookup fails.
    target.txtShayariView = Utils.findRequiredViewAsType(source, R.id.txtShayariView, "field 'txtShayariView'", BestFriendTextView.class);
    target.relativeBackground = Utils.findRequiredViewAsType(source, R.id.relativeBackground, "field 'relativeBackground'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShayariFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once the target is null, the check above stops any second release.
    this.target = null;

    target.txtShayariView = null;
    target.relativeBackground = null;
  }
}
