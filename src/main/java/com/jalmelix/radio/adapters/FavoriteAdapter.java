/*
 * Shows RadioModel items as rows of a RecyclerView, with a logo or a letter placeholder, a
 * category and day or night colors. The grid or list layout is picked by AppConfig.LISTGRIDVIEW,
 * and only the list layout shows a favorite heart. onCreateViewHolder builds the rows and
 * onBindViewHolder fills them from mList. At tap time the ViewHolder reads mList again and passes
 * the tapped model and its position to the OnFavoriteItemClick listener. setSearchList replaces
 * the whole list and redraws every row.
 */
package com.jalmelix.radio.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.AppConfig;
import com.jalmelix.radio.utils.CommanData;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.ViewHolder> {
    /**
     * Binding and the holder's click handlers share this list, and after setSearchList it is the
     * adapter's own copy rather than the list given to the constructor.
     */
    private List<RadioModel> mList;
    private Context mContext;
    private OnFavoriteItemClick mListener;
    private boolean isNightMode;

    public FavoriteAdapter(List<RadioModel> mList, Context mContext, OnFavoriteItemClick mListener, boolean isNightMode) {
        this.mList = mList;
        this.mContext = mContext;
        this.mListener = mListener;
        this.isNightMode = isNightMode;
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, because its size is read here on
        // every layout pass.
        return mList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mList != null && mList.size() > 0) {
            RadioModel model = mList.get(position);
            holder.tvName.setText(model.getName());
            // An empty category, a null one or the literal text "null" in any letter case all fall
            // back to "All Category", so "NULL" shows as "All Category".
            if (model.getCategory() != null && !model.getCategory().equalsIgnoreCase("") && !model.getCategory().equalsIgnoreCase("null")) {
                holder.tvCategory.setText(model.getCategory());
            } else {
                holder.tvCategory.setText("All Category");
            }
            String radioLogo = model.getLogo();
            // A logo URL goes to Glide, which loads a half-size thumbnail first; without one the
            // row shows the placeholder image and the text from CommanData.getImageName. Both
            // branches set all three views because holders are recycled, and a row reused from one
            // that had a logo would otherwise keep showing it.
            if (radioLogo != null && !TextUtils.isEmpty(radioLogo)) {
                Glide.with(mContext).load(Uri.parse(radioLogo)).thumbnail(0.5f).into(holder.imgLogo);
                holder.imgLogo.setVisibility(View.VISIBLE);
                holder.txtAlphaName.setVisibility(View.GONE);
                holder.imgLogoAlpha.setVisibility(View.GONE);
            } else {
                holder.imgLogo.setVisibility(View.GONE);
                holder.imgLogoAlpha.setVisibility(View.VISIBLE);
                holder.txtAlphaName.setVisibility(View.VISIBLE);
                holder.txtAlphaName.setText(CommanData.getImageName(model.getName()));
            }
            // Colors are reapplied on every bind for the same reason; isNightMode is set only in
            // the constructor, so switching modes needs a new adapter.
            if (isNightMode) {
                holder.retvLayoutRow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_background_black));
                holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.tvCategory.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                holder.retvLayoutRow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_background_white));
                holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.tvCategory.setTextColor(ContextCompat.getColor(mContext, R.color.black));

            }
            // Grid rows hide both hearts, so favorites cannot be toggled from the grid through
            // this adapter.
            if (AppConfig.LISTGRIDVIEW) {
                holder.imgFavorite.setVisibility(View.GONE);
                holder.imgUnfavorite.setVisibility(View.GONE);
            } else {
                // Selecting the text views and letting them scroll horizontally keeps each on one
                // line, and selection is what starts a marquee when the layout asks for one.
                holder.tvName.setSelected(true);
                holder.tvName.setHorizontallyScrolling(true);
                holder.tvCategory.setSelected(true);
                holder.tvCategory.setHorizontallyScrolling(true);
                // Exactly one heart is visible: imgFavorite when the model is a favorite,
                // imgUnfavorite otherwise.
                if (model.isIsfavorite()) {
                    holder.imgFavorite.setVisibility(View.VISIBLE);
                    holder.imgUnfavorite.setVisibility(View.GONE);
                } else {
                    holder.imgFavorite.setVisibility(View.GONE);
                    holder.imgUnfavorite.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used, so every holder gets the layout for whatever value the flag has
        // when it is created.
        if (AppConfig.LISTGRIDVIEW) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radio_row_gride, parent, false);
            return new ViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radio_row_list, parent, false);
            return new ViewHolder(v);
        }

    }

    /**
     * The copy into a fresh ArrayList keeps later edits to the caller's list out of the adapter,
     * and a null argument throws from addAll. After the full refresh, rows report no position
     * until the next layout, which is the case the click handlers check for.
     */
    public void setSearchList(List<RadioModel> list) {
        mList = new ArrayList<>();
        mList.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * The class is non-static so that its handlers can read the adapter's mList and mListener, and
     * ButterKnife.bind in the constructor fills the fields before any handler can use them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.layout_row)
        protected RelativeLayout retvLayoutRow;

        @BindView(R.id.retv_image)
        protected RelativeLayout retvImage;

        @BindView(R.id.txt_alpha_name)
        protected TypefacedTextView txtAlphaName;

        @BindView(R.id.txt_name)
        protected TypefacedTextView tvName;

        @BindView(R.id.txt_category)
        protected TypefacedTextView tvCategory;

        @BindView(R.id.img_logo)
        protected ImageView imgLogo;

        @BindView(R.id.img_logo_alpha)
        protected ImageView imgLogoAlpha;

        @BindView(R.id.img_favorite)
        protected ImageView imgFavorite;

        @BindView(R.id.img_unfavorite)
        protected ImageView imgUnfavorite;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row reports a plain tap, while the hearts have their own listeners and
            // take their taps, so onClick only hears taps elsewhere on the row.
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // The position is read at tap time, so the model passed on is the one shown in that
            // row now. A tap while the list is being replaced, before the row has a position
            // again, is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            mListener.onRadioClickListener(getAdapterPosition(), mList.get(getAdapterPosition()));
        }

        @OnClick(R.id.img_favorite)
        public void onFavoriteClick() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Tapping the visible imgFavorite swaps the icons at once and reports isFav false. The
            // model's favorite flag is not changed here, so the listener receives the model with
            // its old flag and a later rebind shows whatever that flag says.
            imgFavorite.setVisibility(View.GONE);
            imgUnfavorite.setVisibility(View.VISIBLE);
            mListener.onFavoriteClickListner(getAdapterPosition(), false, mList.get(getAdapterPosition()));
        }

        @OnClick(R.id.img_unfavorite)
        public void onUnFavoriteClick() {
            // Mirrors onFavoriteClick: it shows imgFavorite and reports isFav true, again leaving
            // the model's flag unchanged.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            imgUnfavorite.setVisibility(View.GONE);
            imgFavorite.setVisibility(View.VISIBLE);
            mListener.onFavoriteClickListner(getAdapterPosition(), true, mList.get(getAdapterPosition()));
        }
    }

    /**
     * The owner of the adapter implements this, and position is the row's adapter position at the
     * moment of the tap.
     */
    public interface OnFavoriteItemClick {
        void onRadioClickListener(int position, RadioModel model);

        void onFavoriteClickListner(int position, boolean isFav, RadioModel model);
    }
}
