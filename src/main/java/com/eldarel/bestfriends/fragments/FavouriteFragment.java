/*
 * A full-screen dialog that lists favourite shayari from the database; tapping one closes the
 * dialog and opens ShayariActivity for that shayari's id. onCreateView binds the views and sets up
 * the list and its adapter. onResume reloads the adapter's data and hooks up the back button, so
 * the list is refreshed each time the dialog returns to the foreground. getInstance keeps a single
 * instance in a static field, and onDestroy clears it.
 */
package com.eldarel.bestfriends.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldarel.bestfriends.R;
import com.eldarel.bestfriends.ShayariActivity;
import com.eldarel.bestfriends.adapters.ShayariAdapter;
import com.eldarel.bestfriends.helper.DbHelper;
import com.eldarel.bestfriends.models.ShayariModel;
import com.eldarel.bestfriends.utils.IntentConstants;

import java.util.ArrayList;

public class FavouriteFragment extends DialogFragment implements ShayariAdapter.OnShayariClickListener, View.OnClickListener {

// ---------------------------UI initialization-----------------------//

    @BindView(R.id.recyclerFavShayari)
    RecyclerView recyclerFavShayari;
    @BindView(R.id.imgbtnBack)
    ImageButton imgbtnBack;

// ---------------------------Initialize Variables-----------------------//

    private ShayariAdapter adapter;
    /**
     * Starting data for the adapter; later refreshes replace the adapter's data through swap and
     * leave this field as it is.
     */
    private ArrayList<ShayariModel> shayariModels;
    /**
     * Obtained in onCreateView and used again by updateResults on every resume.
     */
    private DbHelper dbHelper;
    /**
     * One instance is shared until it is destroyed, and getInstance is synchronized so concurrent
     * callers receive the same object.
     */
    private static FavouriteFragment favouriteFragment;

// ---------------------------General Methods-----------------------//


    public static synchronized FavouriteFragment getInstance() {
        if (favouriteFragment == null) {
            favouriteFragment = new FavouriteFragment();
        }
        return favouriteFragment;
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
        // Set in onStart because the window can only be sized once the dialog exists: full width
        // and height, with a transparent window background.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_favourite, container, false);
            dbHelper = DbHelper.getInstance(getActivity());
            // Loaded before binding; initAdapters runs the same query again, and its result
            // replaces this one.
            shayariModels = dbHelper.getShayariModelsFav(0);
            ButterKnife.bind(this, view);
            // Must follow binding, because initAdapters configures recyclerFavShayari;
            // initRecyclerView then attaches the adapter that initAdapters built.
            initAdapters();
            initRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private void initAdapters() {
        shayariModels = dbHelper.getShayariModelsFav(0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerFavShayari.setLayoutManager(layoutManager);

        // The adapter is created here but attached to the list only in initRecyclerView.
        adapter = new ShayariAdapter(shayariModels, this);
    }

    private void initRecyclerView() {
        recyclerFavShayari.setItemAnimator(new DefaultItemAnimator());
        recyclerFavShayari.setAdapter(adapter);
    }
// ---------------------------Overridden methods--------------------------//

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first resume as well as later ones, so the list is reloaded even right after
        // onCreateView has filled it.
        updateResults();
        // Runs on every resume; setting a click listener again replaces the previous one.
        setRegisterListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A closed dialog and its views are not kept; the next getInstance builds a new one.
        favouriteFragment = null;
    }

    private void setRegisterListener() {
        imgbtnBack.setOnClickListener(this);
    }

    /**
     * Does nothing until an adapter exists; after that, it replaces the adapter's data with a new
     * query result and tells the list to redraw. It is public, so it can be called from outside as
     * well as from onResume.
     */
    public void updateResults() {
        if (adapter != null) {
            adapter.swap(dbHelper.getShayariModelsFav(-1));
            adapter.notifyDataSetChanged();
            if (recyclerFavShayari != null) {
                // getAdapter here returns the adapter attached in initRecyclerView.
                recyclerFavShayari.getAdapter().notifyDataSetChanged();
                recyclerFavShayari.destroyDrawingCache();
            }
        }
    }

    @Override
    public void onShayariClick(View view, int pos, ShayariModel model) {
        // The dialog is dismissed before the activity starts; the id is sent as a string under
        // IntentConstants.SHAYARI_ID.
        dismiss();
        Intent intent = new Intent(getActivity(), ShayariActivity.class).putExtra(IntentConstants.SHAYARI_ID, String.valueOf(model.getShayariId()));
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgbtnBack:
                dismiss();
                break;
        }
    }
}
