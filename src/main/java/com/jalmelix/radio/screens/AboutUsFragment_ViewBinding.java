/*
 * Binds AboutUsFragment's ad banner and email label, and sends taps on the label to onEmailClick;
 * unbind reverses both steps.
 */
package com.jalmelix.radio.screens;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  private View lblEmailIDView;

  public AboutUsFragment_ViewBinding(final AboutUsFragment target, View source) {
    this.target = target;

    View view;
    // Both lookups are required, so a layout lacking either id makes the constructor throw.
    target.adsBanner = Utils.findRequiredViewAsType(source, R.id.ads_banner, "field 'adsBanner'", AdView.class);
    view = Utils.findRequiredView(source, R.id.lbl_mail_id, "field 'lblEmailID' and method 'onEmailClick'");
    target.lblEmailID = Utils.castView(view, R.id.lbl_mail_id, "field 'lblEmailID'", TypefacedTextView.class);
    // Stored so unbind can detach the listener after the fragment's field is nulled.
    lblEmailIDView = view;
    // Debouncing collapses rapid repeat taps into one onEmailClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClick();
      }
    });
  }

  @Override
  public void unbind() {
    AboutUsFragment target = this.target;
    // Target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adsBanner = null;
    target.lblEmailID = null;

    lblEmailIDView.setOnClickListener(null);
    lblEmailIDView = null;
  }
}
