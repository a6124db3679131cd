/*
 * Connects HomeActivity's view fields to the widgets of an inflated layout and sends taps on nine
 * of those widgets to the activity's handler methods. The constructor finds each view under source
 * by id, casts it, stores it in the target, and for clickable ones attaches a listener that calls
 * back into the target. Each clickable view is also kept in a private field so unbind can detach
 * its listener later. The expected order is one construction followed by one unbind, and a second
 * unbind throws.
 */
package com.jalmelix.radio.screens;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.CustomWidgets.SmartTabLayout;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;

import pl.droidsonroids.gif.GifImageView;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the activity being bound; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private HomeActivity target;

  /**
   * This field and the eight View fields after it hold the clickable views only so unbind can
   * remove their listeners; the plain views need no such field.
   */
  private View view2131296445;

  private View view2131296450;

  private View view2131296448;

  private View view2131296441;

  private View view2131296452;

  private View view2131296559;

  private View view2131296454;

  private View view2131296446;

  private View view2131296304;

  /**
   * Every lookup is required: when an id is absent or the widget has another type, Utils fails,
   * and its error uses the quoted field description.
   */
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between its lookup, its cast into the target
    // field and its listener setup.
    View view;
    target.navDarawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'navDarawerLayout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Clickable views use findRequiredView and then castView, so the same untyped View can both
    // fill the typed field and be kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.layout_country_logo, "field 'lnerContryLogo' and method 'onCountryLogoClick'");
    target.lnerContryLogo = Utils.castView(view, R.id.layout_country_logo, "field 'lnerContryLogo'", LinearLayout.class);
    view2131296445 = view;
    // The debouncing listener ignores a second click that comes before it re-enables itself, so a
    // quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler takes no arguments, so the clicked view p0 is not passed on, unlike the
        // other handlers.
        target.onCountryLogoClick();
      }
    });
    target.imgContryLogo = Utils.findRequiredViewAsType(source, R.id.img_country_logo, "field 'imgContryLogo'", ImageView.class);
    target.rtvListGridLayoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'rtvListGridLayoutRight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_list, "field 'lnerListView' and method 'onListViewClick'");
    target.lnerListView = Utils.castView(view, R.id.layout_list, "field 'lnerListView'", LinearLayout.class);
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the handler can tell which widget fired.
        target.onListViewClick(p0);
      }
    });
    target.imgListView = Utils.findRequiredViewAsType(source, R.id.img_list, "field 'imgListView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_grid, "field 'lnerGridView' and method 'onGridViewClick'");
    target.lnerGridView = Utils.castView(view, R.id.layout_grid, "field 'lnerGridView'", LinearLayout.class);
    view2131296448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGridViewClick(p0);
      }
    });
    target.imgGridView = Utils.findRequiredViewAsType(source, R.id.img_grid, "field 'imgGridView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_ads, "field 'lnerAds' and method 'onAdsClick'");
    target.lnerAds = Utils.castView(view, R.id.layout_ads, "field 'lnerAds'", LinearLayout.class);
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdsClick(p0);
      }
    });
    target.imgAds = Utils.findRequiredViewAsType(source, R.id.img_ads, "field 'imgAds'", ImageView.class);
    target.frameContainerLayout = Utils.findRequiredViewAsType(source, R.id.frag_container, "field 'frameContainerLayout'", FrameLayout.class);
    target.retvHome = Utils.findRequiredViewAsType(source, R.id.retv_home_continer, "field 'retvHome'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SmartTabLayout.class);
    target.txtBorderView = Utils.findRequiredViewAsType(source, R.id.border_view, "field 'txtBorderView'", TypefacedTextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // The class given to castView has to match the widget actually in the layout, or the binding
    // fails at construction.
    view = Utils.findRequiredView(source, R.id.layout_player, "field 'retvPlayerLayout' and method 'onPlayerLayoutClick'");
    target.retvPlayerLayout = Utils.castView(view, R.id.layout_player, "field 'retvPlayerLayout'", LinearLayout.class);
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayerLayoutClick(p0);
      }
    });
    // The bottom layout has its own listener and handler, separate from the player layout above.
    view = Utils.findRequiredView(source, R.id.retv_bootom_layout, "field 'retvBootomLayout' and method 'onBootomPlayerLayoutClick'");
    target.retvBootomLayout = Utils.castView(view, R.id.retv_bootom_layout, "field 'retvBootomLayout'", RelativeLayout.class);
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBootomPlayerLayoutClick(p0);
      }
    });
    // Taps on the play/pause button go to onPlayPauseClick with the button as the argument.
    view = Utils.findRequiredView(source, R.id.btn_play_pause, "field 'btnPlayPause' and method 'onPlayPauseClick'");
    target.btnPlayPause = Utils.castView(view, R.id.btn_play_pause, "field 'btnPlayPause'", Button.class);
    view2131296304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayPauseClick(p0);
      }
    });
    target.txtRadioTitle = Utils.findRequiredViewAsType(source, R.id.txt_radio_title, "field 'txtRadioTitle'", TypefacedTextView.class);
    view = Utils.findRequiredView(source, R.id.layout_record, "field 'lnerRecord' and method 'onRecordClick'");
    target.lnerRecord = Utils.castView(view, R.id.layout_record, "field 'lnerRecord'", LinearLayout.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordClick(p0);
      }
    });
    target.imgRecord = Utils.findRequiredViewAsType(source, R.id.img_record, "field 'imgRecord'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_favorite, "field 'lnerFavorite' and method 'onFavoriteClick'");
    target.lnerFavorite = Utils.castView(view, R.id.layout_favorite, "field 'lnerFavorite'", LinearLayout.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClick(p0);
      }
    });
    target.imgFavorite = Utils.findRequiredViewAsType(source, R.id.img_favorite, "field 'imgFavorite'", ImageView.class);
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.img_player, "field 'imgPlayer'", ImageView.class);
    target.txtBottomBorderView = Utils.findRequiredViewAsType(source, R.id.bottom_border_view, "field 'txtBottomBorderView'", TypefacedTextView.class);
    // The ad banner and the GIF loader are bound like the other views, with no click handling.
    target.adsBanner = Utils.findRequiredViewAsType(source, R.id.ads_banner, "field 'adsBanner'", AdView.class);
    target.gifMusicLoader = Utils.findRequiredViewAsType(source, R.id.gif_music_loader, "field 'gifMusicLoader'", GifImageView.class);
  }

  /**
   * Nulls every bound field and detaches all nine listeners, so after this call neither the
   * activity nor its views keep the other reachable through the binding.
   */
  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // this.target is cleared before the fields are, so a second call always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navDarawerLayout = null;
    target.toolbar = null;
    target.lnerContryLogo = null;
    target.imgContryLogo = null;
    target.rtvListGridLayoutRight = null;
    target.lnerListView = null;
    target.imgListView = null;
    target.lnerGridView = null;
    target.imgGridView = null;
    target.lnerAds = null;
    target.imgAds = null;
    target.frameContainerLayout = null;
    target.retvHome = null;
    target.tabLayout = null;
    target.txtBorderView = null;
    target.viewPager = null;
    target.retvPlayerLayout = null;
    target.retvBootomLayout = null;
    target.btnPlayPause = null;
    target.txtRadioTitle = null;
    target.lnerRecord = null;
    target.imgRecord = null;
    target.lnerFavorite = null;
    target.imgFavorite = null;
    target.imgPlayer = null;
    target.txtBottomBorderView = null;
    target.adsBanner = null;
    target.gifMusicLoader = null;

    // Each anonymous listener captures the final target parameter, so leaving it set would keep
    // the activity reachable from the view.
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
  }
}
