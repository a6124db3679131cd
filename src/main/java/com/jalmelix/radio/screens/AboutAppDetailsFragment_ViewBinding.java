/*
 * Binds AboutAppDetailsFragment's ad banner and email label from the inflated layout and routes
 * label taps to onEmailClick; unbind undoes both.
 */
package com.jalmelix.radio.screens;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;

public class AboutAppDetailsFragment_ViewBinding implements Unbinder {
  private AboutAppDetailsFragment target;

  private View lblEmailIDView;

  public AboutAppDetailsFragment_ViewBinding(final AboutAppDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.adsBanner = Utils.findRequiredViewAsType(source, R.id.ads_banner, "field 'adsBanner'", AdView.class);
    view = Utils.findRequiredView(source, R.id.lbl_mail_id, "field 'lblEmailID' and method 'onEmailClick'");
    target.lblEmailID = Utils.castView(view, R.id.lbl_mail_id, "field 'lblEmailID'", TypefacedTextView.class);
    // Kept so unbind can remove the listener after the fragment's field has been nulled.
    lblEmailIDView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a fast double tap
    // calls onEmailClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClick();
      }
    });
  }

  @Override
  public void unbind() {
    AboutAppDetailsFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adsBanner = null;
    target.lblEmailID = null;

    lblEmailIDView.setOnClickListener(null);
    lblEmailIDView = null;
  }
}
