/*
 * Assigns FavouriteFragment's list and back-button fields from views under the given root, and
 * later clears them. Each lookup fails and names the field if the view is absent or has the wrong
 * type. unbind works only once, because it nulls the stored target before clearing the fields.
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

public class FavouriteFragment_ViewBinding implements Unbinder {
  private FavouriteFragment target;

  @UiThread
  public FavouriteFragment_ViewBinding(FavouriteFragment target, View source) {
    this.target = target;

    // Both lookups search the same root, so the list and the back button must be in the one layout
    // that was passed in.
    target.recyclerFavShayari = Utils.findRequiredViewAsType(source, R.id.recyclerFavShayari, "field 'recyclerFavShayari'", RecyclerView.class);
    target.imgbtnBack = Utils.findRequiredViewAsType(source, R.id.imgbtnBack, "field 'imgbtnBack'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouriteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, the null check above throws on any further unbind.
    this.target = null;

    target.recyclerFavShayari = null;
    target.imgbtnBack = null;
  }
}
