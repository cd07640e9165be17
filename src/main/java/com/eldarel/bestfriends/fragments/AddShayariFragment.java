/*
 * A dialog for typing a line of shayari text, or editing one, and handing the result to the
 * hosting ShayariImageActivity. getInstance puts the starting text in the argument bundle.
 * onViewCreated reads that text to fill the field and to label the confirm button as add when the
 * text is empty or change when it is not. Every button click goes to onClick, which does one of
 * three things: sends the trimmed text to the activity and closes, closes without sending
 * anything, or empties the field. The confirm button's current label decides whether empty input
 * is refused.
 */
package com.eldarel.bestfriends.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldarel.bestfriends.R;
import com.eldarel.bestfriends.ShayariImageActivity;
import com.eldarel.bestfriends.customs.BestFriendButton;
import com.eldarel.bestfriends.customs.BestFriendEditText;
import com.eldarel.bestfriends.utils.Util;

public class AddShayariFragment extends DialogFragment implements View.OnClickListener {

// ---------------------------Constant Values-----------------------//

    private static final String KEY_USER_TEXT = "userText";

// ---------------------------UI initialization-----------------------//

    @BindView(R.id.edtUserInput)
    BestFriendEditText edtUserInput;
    @BindView(R.id.btnClear)
    BestFriendButton btnClear;
    @BindView(R.id.btnCancel)
    BestFriendButton btnCancel;
    @BindView(R.id.btnAdd)
    BestFriendButton btnAdd;

// ---------------------------General Methods-----------------------//

    public AddShayariFragment getInstance(String userText) {
        AddShayariFragment fragment = new AddShayariFragment();
        Bundle arg = new Bundle();
        arg.putString(KEY_USER_TEXT, userText);
        fragment.setArguments(arg);
        return fragment;
    }

// ---------------------------Overridden methods--------------------------//

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_shayari, container, false);
        // Fills the four @BindView fields from the inflated layout, so onViewCreated can use them
        // straight away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        edtUserInput.setSelectAllOnFocus(true);
        edtUserInput.setSelected(true);

        Bundle bundle = getArguments();
        if (bundle != null) {
            String text = bundle.getString(KEY_USER_TEXT, "");
            // A null bundle value and an empty string are handled the same way: getInstance("")
            // shows an empty field with the add label, while getInstance("hi") shows "hi" with the
            // change label.
            if (TextUtils.isEmpty(text)) {
                edtUserInput.setText("");
                btnAdd.setText(getResources().getString(R.string.btnAdd));
            } else {
                edtUserInput.setText(text);
                btnAdd.setText(getResources().getString(R.string.btnChange));
            }
        } else {
            edtUserInput.setText("");
            btnAdd.setText(getResources().getString(R.string.btnAdd));
        }
        setRegisterListener();
    }


    private void setRegisterListener() {
        btnClear.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAdd:
                // Trimmed before both the empty check and the hand-off, so input of only spaces
                // counts as empty and "  hi " is sent as "hi".
                String text = edtUserInput.getText().toString().trim();
                // Empty input is refused only while the button reads as add, compared without
                // regard to case; in change mode an empty string is still passed to the activity.
                if (btnAdd.getText().toString().equalsIgnoreCase(getResources().getString(R.string.btnAdd))
                        && TextUtils.isEmpty(text)) {
                    Util.showSnackBar(v, "Kindly add text first and try again.!!");
                } else {
                    ((ShayariImageActivity) getActivity()).setShayariText(text);
                    // Closing comes after the text is passed to the host, which the cast above
                    // requires to be ShayariImageActivity.
                    dismiss();
                }
                break;
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnClear:
                // Clearing only empties the field; the dialog stays open and the button label does
                // not change.
                edtUserInput.setText("");
                break;
        }
    }
// ---------------------------Overridden methods--------------------------//

}
