/*
 * Assigns AddShayariFragment's input field and three buttons from views found by id under a given
 * root view, and later releases them. The constructor looks up each view and stops with an error
 * if a view is missing or has the wrong type. unbind nulls the fields and the stored target, so it
 * can succeed only once per binding.
 */
package com.eldarel.bestfriends.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldarel.bestfriends.R;
import com.eldarel.bestfriends.customs.BestFriendButton;
import com.eldarel.bestfriends.customs.BestFriendEditText;

public class AddShayariFragment_ViewBinding implements Unbinder {
  private AddShayariFragment target;

  @UiThread
  public AddShayariFragment_ViewBinding(AddShayariFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of a different class raises an error that
    // names the field given in the quoted text.
    target.edtUserInput = Utils.findRequiredViewAsType(source, R.id.edtUserInput, "field 'edtUserInput'", BestFriendEditText.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btnClear, "field 'btnClear'", BestFriendButton.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", BestFriendButton.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", BestFriendButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddShayariFragment target = this.target;
    // A second call finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUserInput = null;
    target.btnClear = null;
    target.btnCancel = null;
    target.btnAdd = null;
  }
}
