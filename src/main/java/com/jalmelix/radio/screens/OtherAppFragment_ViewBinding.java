/*
 * Finds the ad banner and the WebView in the fragment's root view and assigns them to its fields.
 * There are no listeners, so unbind only nulls the two fields and the target.
 */
package com.jalmelix.radio.screens;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.jalmelix.radio.country_malawi.R;

public class OtherAppFragment_ViewBinding implements Unbinder {
  private OtherAppFragment target;

  public OtherAppFragment_ViewBinding(OtherAppFragment target, View source) {
    this.target = target;

    target.adsBanner = Utils.findRequiredViewAsType(source, R.id.ads_banner, "field 'adsBanner'", AdView.class);
    target.mywebview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mywebview'", WebView.class);
  }

  @Override
  public void unbind() {
    OtherAppFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adsBanner = null;
    target.mywebview = null;
  }
}
