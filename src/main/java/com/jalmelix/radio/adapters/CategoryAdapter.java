package com.jalmelix.radio.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the category list. A row shows the category name; a tap passes the row's position
 * and category name on to OnCategoriesItemClick.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private List<CategoriesListModel> mList;
    private Context mContext;
    private OnCategoriesItemClick mListener;
    private boolean isNightMode;

    /**
     * The list is kept by reference, not copied, until setSearchList replaces it with a copy.
     */
    public CategoryAdapter(List<CategoriesListModel> mList, Context mContext, OnCategoriesItemClick mListener, boolean isNightMode) {
        this.mList = mList;
        this.mContext = mContext;
        this.mListener = mListener;
        this.isNightMode = isNightMode;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txtCategoryName.setText(mList.get(position).getMcategoryName());
        // Both themes set the background and the text color so that a recycled row is fully
        // restyled.
        if (isNightMode) {
            holder.retvLayoutRow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_background_black));
            holder.txtCategoryName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.retvLayoutRow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_background_white));
            holder.txtCategoryName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_row, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Copies the given list, so later changes to the caller's list do not reach the adapter. Every
     * row is rebound.
     */
    public void setSearchList(List<CategoriesListModel> list) {
        mList = new ArrayList<>();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.layout_row)
        protected RelativeLayout retvLayoutRow;

        @BindView(R.id.txt_category_name)
        protected TypefacedTextView txtCategoryName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener looks the category up by its name, so the name is passed, not the
            // model. A tap before the row has a position again (list being replaced) is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            mListener.onCategorieClickListener(getAdapterPosition(), mList.get(getAdapterPosition()).getMcategoryName());
        }
    }

    public interface OnCategoriesItemClick {
        /**
         * position is the adapter position at tap time, and categoryName is that row's category
         * name.
         */
        void onCategorieClickListener(int position, String categoryName);
    }
}
