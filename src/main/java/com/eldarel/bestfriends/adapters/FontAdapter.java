/*
 * Lists font asset paths, drawing each entry in its own typeface and colouring the selected one
 * differently. Taps are only reported to the listener; the highlight moves only when
 * setSelectedIndex is called, which rebinds every row.
 */
package com.eldarel.bestfriends.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldarel.bestfriends.R;
import com.eldarel.bestfriends.customs.BestFriendTextView;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {
    /**
     * Starts at 0, so the first font is highlighted until setSelectedIndex is called; an index
     * outside the list highlights none.
     */
    private int selectedIndex = 0;
    private ArrayList<String> fontPaths;
    private Context context;
    private OnFontClickListener clickListener;

    public FontAdapter(final ArrayList<String> fontPaths, final OnFontClickListener clickListener) {
        this.fontPaths = fontPaths;
        this.clickListener = clickListener;
    }

    @Override
    public FontHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        context = parent.getContext();
        return new FontHolder(LayoutInflater.from(context).
                inflate(R.layout.content_change_font, parent, false));
    }

    /**
     * notifyDataSetChanged is needed because both the old and the new highlighted rows have to be
     * redrawn.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final FontHolder holder, final int position) {
        // The selected row uses colorPrimaryDark and every other row uses colorPressed; both
        // branches set the colour, so a recycled row does not keep an old highlight.
        if (selectedIndex == position) {
            holder.txtChangeFont.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            holder.txtChangeFont.setTextColor(context.getResources().getColor(R.color.colorPressed));
        }
        final String fontPath = fontPaths.get(position);
        // Loads the typeface from the assets folder on every bind; a path with no matching asset
        // makes createFromAsset throw.
        holder.txtChangeFont.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPath));
        holder.bind(position, fontPath, clickListener);
    }

    @Override
    public int getItemCount() {
        return fontPaths.size();
    }

    public class FontHolder extends RecyclerView.ViewHolder {
        public BestFriendTextView txtChangeFont;

        public FontHolder(final View itemView) {
            super(itemView);
            txtChangeFont = itemView.findViewById(R.id.txtChangeFont);
        }

        public void bind(final int position, final String model, final OnFontClickListener clickListener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    clickListener.onFontClick(position, model);
                }
            });
        }
    }

    public interface OnFontClickListener {
        public void onFontClick(int pos, String fontPath);
    }
}
