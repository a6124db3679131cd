/*
 * Connects RecentListFragment's annotated fields and handlers to the inflated layout. The
 * constructor finds each view by id, stores it in the fragment, and attaches listeners that
 * forward to the fragment's handler methods. Views with a listener are also kept in fields here,
 * so unbind can detach those listeners after clearing every view field on the fragment. unbind may
 * run once; a second call throws.
 */
package com.jalmelix.radio.screens;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import pl.droidsonroids.gif.GifImageView;

public class RecentListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private RecentListFragment target;

  /**
   * Search EditText, kept with its watcher so unbind can remove exactly that watcher.
   */
  private View view2131296429;

  private TextWatcher view2131296429TextWatcher;

  /**
   * These fields hold the close icon, player bar, play/pause button, favorite layout and record
   * layout, each of which gets a click listener below.
   */
  private View view2131296403;

  private View view2131296452;

  private View view2131296304;

  private View view2131296446;

  private View view2131296454;

  /**
   * findRequiredView throws when an id is missing from the layout, naming the field and method in
   * its message, so removing one of these views from the layout fails at bind time.
   */
  public RecentListFragment_ViewBinding(final RecentListFragment target, View source) {
    this.target = target;

    View view;
    target.lnerSearch = Utils.findRequiredViewAsType(source, R.id.lner_search, "field 'lnerSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.impl_search, "field 'implSearchRecent' and method 'onTextChanged'");
    target.implSearchRecent = Utils.castView(view, R.id.impl_search, "field 'implSearchRecent'", EditText.class);
    view2131296429 = view;
    // Only the text-changed callback forwards; before and after are empty, so the fragment sees
    // every edit, including programmatic ones.
    view2131296429TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296429TextWatcher);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onsearchCloseClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131296403 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls the fragment's
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onsearchCloseClick(p0);
      }
    });
    // Views without a handler are only looked up and cast to their declared types.
    target.fastrecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'fastrecycleView'", FastScrollRecyclerView.class);
    target.txtNoRecent = Utils.findRequiredViewAsType(source, R.id.txt_recent, "field 'txtNoRecent'", TypefacedTextView.class);
    target.lnerSearchRecentList = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'lnerSearchRecentList'", LinearLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_player, "field 'layoutPlayer' and method 'onplayClick'");
    target.layoutPlayer = Utils.castView(view, R.id.layout_player, "field 'layoutPlayer'", LinearLayout.class);
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onplayClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play_pause, "field 'btnPlayPause' and method 'onPlayPauseClick'");
    target.btnPlayPause = Utils.castView(view, R.id.btn_play_pause, "field 'btnPlayPause'", Button.class);
    view2131296304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayPauseClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_favorite, "field 'lnerFavorite' and method 'onFavoriteClick'");
    target.lnerFavorite = Utils.castView(view, R.id.layout_favorite, "field 'lnerFavorite'", LinearLayout.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClick(p0);
      }
    });
    target.txtradioTitle = Utils.findRequiredViewAsType(source, R.id.txt_radio_title, "field 'txtradioTitle'", TypefacedTextView.class);
    target.imgFavorite = Utils.findRequiredViewAsType(source, R.id.img_favorite, "field 'imgFavorite'", ImageView.class);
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
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.img_player, "field 'imgPlayer'", ImageView.class);
    target.txtBottomBorderView = Utils.findRequiredViewAsType(source, R.id.bottom_border_view, "field 'txtBottomBorderView'", TypefacedTextView.class);
    target.adsBanner = Utils.findRequiredViewAsType(source, R.id.ads_banner, "field 'adsBanner'", AdView.class);
    target.gifMusicLoader = Utils.findRequiredViewAsType(source, R.id.gif_music_loader, "field 'gifMusicLoader'", GifImageView.class);
  }

  /**
   * Reverses the constructor; throws IllegalStateException on a second call because target is
   * already null.
   */
  @Override
  public void unbind() {
    RecentListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references into the view tree.
    target.lnerSearch = null;
    target.implSearchRecent = null;
    target.imgClose = null;
    target.fastrecycleView = null;
    target.txtNoRecent = null;
    target.lnerSearchRecentList = null;
    target.layoutBottom = null;
    target.layoutPlayer = null;
    target.btnPlayPause = null;
    target.lnerFavorite = null;
    target.txtradioTitle = null;
    target.imgFavorite = null;
    target.lnerRecord = null;
    target.imgRecord = null;
    target.imgPlayer = null;
    target.txtBottomBorderView = null;
    target.adsBanner = null;
    target.gifMusicLoader = null;

    ((TextView) view2131296429).removeTextChangedListener(view2131296429TextWatcher);
    view2131296429TextWatcher = null;
    view2131296429 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
  }
}
