/*
 * Connects the fields of a PlayerActivity to views in a given view tree, and makes nine of those
 * views call activity handlers when clicked. The constructor finds each view by resource id and
 * stores it in its field. A view that also takes clicks is kept in one of the numbered View fields
 * and gets a debouncing listener that calls back into the activity. unbind reverses this work: it
 * nulls every activity field and then removes each stored listener. The two steps rely on a shared
 * target field, so unbind works only once per binding object.
 */
package com.jalmelix.radio.screens;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;

import pl.droidsonroids.gif.GifImageView;

public class PlayerActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private PlayerActivity target;

  /**
   * Each numbered View field keeps one clickable view, so that unbind can remove its listener.
   * This one holds layout_country_logo. Views bound only as fields are not kept in this class.
   */
  private View view2131296445;

  /**
   * Holds layout_rateus for listener removal.
   */
  private View view2131296453;

  /**
   * Holds layout_back for listener removal.
   */
  private View view2131296443;

  /**
   * Holds img_favourite for listener removal.
   */
  private View view2131296406;

  /**
   * Holds img_share for listener removal.
   */
  private View view2131296420;

  /**
   * Holds img_record for listener removal.
   */
  private View view2131296418;

  /**
   * Holds img_sleeptime for listener removal.
   */
  private View view2131296421;

  /**
   * Holds layout_play_pause for listener removal.
   */
  private View view2131296451;

  /**
   * Holds img_unfavourite for listener removal.
   */
  private View view2131296425;

  /**
   * Fields are assigned in layout order, top to bottom, by searching source. If a required id is
   * missing or has the wrong class, the lookup throws right there. Fields after that point stay
   * unset, and listeners after that point are never attached.
   */
  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
    this.target = target;

    // This variable is reused for each clickable view. The view is found as a plain View, cast to
    // the field's type, saved in its numbered field, and then given a listener.
    View view;
    target.retvMainLayout = Utils.findRequiredViewAsType(source, R.id.retv_parent_layout, "field 'retvMainLayout'", RelativeLayout.class);
    target.lnerMainLayout = Utils.findRequiredViewAsType(source, R.id.lner_main_layout, "field 'lnerMainLayout'", LinearLayout.class);
    target.Appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'Appbar'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The description names both the field and the click method, so a lookup failure reports every
    // member that depends on this id.
    view = Utils.findRequiredView(source, R.id.layout_country_logo, "field 'lnerContryLogo' and method 'onCountryLogoClick'");
    target.lnerContryLogo = Utils.castView(view, R.id.layout_country_logo, "field 'lnerContryLogo'", LinearLayout.class);
    view2131296445 = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before it re-enables
    // itself on the main thread. A fast double tap therefore runs onCountryLogoClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the only handler called with no argument. The other eight handlers receive the
        // clicked view p0.
        target.onCountryLogoClick();
      }
    });
    target.imgContryLogo = Utils.findRequiredViewAsType(source, R.id.img_country_logo, "field 'imgContryLogo'", ImageView.class);
    target.txtPageHeader = Utils.findRequiredViewAsType(source, R.id.txt_page_header, "field 'txtPageHeader'", TypefacedTextView.class);
    view = Utils.findRequiredView(source, R.id.layout_rateus, "field 'lnerRateus' and method 'onRateUsClick'");
    target.lnerRateus = Utils.castView(view, R.id.layout_rateus, "field 'lnerRateus'", LinearLayout.class);
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateUsClick(p0);
      }
    });
    target.imgRateus = Utils.findRequiredViewAsType(source, R.id.img_rateus, "field 'imgRateus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'lnerBack' and method 'onBackClick'");
    target.lnerBack = Utils.castView(view, R.id.layout_back, "field 'lnerBack'", LinearLayout.class);
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.lnerUpperPlayer = Utils.findRequiredViewAsType(source, R.id.lner_upper_player, "field 'lnerUpperPlayer'", LinearLayout.class);
    target.imgPlayerblur = Utils.findRequiredViewAsType(source, R.id.img_player_icon_blur, "field 'imgPlayerblur'", ImageView.class);
    target.imgPlayerIcon = Utils.findRequiredViewAsType(source, R.id.img_player_icon, "field 'imgPlayerIcon'", ImageView.class);
    target.txtRadioName = Utils.findRequiredViewAsType(source, R.id.txt_radio_name, "field 'txtRadioName'", TypefacedTextView.class);
    target.txtRadioCategories = Utils.findRequiredViewAsType(source, R.id.txt_radio_categories, "field 'txtRadioCategories'", TypefacedTextView.class);
    target.lnerBottomPlayer = Utils.findRequiredViewAsType(source, R.id.lner_bottom_player, "field 'lnerBottomPlayer'", LinearLayout.class);
    target.retvVolumn = Utils.findRequiredViewAsType(source, R.id.retv_volumn, "field 'retvVolumn'", RelativeLayout.class);
    target.imgVolumeDown = Utils.findRequiredViewAsType(source, R.id.img_volume_down, "field 'imgVolumeDown'", ImageView.class);
    target.volumeSeekBar = Utils.findRequiredViewAsType(source, R.id.volume_seek_bar, "field 'volumeSeekBar'", SeekBar.class);
    target.imgVolumeUp = Utils.findRequiredViewAsType(source, R.id.img_volume_up, "field 'imgVolumeUp'", ImageView.class);
    target.lnerActions = Utils.findRequiredViewAsType(source, R.id.lner_actions, "field 'lnerActions'", LinearLayout.class);
    target.layoutShare = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layoutShare'", LinearLayout.class);
    // The click goes on the image img_share, not on its container layout_share, which is only
    // bound as a field. Record, sleep time, favourite and unfavourite follow the same pattern.
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onShareClick'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    target.layoutRecord = Utils.findRequiredViewAsType(source, R.id.layout_record, "field 'layoutRecord'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_record, "field 'imgRecord' and method 'onRecordClick'");
    target.imgRecord = Utils.castView(view, R.id.img_record, "field 'imgRecord'", ImageView.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordClick(p0);
      }
    });
    target.layoutSleepTime = Utils.findRequiredViewAsType(source, R.id.layout_sleeptime, "field 'layoutSleepTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_sleeptime, "field 'imgSleepTime' and method 'onSleepTimeClick'");
    target.imgSleepTime = Utils.castView(view, R.id.img_sleeptime, "field 'imgSleepTime'", ImageView.class);
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSleepTimeClick(p0);
      }
    });
    // Play/pause is the reverse case. The container layout_play_pause takes the click, and
    // img_player_play_pause inside it is only bound as a field.
    view = Utils.findRequiredView(source, R.id.layout_play_pause, "field 'layoutPlayPause' and method 'onPlayPauseClick'");
    target.layoutPlayPause = Utils.castView(view, R.id.layout_play_pause, "field 'layoutPlayPause'", RelativeLayout.class);
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayPauseClick(p0);
      }
    });
    target.imgPlayerPlayPause = Utils.findRequiredViewAsType(source, R.id.img_player_play_pause, "field 'imgPlayerPlayPause'", ImageView.class);
    target.layoutFavourite = Utils.findRequiredViewAsType(source, R.id.layout_favourite, "field 'layoutFavourite'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_favourite, "field 'imgFavourite' and method 'onFavoriteClick'");
    target.imgFavourite = Utils.castView(view, R.id.img_favourite, "field 'imgFavourite'", ImageView.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClick(p0);
      }
    });
    target.layoutUnFavourite = Utils.findRequiredViewAsType(source, R.id.layout_unfavourite, "field 'layoutUnFavourite'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_unfavourite, "field 'imgUnFavourite' and method 'onUnFavoriteClick'");
    target.imgUnFavourite = Utils.castView(view, R.id.img_unfavourite, "field 'imgUnFavourite'", ImageView.class);
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnFavoriteClick(p0);
      }
    });
    target.lnerBottomList = Utils.findRequiredViewAsType(source, R.id.lner_bottom_list, "field 'lnerBottomList'", LinearLayout.class);
    target.retvLableView = Utils.findRequiredViewAsType(source, R.id.retv_lable_view, "field 'retvLableView'", RelativeLayout.class);
    target.txtRecentList = Utils.findRequiredViewAsType(source, R.id.txt_recentlist, "field 'txtRecentList'", TypefacedTextView.class);
    // viewBelowLbl is requested as a TypefacedTextView. If the layout declares any other view
    // class under view_below_lbl, the cast fails at bind time.
    target.viewBelowLbl = Utils.findRequiredViewAsType(source, R.id.view_below_lbl, "field 'viewBelowLbl'", TypefacedTextView.class);
    target.lnerRecycleview = Utils.findRequiredViewAsType(source, R.id.lner_recycleview, "field 'lnerRecycleview'", LinearLayout.class);
    target.recyclerRecentList = Utils.findRequiredViewAsType(source, R.id.recycler_recentlist, "field 'recyclerRecentList'", RecyclerView.class);
    target.txtNoRecentData = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'txtNoRecentData'", TypefacedTextView.class);
    target.lnerAdsTwo = Utils.findRequiredViewAsType(source, R.id.lner_ads_two, "field 'lnerAdsTwo'", LinearLayout.class);
    // The banner AdView is only bound here. Loading ads is left to the activity.
    target.adsBannerTwo = Utils.findRequiredViewAsType(source, R.id.ads_banner_two, "field 'adsBannerTwo'", AdView.class);
    target.gifMusicLoader = Utils.findRequiredViewAsType(source, R.id.gif_music_loader, "field 'gifMusicLoader'", GifImageView.class);
    target.gifPlayerLoader = Utils.findRequiredViewAsType(source, R.id.gif_player_loader, "field 'gifPlayerLoader'", GifImageView.class);
  }

  /**
   * Must run at most once per binding. It clears fields first and then listeners.
   */
  @Override
  public void unbind() {
    PlayerActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field writes marks this binding as spent, even if a later line
    // throws.
    this.target = null;

    // Nulling each view field drops the activity's references to the view tree. Code that reads
    // these fields after unbind sees null.
    target.retvMainLayout = null;
    target.lnerMainLayout = null;
    target.Appbar = null;
    target.mToolbar = null;
    target.lnerContryLogo = null;
    target.imgContryLogo = null;
    target.txtPageHeader = null;
    target.lnerRateus = null;
    target.imgRateus = null;
    target.lnerBack = null;
    target.imgBack = null;
    target.lnerUpperPlayer = null;
    target.imgPlayerblur = null;
    target.imgPlayerIcon = null;
    target.txtRadioName = null;
    target.txtRadioCategories = null;
    target.lnerBottomPlayer = null;
    target.retvVolumn = null;
    target.imgVolumeDown = null;
    target.volumeSeekBar = null;
    target.imgVolumeUp = null;
    target.lnerActions = null;
    target.layoutShare = null;
    target.imgShare = null;
    target.layoutRecord = null;
    target.imgRecord = null;
    target.layoutSleepTime = null;
    target.imgSleepTime = null;
    target.layoutPlayPause = null;
    target.imgPlayerPlayPause = null;
    target.layoutFavourite = null;
    target.imgFavourite = null;
    target.layoutUnFavourite = null;
    target.imgUnFavourite = null;
    target.lnerBottomList = null;
    target.retvLableView = null;
    target.txtRecentList = null;
    target.viewBelowLbl = null;
    target.lnerRecycleview = null;
    target.recyclerRecentList = null;
    target.txtNoRecentData = null;
    target.lnerAdsTwo = null;
    target.adsBannerTwo = null;
    target.gifMusicLoader = null;
    target.gifPlayerLoader = null;

    // Each listener captures target. Removing the listeners stops clicks from reaching the
    // activity after unbind. The order differs from the constructor, but each view is handled on
    // its own, so the order has no effect.
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
  }
}
