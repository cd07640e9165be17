/*
 * Connects ChangeFontFragment's single list field to the view with the matching id under the given
 * root, and clears it again in unbind. The lookup fails and names the field when the view is
 * missing or of another type. A second unbind throws because the target is already cleared.
 */
package com.eldarel.bestfriends.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldarel.bestfriends.R;

public class ChangeFontFragment_ViewBinding implements Unbinder {
  private ChangeFontFragment target;

  @UiThread
  public ChangeFontFragment_ViewBinding(ChangeFontFragment target, View source) {
    this.target = target;

    target.recyclerTheme = Utils.findRequiredViewAsType(source, R.id.recyclerTheme, "field 'recyclerTheme'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeFontFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTheme = null;
  }
}
