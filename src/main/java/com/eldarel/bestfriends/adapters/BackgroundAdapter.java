/*
 * Shows a list of image locations as thumbnails that Glide loads, with a gallery icon both while
 * loading and on error, and reports the position and location of a tapped thumbnail to the
 * supplied listener. The list is kept by reference, so a caller that changes it must also notify
 * the adapter.
 */
package com.eldarel.bestfriends.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.eldarel.bestfriends.R;

import java.util.ArrayList;

public class BackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Each entry is passed unchanged to Glide's load, so it can be any string Glide accepts, such
     * as a URL or a file path.
     */
    private ArrayList<String> imageList;
    private OnBackgroundClickListener clickListener;


    public BackgroundAdapter(ArrayList<String> imageList, OnBackgroundClickListener clickListener) {
        this.imageList = imageList;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent here and reused in onBindViewHolder, which
        // RecyclerView only calls on holders it has already created.
        mContext = parent.getContext();
        return new BackgroundHolder(LayoutInflater.from(mContext).inflate(R.layout.content_image_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BackgroundHolder) {
            String model = imageList.get(position);
            //Load the image using Glide
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.ic_gallery).error(R.drawable.ic_gallery);

            RequestBuilder<Drawable> mRequestBuilder = Glide.with(mContext).load(model).apply(options);
            mRequestBuilder.into(((BackgroundHolder) holder).imvBg);

            ((BackgroundHolder) holder).bind(position, model, clickListener);
        }
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    private class BackgroundHolder extends RecyclerView.ViewHolder {
        AppCompatImageView imvBg;

        public BackgroundHolder(View itemView) {
            super(itemView);
            imvBg = itemView.findViewById(R.id.imvBg);
        }

        /**
         * The listener is captured with the position at bind time, so a tap reports the position
         * this row had when it was last bound.
         */
        public void bind(final int position, final String imageUrl, final OnBackgroundClickListener clickListener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onBackgroundClick(position, imageUrl);
                }
            });
        }
    }

    public interface OnBackgroundClickListener {
        void onBackgroundClick(int pos, String imageUrl);
    }
}
