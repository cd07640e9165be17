/*
 * A full-screen dialog with no title that shows the database's categories in a three-column
 * staggered grid. onCreateView binds the views, takes the shared DbHelper, builds the grid and
 * hooks up the back button, all in one try block; if any step fails, the error is printed and the
 * dialog is left partly set up or with no view. Picking a category asks the database for that
 * category's shayari. When any exist, the MainActivity host is told to show that category and the
 * dialog closes; otherwise a toast appears and the dialog stays open. The back button only closes
 * the dialog.
 */
package com.eldarel.bestfriends.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldarel.bestfriends.MainActivity;
import com.eldarel.bestfriends.R;
import com.eldarel.bestfriends.adapters.CategoryAdapter;
import com.eldarel.bestfriends.helper.DbHelper;
import com.eldarel.bestfriends.models.CategoryModel;
import com.eldarel.bestfriends.models.ShayariModel;
import com.eldarel.bestfriends.utils.GridSpacingItemDecoration;
import com.eldarel.bestfriends.utils.Util;

import java.util.ArrayList;

public class CategoryFragment extends DialogFragment implements CategoryAdapter.OnCategoryClickListener,
        View.OnClickListener {

// ---------------------------UI initialization-----------------------//

    @BindView(R.id.imgbtnBack)
    ImageButton imgbtnBack;
    @BindView(R.id.recyclerCategories)
    RecyclerView recyclerCategories;

// ---------------------------Initialize Variables-----------------------//

    private CategoryAdapter adapter;

    /**
     * Shared helper obtained in onCreateView and reused by onCategoryClick for its lookup.
     */
    private DbHelper dbHelper;

// ---------------------------General Methods-----------------------//

    public static CategoryFragment getInstance() {
        return new CategoryFragment();
    }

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
        // Done in onStart, once the dialog's window exists, so the dialog fills the screen and the
        // window's default background is replaced by a transparent one.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_category, container, false);
            ButterKnife.bind(this, view);
            // Must come before initRecyclerView, which reads the category list through dbHelper.
            dbHelper = DbHelper.getInstance(getActivity());
            initRecyclerView();
            setRegisterListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private void setRegisterListener() {
        imgbtnBack.setOnClickListener(this);
    }


    private void initRecyclerView() {
        recyclerCategories.setItemAnimator(new DefaultItemAnimator());
        // Three columns, with the grid scrolling vertically.
        recyclerCategories.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
        adapter = new CategoryAdapter(getActivity(), dbHelper.getCategoryModels(), this);
        recyclerCategories.setAdapter(adapter);
        // The spacing decoration is given the same count of 3 as the layout manager's columns.
        recyclerCategories.addItemDecoration(new GridSpacingItemDecoration(3, 10, true));
    }
// ---------------------------Overridden methods--------------------------//

    @Override
    public void onCategoryClick(int position, CategoryModel model) {
        // The list is fetched only to check whether the category has entries; it is not passed on,
        // and a null result is treated like an empty one.
        ArrayList<ShayariModel> shayariModels = dbHelper.getShayariModelsByCat(model.getCatName());
        if (shayariModels != null && shayariModels.size() > 0) {
            ((MainActivity) getActivity()).updateRecyclerView(model.getCatName());
            // Closing follows the call that switches MainActivity to the chosen category; the cast
            // requires MainActivity as the host.
            dismiss();
        } else {
            Util.showToast(getActivity(), "No Shayari available");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back button is the only view given this listener, so the switch handles just
            // this id.
            case R.id.imgbtnBack:
                dismiss();
                break;
        }
    }
// ---------------------------Overridden methods--------------------------//
}
