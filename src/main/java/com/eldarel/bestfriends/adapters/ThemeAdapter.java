/*
 * Shows one row per theme, each pairing a swatch of the theme's text colour with a swatch of its
 * background colour, and passes taps to the listener given at construction. Rows map one to one
 * onto list positions, with no ads or placeholder, so an empty list shows no rows. Rows are
 * inflated with the context given to the constructor, not the parent's.
 */
package com.eldarel.bestfriends.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldarel.bestfriends.R;
import com.eldarel.bestfriends.customs.BestFriendTextView;
import com.eldarel.bestfriends.models.ThemeModel;

import java.util.ArrayList;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeHolder>{
    private Context context;
    private ArrayList<ThemeModel> themeModels;
    private OnThemeColorClickListener clickListener;
    public ThemeAdapter(Context context, ArrayList<ThemeModel> themeModels, OnThemeColorClickListener clickListener){
        this.context = context;
        this.themeModels = themeModels;
        this.clickListener = clickListener;
    }

    @Override
    public ThemeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeHolder(LayoutInflater.from(this.context).inflate(R.layout.content_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(ThemeHolder holder, int position) {
        // Position is used directly as the list index because rows and models line up one to one.
        ThemeModel themeModel = this.themeModels.get(position);
        holder.txtShayariColor.setBackgroundColor(themeModel.getShayariColor());
        holder.txtBackground.setBackgroundColor(themeModel.getBackgroundColor());
        // Each bind replaces the row's click listener, so a tap reports the position and theme
        // from the latest bind of this recycled view.
        holder.bind(position, themeModel, this.clickListener);
    }

    @Override
    public int getItemCount() {
        return themeModels.size();
    }

    public class ThemeHolder extends RecyclerView.ViewHolder{
        public BestFriendTextView txtShayariColor;
        public BestFriendTextView txtBackground;
        public ThemeHolder(View itemView) {
            super(itemView);
            this.txtShayariColor = itemView.findViewById(R.id.txtShayariColor);
            this.txtBackground = itemView.findViewById(R.id.txtBackground);
        }

        /**
         * The listener arrives as a parameter and is captured by the click handler, together with
         * the position and theme, when the row is bound.
         */
        public void bind(final int position,final ThemeModel themeModel, final OnThemeColorClickListener clickListener){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onThemeColorClick(position, themeModel);
                }
            });
        }
    }

    public interface OnThemeColorClickListener{
        void onThemeColorClick(int position, ThemeModel themeModel);
    }
}
