/*
 * Lists categories, showing each name and a round tile holding its first letter on the primary
 * colour, and forwards taps to the listener with the position and the category. The tile size
 * follows the display width and is set again on every bind.
 */
package com.eldarel.bestfriends.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.eldarel.bestfriends.R;
import com.eldarel.bestfriends.customs.BestFriendTextView;
import com.eldarel.bestfriends.models.CategoryModel;
import com.eldarel.bestfriends.utils.Util;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {

    private ArrayList<CategoryModel> categoryModels;
    private Context context;
    private OnCategoryClickListener clickListener;

    /**
     * The list is kept by reference, not copied, so later changes to it need a notify call from
     * the caller.
     */
    public CategoryAdapter(final Context context, final ArrayList<CategoryModel> categoryModels,
                            final OnCategoryClickListener clickListener) {
        this.categoryModels = categoryModels;
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public CategoryHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View categoryView = LayoutInflater.from(context).
                inflate(R.layout.content_category, parent, false);
        return new CategoryHolder(categoryView);
    }

    @Override
    public void onBindViewHolder(final CategoryHolder holder, final int position) {
        final CategoryModel categoryModel = categoryModels.get(position);
        // Makes the icon a square a quarter of the display width; for example a width of 1080
        // gives 270 by 270.
        holder.imgvCatIcon.getLayoutParams().width = Util.getDisplayWidth(context) / 4;
        holder.imgvCatIcon.getLayoutParams().height = Util.getDisplayWidth(context)  / 4;
        holder.txtCategoryName.setText(categoryModel.getCatName());
        // Only the first character of the name is used, so every category name must be non-empty
        // or charAt(0) throws; for example "Friends" gives a round tile showing F.
        final TextDrawable drawable = TextDrawable.builder().buildRound(String.
                valueOf(categoryModel.getCatName().charAt(0)), context.getResources().getColor(
                R.color.colorPrimary));
        holder.imgvCatIcon.setImageDrawable(drawable);
        holder.bind(position, categoryModel, clickListener);
    }

    @Override
    public int getItemCount() {
        return  categoryModels.size();
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {
        public ImageView imgvCatIcon;
        public BestFriendTextView txtCategoryName;

        public CategoryHolder(final View itemView) {
            super(itemView);
            imgvCatIcon = itemView.findViewById(R.id.imgvCatIcon);
            txtCategoryName = itemView.findViewById(R.id.txtCategoryName);
        }

        /**
         * Rebinding replaces the previous click listener, so each tap reports the position and
         * model from the latest bind.
         */
        public void bind(final int position, final CategoryModel categoryModel, final OnCategoryClickListener clickListener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onCategoryClick(position, categoryModel);
                }
            });
        }
    }

    public interface OnCategoryClickListener{
        public void onCategoryClick(int position, CategoryModel categoryModel);
    }
}
