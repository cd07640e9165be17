package com.eldarel.bestfriends.fragments;

import android.app.Dialog;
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

import com.eldarel.bestfriends.MainActivity;
import com.eldarel.bestfriends.R;
import com.eldarel.bestfriends.adapters.ThemeAdapter;
import com.eldarel.bestfriends.models.ThemeModel;
import com.eldarel.bestfriends.utils.MySharedPreference;

import java.util.ArrayList;

// This class provide themes information
public class ThemeFragment extends DialogFragment implements ThemeAdapter.OnThemeColorClickListener, View.OnClickListener {

    // Declare the instance variables
    private MySharedPreference preference;
    private ThemeAdapter adapter;

    @BindView(R.id.recyclerTheme)
    RecyclerView recyclerTheme;
    @BindView(R.id.imgbtnBack)
    ImageButton imgbtnBack;

    /**
     * A single shared instance: once created, getInstance returns this same fragment object on
     * every later call.
     */
    private static ThemeFragment themeFragment;

    /**
     * Synchronized so that two threads calling at the same moment cannot each build a separate
     * fragment.
     */
    public static synchronized ThemeFragment getInstance() {
        if (themeFragment == null) {
            themeFragment = new ThemeFragment();
        }
        return themeFragment;
    }

    /*
     * Called to create the dialog.Allows you to modify the dialog, such as define animations
     * and features. Don't inflate the layout here in this method without passing a null
     * parent view. Instead, inflate layout into the onCreateView() method.
     * */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Gets the Dialog from the superclass
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Allows you to hide the title of the dialog
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /*
     * Used to set some parameters before the dialog appears.
     * Setting the width and height here allows the dialog to take up the full screen.
     * The transparent background drawable lets the layout's own background show.
     * */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // This runs after super.onStart(), which shows the dialog, so the full-screen size and
        // transparent background apply to the window as it is displayed.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /*
     * Inflate the layout for the fragment into this method to be displayed on the dialog.
     * */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stays null if inflation throws. The exception is only printed, and the fragment then
        // returns no view.
        View view = null;
        try {
            // Inflate the layout for this fragment
            view = inflater.inflate(R.layout.fragment_theme, container, false);
            // The preference must be set before any theme click, because onThemeColorClick writes
            // through it. ButterKnife.bind must come before initRecyclerView and
            // setRegisterListener, since both use the bound views, which are null until then.
            preference = MySharedPreference.getInstance(getActivity());
            // Bind the view with the variables using the ButterKnife library
            ButterKnife.bind(this, view);
            // To initialize the Recyclerview used in fragment
            initRecyclerView();
            // Register the listeners
            setRegisterListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    // Register the listeners
    private void setRegisterListener() {
        // imgbtnBack is only non-null after ButterKnife.bind has run in onCreateView.
        imgbtnBack.setOnClickListener(this);
    }

    // To initialize the recycler view
    private void initRecyclerView() {
        // Creating a reference of ThemeAdapter
        adapter = new ThemeAdapter(getActivity(), getThemeModels(), this);
        // Creating a reference of LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Adding a layoutManager with recycler view
        recyclerTheme.setLayoutManager(layoutManager);
        // Adding a item Animator with recycler view
        recyclerTheme.setItemAnimator(new DefaultItemAnimator());
        //Adding a  adapter with recycler view
        recyclerTheme.setAdapter(adapter);
    }

    // This method provides the information of themes
    private ArrayList<ThemeModel> getThemeModels() {
        // List order is the display order in the recycler. Index 0 is theme1, and each entry pairs
        // a background color with a text color.
        ArrayList<ThemeModel> themeModels = new ArrayList<>();

        ThemeModel model = new ThemeModel();
        // Resources.getColor turns the color resource ID into a packed ARGB int, which is the form
        // later stored in the preference.
        model.setBackgroundColor(getResources().getColor(R.color.theme1_bg));
        model.setShayariColor(getResources().getColor(R.color.theme1_txt));

        ThemeModel model1 = new ThemeModel();
        model1.setBackgroundColor(getResources().getColor(R.color.theme2_bg));
        model1.setShayariColor(getResources().getColor(R.color.theme2_txt));

        ThemeModel model2 = new ThemeModel();
        model2.setBackgroundColor(getResources().getColor(R.color.theme3_bg));
        model2.setShayariColor(getResources().getColor(R.color.theme3_txt));

        ThemeModel model3 = new ThemeModel();
        model3.setBackgroundColor(getResources().getColor(R.color.theme4_bg));
        model3.setShayariColor(getResources().getColor(R.color.theme4_txt));

        ThemeModel model4 = new ThemeModel();
        model4.setBackgroundColor(getResources().getColor(R.color.theme5_bg));
        model4.setShayariColor(getResources().getColor(R.color.theme5_txt));

        ThemeModel model5 = new ThemeModel();
        model5.setBackgroundColor(getResources().getColor(R.color.theme6_bg));
        model5.setShayariColor(getResources().getColor(R.color.theme6_txt));

        themeModels.add(model);
        themeModels.add(model1);
        themeModels.add(model2);
        themeModels.add(model3);
        themeModels.add(model4);
        themeModels.add(model5);

        return themeModels;
    }

    // Define the click listener of theme click
    @Override
    public void onThemeColorClick(int pos, ThemeModel model) {
        ((MainActivity) getActivity()).changeTheme();
        // changeTheme is called before these two writes, so anything it reads from the preference
        // at that moment still holds the previous pair. Both colors are saved together so they
        // stay a matched pair.
        preference.setBgColor(model.getBackgroundColor());
        preference.setTextColor(model.getShayariColor());
        dismiss();
    }

    // Define the on click listener
    @Override
    public void onClick(View view) {
        // Only the back button is handled. Clicks from any other view ID do nothing.
        switch (view.getId()) {
            case R.id.imgbtnBack:
                dismiss();
                break;
        }
    }
}
