/*
 * Lists RadioModel items in a RecyclerView like FavoriteAdapter. It can also hide the hearts for
 * use from the player screen, and it keeps each model's favorite flag in step with heart taps.
 * Data flows from mList through onBindViewHolder into recycled holders. A heart tap writes the new
 * flag into the model in mList, rebinds just that row through updateItemAtPosition, and then
 * passes position, new state and model to the OnRadioItemClick listener. setSearchList swaps in a
 * copied list and redraws all rows.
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

public class RadioAdapter extends RecyclerView.Adapter<RadioAdapter.ViewHolder> {
    private List<RadioModel> mList;
    private Context mContext;
    private OnRadioItemClick mListener;
    private boolean isNightMode;
    /**
     * Only the five-argument constructor sets this, and otherwise it stays false and the layout
     * flag alone decides whether hearts show.
     */
    private boolean isFromPlayerActivity;


    public RadioAdapter(List<RadioModel> mList, Context mContext, OnRadioItemClick mListener, boolean isNightMode) {
        this.mList = mList;
        this.mContext = mContext;
        this.mListener = mListener;
        this.isNightMode = isNightMode;
    }

    public RadioAdapter(List<RadioModel> mList, Context mContext, OnRadioItemClick mListener, boolean isNightMode, boolean isFromPlayerActivity) {
        this.mList = mList;
        this.mContext = mContext;
        this.mListener = mListener;
        this.isNightMode = isNightMode;
        this.isFromPlayerActivity = isFromPlayerActivity;
    }

    @Override
    public int getItemCount() {
        // Neither constructor accepts a null list, since its size is read here.
        return mList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mList != null && mList.size() > 0) {
            RadioModel model = mList.get(position);
            holder.tvName.setText(model.getName());
            // A blank category, a null one or the text "null" in any case falls back to "All
            // Category".
            if (model.getCategory() != null && !model.getCategory().equalsIgnoreCase("") && !model.getCategory().equalsIgnoreCase("null")) {
                holder.tvCategory.setText(model.getCategory());
            } else {
                holder.tvCategory.setText("All Category");
            }
            String radioLogo = model.getLogo();

            // A logo loads through Glide with a half-size thumbnail first; otherwise the
            // placeholder image and the CommanData.getImageName text show. All three views are set
            // in both branches, so a recycled holder never keeps the previous row's logo.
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
            // Colors are reapplied on each bind, and isNightMode cannot change after construction.
            if (isNightMode) {
                holder.retvLayoutRow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_background_black));
                holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.tvCategory.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                holder.retvLayoutRow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_background_white));
                holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.tvCategory.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            }
            // Hearts are hidden when the adapter comes from the player or uses the grid layout, so
            // favorites can only be toggled from list rows elsewhere.
            if (isFromPlayerActivity || AppConfig.LISTGRIDVIEW) {
                holder.imgFavorite.setVisibility(View.GONE);
                holder.imgUnfavorite.setVisibility(View.GONE);
            } else {
                // Selected state plus horizontal scrolling keeps the texts on one line and lets a
                // marquee run when the layout requests one.
                holder.tvName.setSelected(true);
                holder.tvName.setHorizontallyScrolling(true);
                holder.tvCategory.setSelected(true);
                holder.tvCategory.setHorizontallyScrolling(true);

                // The model's flag picks which of the two hearts is visible, and exactly one of
                // them always is.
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
        // viewType is ignored, so each holder matches the flag value current when it is created.
        if (AppConfig.LISTGRIDVIEW) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radio_row_gride, parent, false);
            return new ViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radio_row_list, parent, false);
            return new ViewHolder(v);
        }

    }

    /**
     * The fresh copy detaches the adapter from the caller's list, and a null argument throws.
     * After the full refresh, rows briefly report no position, which the click handlers check.
     */
    public void setSearchList(List<RadioModel> list) {
        mList = new ArrayList<>();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * This replaces the element at position and rebinds only that row, and a position outside the
     * list throws IndexOutOfBoundsException from remove. The callers in this class pass the same
     * object back, so the list content stays the same and the call redraws the row from the
     * updated flag.
     */
    public void updateItemAtPosition(int position, RadioModel model) {
        mList.remove(position);
        mList.add(position, model);
        notifyItemChanged(position);
    }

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
            // The hearts have their own listeners and take their taps, so onClick only hears taps
            // elsewhere on the row.
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // A tap while the list is being replaced, before the row has a position again, is
            // ignored; so are the heart taps below.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            mListener.onRadioClickListener(getAdapterPosition(), mList.get(getAdapterPosition()));
        }

        @OnClick(R.id.img_favorite)
        public void onFavoriteClick() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The icons swap first, then the flag is cleared in the model, then the row is rebound
            // from that flag, and only then is the listener told. For example, tapping row 4 that
            // holds a favorite sets its flag to false, redraws row 4 with imgUnfavorite, and calls
            // the listener with (4, false, model) with the flag already false.
            imgFavorite.setVisibility(View.GONE);
            imgUnfavorite.setVisibility(View.VISIBLE);
            mList.get(getAdapterPosition()).setIsfavorite(false);
            updateItemAtPosition(getAdapterPosition(), mList.get(getAdapterPosition()));
            mListener.onFavoriteClickListner(getAdapterPosition(), false, mList.get(getAdapterPosition()));
        }

        @OnClick(R.id.img_unfavorite)
        public void onUnFavoriteClick() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The steps match onFavoriteClick, except that the flag becomes true and imgFavorite
            // is shown.
            imgUnfavorite.setVisibility(View.GONE);
            imgFavorite.setVisibility(View.VISIBLE);
            mList.get(getAdapterPosition()).setIsfavorite(true);
            updateItemAtPosition(getAdapterPosition(), mList.get(getAdapterPosition()));
            mListener.onFavoriteClickListner(getAdapterPosition(), true, mList.get(getAdapterPosition()));
        }
    }

    /**
     * The listener receives plain row taps and heart toggles, and for a toggle isFav equals the
     * flag already stored in the model.
     */
    public interface OnRadioItemClick {
        public void onRadioClickListener(int position, RadioModel model);

        public void onFavoriteClickListner(int position, boolean isFav, RadioModel model);
    }

}
