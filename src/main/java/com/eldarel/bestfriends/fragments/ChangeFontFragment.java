/*
 * A square dialog that lists every entry in the app's fonts asset folder and applies the tapped
 * font to a ShayariTextView supplied from outside. getFontPaths turns asset file names into
 * folder-relative paths such as fonts/a.ttf, and FontAdapter shows them. onFontClick loads the
 * chosen path as a Typeface, sets it on the text view, marks the row as selected and closes the
 * dialog. The text view must be set through the constructor, getFragment or setFriendTextView
 * before a font is tapped. getFragment keeps one instance in a static field, so later calls get
 * that instance back with the text view from the first call.
 */
package com.eldarel.bestfriends.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldarel.bestfriends.R;
import com.eldarel.bestfriends.adapters.FontAdapter;
import com.eldarel.bestfriends.customs.ShayariTextView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The lint check on fragments with extra constructors is turned off because of the one-argument
 * constructor below.
 */
@SuppressLint("ValidFragment")
public class ChangeFontFragment extends DialogFragment implements FontAdapter.OnFontClickListener {

// ---------------------------UI initialization-----------------------//

    @BindView(R.id.recyclerTheme)
    RecyclerView recyclerTheme;

// ---------------------------Initialize Variables-----------------------//

    private FontAdapter adapter;

    /**
     * The view whose typeface changes when a font is picked; it is kept until it is replaced.
     */
    private ShayariTextView friendTextView;


// ---------------------------General Methods-----------------------//

    public void setFriendTextView(ShayariTextView friendTextView) {
        this.friendTextView = friendTextView;
    }

    /**
     * Used by the fragment manager to recreate a shown dialog; the activity then hands in its text
     * view through setFriendTextView.
     */
    public ChangeFontFragment() {
    }

    public ChangeFontFragment(ShayariTextView textView) {
        this.friendTextView = textView;
    }

    /**
     * Creates the fragment only on the first call; after that, the argument is ignored and the
     * stored fragment is returned with its original text view.
     */
    public static ChangeFontFragment getFragment(ShayariTextView textView) {
        if (fragment == null) {
            fragment = new ChangeFontFragment(textView);
        }
        return fragment;
    }
    /**
     * Holds the instance created by getFragment; nothing in this class resets it.
     */
    private static ChangeFontFragment fragment;


// ---------------------------Overridden methods--------------------------//

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // hide the default title of the Dialog
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The default display's width in pixels is used for both sides, so the dialog is a square
        // as wide as the screen; for example, 1080 gives 1080 by 1080.
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setLayout(width, width);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_change_font, container, false);
            ButterKnife.bind(this, view);
            // Runs after binding, because it needs recyclerTheme; any error here is printed and
            // the view is returned as it is.
            initRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private void initRecyclerView() {
        // Font paths are read when the view is built; the list is null if the folder is empty or
        // cannot be read.
        adapter = new FontAdapter(getFontPaths("fonts"), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerTheme.setLayoutManager(layoutManager);
        recyclerTheme.setItemAnimator(new DefaultItemAnimator());
        recyclerTheme.setAdapter(adapter);
    }
// ---------------------------Overridden methods--------------------------//

    @Override
    public void onFontClick(int fontPos, String fontPath) {
        // The Typeface is loaded from its asset path each time a font is picked, and applied
        // before the dialog closes.
        friendTextView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), fontPath));
        adapter.setSelectedIndex(fontPos);
        dismiss();
    }

    /**
     * Lists the folder's entries and adds the folder name in front of each: fonts holding a.ttf
     * and b.otf gives fonts/a.ttf and fonts/b.otf. Returns null, not an empty list, when the
     * folder has no entries or listing fails.
     */
    public ArrayList<String> getFontPaths(String folderName) {
        ArrayList<String> fileList = null;
        try {
            String[] files = getActivity().getAssets().list(folderName);
            if (files.length > 0) {
                fileList = new ArrayList<>();
                for (String fileName : files) {
                    fileList.add(folderName + "/" + fileName);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileList;
    }
}
