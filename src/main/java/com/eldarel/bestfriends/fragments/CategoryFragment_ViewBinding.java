/*
 * Assigns CategoryFragment's grid and back-button fields from views under the given root, and
 * later clears them. A missing view or one of the wrong type makes the constructor fail and name
 * the field. unbind drops the stored target first, so any later call throws.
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

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  @UiThread
  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    // Neither lookup depends on the other, so their order here does not matter.
    target.recyclerCategories = Utils.findRequiredViewAsType(source, R.id.recyclerCategories, "field 'recyclerCategories'", RecyclerView.class);
    target.imgbtnBack = Utils.findRequiredViewAsType(source, R.id.imgbtnBack, "field 'imgbtnBack'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target is what makes the check above fail on any later call.
    this.target = null;

    target.recyclerCategories = null;
    target.imgbtnBack = null;
  }
}
