/*
 * Feeds a RecyclerView list of text models mixed with banner ad rows, or one placeholder row when
 * the list is empty. getItemViewType decides each row's kind from its position alone. getItemCount
 * sizes the list so the ad rows fit between the models. onBindViewHolder maps a row position back
 * to a model index by subtracting the ads above it. Colours come from the shared preference
 * fetched in onCreateViewHolder, and row taps go to the listener passed to the constructor.
 */
package com.eldarel.bestfriends.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.eldarel.bestfriends.R;
import com.eldarel.bestfriends.customs.BestFriendTextView;
import com.eldarel.bestfriends.models.ShayariModel;
import com.eldarel.bestfriends.utils.MySharedPreference;

import java.util.ArrayList;

/**
 * One row per model. With an empty list, a single placeholder row is shown instead. Positions 10,
 * 20, 30 and so on show an ad between the models, and the row count grows by one for each.
 */
public class ShayariAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * View-type ids returned by getItemViewType; only their being distinct matters.
     */
    private final int AD_VIEW = 145;
    private final int CONTENT_VIEW = 146;
    private final int EMPTY_VIEW = 144;
    /**
     * Spacing of ad rows: with 10, ads sit at positions 10, 20, 30, and both the row-count formula
     * and the index mapping depend on this value.
     */
    private final int AD_POS = 10;
    private Context context;
    private ArrayList<ShayariModel> shayariModels;
    private OnShayariClickListener clickListener;
    private MySharedPreference preference;
    private AdRequest adRequest;
    public ShayariAdapter(ArrayList<ShayariModel> shayariModels, OnShayariClickListener clickListener){
        this.clickListener = clickListener;
        this.shayariModels = shayariModels;
        // One request is built here and reused for every ad row that gets bound.
        this.adRequest = new AdRequest.Builder().build();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context and preference are taken from the parent here, and onBindViewHolder reads the
        // preference, so binding relies on a holder having been created first, which RecyclerView
        // does before any bind.
        this.context = parent.getContext();
        this.preference = MySharedPreference.getInstance(this.context);
        // getItemViewType returns only the three ids tested here, so the trailing null branch is
        // not reached.
        return viewType == AD_VIEW ? new AdViewHolder(LayoutInflater.from(this.context).inflate(R.layout.content_googlead, parent, false)) :
                viewType == CONTENT_VIEW ? new ShayariHolder(LayoutInflater.from(this.context).inflate(R.layout.content_shayari, parent, false)) :
                viewType == EMPTY_VIEW ? new EmptyViewHolder(LayoutInflater.from(this.context).inflate(R.layout.content_empty, parent, false))  : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position) == EMPTY_VIEW)
            ((EmptyViewHolder)holder).txtEmptyView.setGravity(Gravity.CENTER);
        else if(getItemViewType(position) == CONTENT_VIEW){
            // Worked mapping: position 21 has ads at 10 and 20 above it, so 21 - 21 / 10 = 19 is
            // the model index.
            ShayariHolder shayariHolder = ((ShayariHolder)holder);
            // Each ad row above this position shifts the model index back by one.
            final ShayariModel shayari = this.shayariModels.get(position - position / AD_POS);
            shayariHolder.txtShayari.setText(shayari.getShayariText());
            // The position handed to bind is the row position with ads counted, not the model
            // index.
            shayariHolder.bind(shayariHolder.txtShayari, position, shayari);
            // The same preference colour fills both the card and the inner layout, and the colours
            // are reapplied on every bind, so recycled rows pick up the current preference values.
            shayariHolder.cardBackground.setCardBackgroundColor(this.preference.getBgColor());
            shayariHolder.layoutShayari.setBackgroundColor(this.preference.getBgColor());
            shayariHolder.txtShayari.setTextColor(this.preference.getTextColor());
        }
        else if(getItemViewType(position) == AD_VIEW){
            AdViewHolder adViewHolder = (AdViewHolder)holder;
            // A new ad load starts each time an ad row is bound, including when a recycled holder
            // is reused.
            adViewHolder.adView.loadAd(this.adRequest);
        }
    }

    public void swap(ArrayList<ShayariModel> shayariModels) {
        // When a list is already held, the new contents are copied into it so the adapter keeps
        // the same list object; only when none is held is the argument adopted directly.
        if (this.shayariModels != null) {
            this.shayariModels.clear();
            this.shayariModels.addAll(shayariModels);
        } else {
            this.shayariModels = shayariModels;
        }
        // Rebinds every row, since both the row count and the ad positions follow the list size.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first, so with no models the single row at position 0 is the placeholder.
        if(shayariModels.size() == 0)
            return EMPTY_VIEW;
        // every AD_POS-th row (except the first) shows an ad
        if(position % AD_POS == 0  && position != 0)
            return AD_VIEW;
        else
            return CONTENT_VIEW;
    }

    @Override
    public int getItemCount() {
        // Size 0 gives 1 row. Size 25 gives 27 rows, with ads at positions 10 and 20; an ad
        // follows every AD_POS - 1 models after the first AD_POS, and none comes last.
        return shayariModels.size() == 0  ? 1 : shayariModels.size() + (shayariModels.size() - 2) / (AD_POS - 1);
    }

    private class ShayariHolder extends RecyclerView.ViewHolder{
        public BestFriendTextView txtShayari;
        public LinearLayout layoutShayari;
        public CardView cardBackground;
        public ShayariHolder(View view) {
            super(view);
            this.layoutShayari = view.findViewById(R.id.layoutShayari);
            this.txtShayari = view.findViewById(R.id.txtShayari);
            this.cardBackground = view.findViewById(R.id.cardBackground);
        }

        public void bind(final BestFriendTextView txtShayari,
                            final int position, final ShayariModel shayari){
            // Each bind replaces the row's listener, so a tap reports the position and model from
            // the latest bind of this recycled view.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onShayariClick(txtShayari, position, shayari);
                }
            });
        }
    }

    private class AdViewHolder extends RecyclerView.ViewHolder {
        public AdView adView;
        public AdViewHolder(View view) {
            super(view);
            this.adView = view.findViewById(R.id.adView);
        }
    }

    private class EmptyViewHolder extends RecyclerView.ViewHolder {
        public BestFriendTextView txtEmptyView;
        public EmptyViewHolder(View view) {
            super(view);
            this.txtEmptyView = view.findViewById(R.id.txtEmptyView);
        }
    }

    public interface OnShayariClickListener{
        void onShayariClick(View view, int position, ShayariModel shayari);
    }
}
