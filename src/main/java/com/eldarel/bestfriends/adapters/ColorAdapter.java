/*
 * Shows colour swatches from a list of colour ints and reports the tapped position and colour to
 * the listener. swap replaces the contents in place and refreshes every row.
 */
package com.eldarel.bestfriends.adapters;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldarel.bestfriends.R;

import java.util.ArrayList;

public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Holds packed ARGB ints; this is the caller's own list, which swap clears and refills.
     */
    private ArrayList<Integer> colorList;
    private OnColorClickListener clickListener;


    public ColorAdapter(ArrayList<Integer> colorList, OnColorClickListener clickListener) {
        this.colorList = colorList;
        this.clickListener = clickListener;
    }

    /**
     * colors must be a different list from the one given to the constructor, because clear runs
     * first and would empty it before addAll copies from it.
     */
    public void swap(ArrayList<Integer> colors){
        colorList.clear();
        colorList.addAll(colors);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new ColorHolder(LayoutInflater.from(mContext).inflate(R.layout.content_color_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ColorHolder) {
            int model = colorList.get(position);

            ((ColorHolder) holder).imvColor.setImageDrawable(new ColorDrawable(model));
            ((ColorHolder) holder).bind(position, model, clickListener);
        }
    }

    @Override
    public int getItemCount() {
        return colorList.size();
    }

    private class ColorHolder extends RecyclerView.ViewHolder {
        AppCompatImageView imvColor;

        public ColorHolder(View itemView) {
            super(itemView);
            imvColor = itemView.findViewById(R.id.imvColor);
        }

        public void bind(final int position, final int color, final OnColorClickListener clickListener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onColorClick(position, color);
                }
            });
        }
    }

    public interface OnColorClickListener {
        void onColorClick(int pos, int color);
    }
}
