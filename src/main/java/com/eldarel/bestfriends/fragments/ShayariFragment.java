/*
 * A page that shows one shayari, found by an id passed in its arguments, in the colors stored in
 * shared preferences. newInstance stores the id as a string; onCreateView parses it, loads the
 * model from the database and paints the background and the text. onStop sets a flag so that
 * onResume reapplies the stored colors and text when the fragment returns, picking up color
 * changes made while it was stopped.
 */
package com.eldarel.bestfriends.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldarel.bestfriends.R;
import com.eldarel.bestfriends.customs.BestFriendTextView;
import com.eldarel.bestfriends.helper.DbHelper;
import com.eldarel.bestfriends.models.ShayariModel;
import com.eldarel.bestfriends.utils.MySharedPreference;

public class ShayariFragment extends Fragment {

// ---------------------------Constant Values-----------------------//

    private static final String ARG_SECTION_SHAYARIID = "shayariId";

// ---------------------------UI initialization-----------------------//

    @BindView(R.id.txtShayariView)
    BestFriendTextView txtShayariView;
    @BindView(R.id.relativeBackground)
    RelativeLayout relativeBackground;

// ---------------------------Initialize Variables-----------------------//

    private DbHelper dbHelper;
    private MySharedPreference preference;
    /**
     * Null until onCreateView loads it; it stays null when the lookup finds nothing or throws, and
     * onResume checks for that before repainting.
     */
    public ShayariModel model;
    private String strShayariId;
    /**
     * False until the first onStop, so the first onResume does no extra repaint.
     */
    private boolean shouldRefreshOnResume = false;

// ---------------------------General Methods-----------------------//

    public static ShayariFragment newInstance(String shayariId) {
        ShayariFragment fragment = new ShayariFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SECTION_SHAYARIID, shayariId);
        fragment.setArguments(args);
        return fragment;
    }

// ---------------------------Overridden methods--------------------------//


    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume, and applied on every resume after the fragment has been
        // stopped. A view left unfilled because no shayari was found stays unfilled.
        if (shouldRefreshOnResume && model != null) {
            // Update color on resume
            relativeBackground.setBackgroundColor(preference.getBgColor());
            txtShayariView.setBackgroundColor(preference.getBgColor());
            txtShayariView.setTextColor(preference.getTextColor());
            txtShayariView.setText(model.getShayariText());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reapply the stored colors the next time the fragment resumes
        shouldRefreshOnResume = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_shayari, container, false);
            preference = MySharedPreference.getInstance(getActivity());
            dbHelper = DbHelper.getInstance(getActivity());

            ButterKnife.bind(this, view);
            // The id arrives as a string and is parsed here; missing arguments or a non-numeric id
            // throw, the catch prints the error, and the view stays unpainted.
            strShayariId = getArguments().getString(ARG_SECTION_SHAYARIID);
            model = dbHelper.getShayariModel(Integer.parseInt(strShayariId));
            // The container and the text view get the same stored background color, so the text
            // sits on a matching surface.
            relativeBackground.setBackgroundColor(preference.getBgColor());
            txtShayariView.setBackgroundColor(preference.getBgColor());
            txtShayariView.setTextColor(preference.getTextColor());
            txtShayariView.setText(model.getShayariText());
            txtShayariView.destroyDrawingCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
// ---------------------------Overridden methods--------------------------//

}
