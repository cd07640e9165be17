/*
 * Fills the fragment's view fields from its inflated layout and clears them again later; the
 * constructor looks up each id under the given root view and stores the typed view on the target,
 * while unbind nulls those fields and drops the target.
 */
package com.eldarel.bestfriends.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldarel.bestfriends.R;

// This class provides a binding of ThemeFragment
public class ThemeFragment_ViewBinding implements Unbinder {
  private ThemeFragment target;

  @UiThread
  public ThemeFragment_ViewBinding(ThemeFragment target, View source) {
    this.target = target;

    target.recyclerTheme = Utils.findRequiredViewAsType(source, R.id.recyclerTheme, "field 'recyclerTheme'", RecyclerView.class);
    target.imgbtnBack = Utils.findRequiredViewAsType(source, R.id.imgbtnBack, "field 'imgbtnBack'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTheme = null;
    target.imgbtnBack = null;
  }
}
