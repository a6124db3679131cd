/*
 * Wires one favorite-list row into a FavoriteAdapter.ViewHolder. The constructor looks up each
 * child view of the row by id, stores it in the holder's fields, and puts click listeners on the
 * two heart icons that call the holder's onFavoriteClick and onUnFavoriteClick. unbind reverses
 * this by clearing the holder's fields and the heart listeners, and it may run only once per
 * binding.
 */
package com.jalmelix.radio.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;

public class FavoriteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavoriteAdapter.ViewHolder target;

  /**
   * These keep the two heart views so that unbind can still detach their listeners after the
   * holder's own fields have been nulled.
   */
  private View view2131296405;

  private View view2131296424;

  public FavoriteAdapter$ViewHolder_ViewBinding(final FavoriteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the row layout has no view with the id or the view has another type,
    // and the quoted text names the field in that error.
    target.retvLayoutRow = Utils.findRequiredViewAsType(source, R.id.layout_row, "field 'retvLayoutRow'", RelativeLayout.class);
    target.retvImage = Utils.findRequiredViewAsType(source, R.id.retv_image, "field 'retvImage'", RelativeLayout.class);
    target.txtAlphaName = Utils.findRequiredViewAsType(source, R.id.txt_alpha_name, "field 'txtAlphaName'", TypefacedTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'tvName'", TypefacedTextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'tvCategory'", TypefacedTextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.imgLogoAlpha = Utils.findRequiredViewAsType(source, R.id.img_logo_alpha, "field 'imgLogoAlpha'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_favorite, "field 'imgFavorite' and method 'onFavoriteClick'");
    target.imgFavorite = Utils.castView(view, R.id.img_favorite, "field 'imgFavorite'", ImageView.class);
    view2131296405 = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables itself, so
    // a quick double tap on the heart runs onFavoriteClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_unfavorite, "field 'imgUnfavorite' and method 'onUnFavoriteClick'");
    target.imgUnfavorite = Utils.castView(view, R.id.img_unfavorite, "field 'imgUnfavorite'", ImageView.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnFavoriteClick();
      }
    });
  }

  @Override
  public void unbind() {
    FavoriteAdapter.ViewHolder target = this.target;
    // A second unbind fails here rather than going on to dereference the views nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retvLayoutRow = null;
    target.retvImage = null;
    target.txtAlphaName = null;
    target.tvName = null;
    target.tvCategory = null;
    target.imgLogo = null;
    target.imgLogoAlpha = null;
    target.imgFavorite = null;
    target.imgUnfavorite = null;

    // Removing the listeners drops the anonymous classes that hold the holder, so the heart views
    // no longer keep it reachable.
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
