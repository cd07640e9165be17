/*
 * Shows favourite shayari as text cards with an ad banner at every fifth list position after the
 * first. List positions are mapped to data indexes on the fly, so no ad rows are stored. Data
 * arrives either all at once through swap or one item at a time through addData, which skips ids
 * already added through it. Taps on a card go to the listener with the row position and model, and
 * an ad row loads a fresh ad each time it is bound.
 */
package com.eldarel.bestfriends.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.eldarel.bestfriends.R;
import com.eldarel.bestfriends.customs.BestFriendTextView;
import com.eldarel.bestfriends.models.ShayariModel;
import com.eldarel.bestfriends.utils.MySharedPreference;

import java.util.ArrayList;
import java.util.HashMap;

public class FavouriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int AD_POS = 5;
    /**
     * The two view types only need to differ from each other; CONTENT_VIEW is 146.
     */
    private final int AD_VIEW = 145;
    private final int CONTENT_VIEW = AD_VIEW + 1;
    private Context context;
    private ArrayList<ShayariModel> shayariModels;
    private OnFavShayariClickListener clickListener;
    private AdRequest adRequest;
    private HashMap<String, ShayariModel> shayariModelHashMap;
    private MySharedPreference preference;

    public FavouriteAdapter(final Context context, final OnFavShayariClickListener clickListener) {
        this.preference = MySharedPreference.getInstance(context);
        this.context = context;
        this.clickListener = clickListener;
        shayariModels = new ArrayList<>();
        shayariModelHashMap = new HashMap<>();
        adRequest = new AdRequest.Builder().build();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context passed to the constructor is replaced by the parent's each time a holder is
        // created.
        context = parent.getContext();
        return viewType == AD_VIEW ? new AdViewHolder(LayoutInflater.from(context).
                inflate(R.layout.content_googlead, parent, false))
                : viewType == CONTENT_VIEW ? new FavouriteHolder(LayoutInflater.from(context).
                inflate(R.layout.content_shayari, parent, false))
                : null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Content and ad rows are told apart by position, not by the list data. Each ad row above
        // a content row shifts its index in shayariModels back by one.
        if (getItemViewType(position) == CONTENT_VIEW) {
            final FavouriteHolder favouriteHolder = (FavouriteHolder) holder;
            // Subtracts the ad rows above this one: position 6 maps to index 5, and position 11
            // maps to 11 - 2 = 9.
            final ShayariModel model = shayariModels.get(position - position / AD_POS);
            favouriteHolder.txtFavShayari.setText(model.getShayariText());
            favouriteHolder.bind(position, model);
        } else {
            if (getItemViewType(position) == AD_VIEW) {
                final AdViewHolder adViewHolder = (AdViewHolder) holder;
                adViewHolder.adView.loadAd(adRequest);
            }
        }
    }

    /**
     * The map only records ids passed here and swap does not touch it, so an item loaded by swap
     * can still be added here a second time. position is a list position supplied by the caller.
     */
    public void addData(final String shayariId, final ShayariModel shayariModel, final int position) {
        if (!shayariModelHashMap.containsKey(shayariId)) {
            shayariModelHashMap.put(shayariId, shayariModel);
            shayariModels.add(shayariModel);
            notifyDataSetChanged();
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every AD_POS-th row (except the first) shows an ad
        return (position % AD_POS == 0 && position != 0) ? AD_VIEW : CONTENT_VIEW;
    }

    public void swap(final ArrayList<ShayariModel> shayariModels) {
        if (this.shayariModels != null) {
            this.shayariModels.clear();
            this.shayariModels.addAll(shayariModels);
        } else {
            this.shayariModels = shayariModels;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An ad follows every AD_POS - 1 favourites after the first AD_POS, and none comes last.
        return shayariModels.size() + (shayariModels.size() - 2) / (AD_POS - 1);
    }

    private class FavouriteHolder extends RecyclerView.ViewHolder {
        public BestFriendTextView txtFavShayari;
        public CardView cardBackground;

        public FavouriteHolder(final View itemView) {
            super(itemView);
            txtFavShayari = itemView.findViewById(R.id.txtShayari);
            cardBackground = itemView.findViewById(R.id.cardBackground);
        }

        /**
         * The listener receives the adapter position, which counts ad rows, not the index in the
         * favourites list.
         */
        public void bind(final int position, final ShayariModel shayariModel) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    clickListener.onFavShayariClick(position, shayariModel);
                }
            });
        }
    }

    private class AdViewHolder extends RecyclerView.ViewHolder {
        public AdView adView;

        public AdViewHolder(final View itemView) {
            super(itemView);
            adView = itemView.findViewById(R.id.adView);
        }
    }

    public interface OnFavShayariClickListener {
        public void onFavShayariClick(int position, ShayariModel shayariModel);
    }
}
