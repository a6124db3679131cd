/*
 * Connects a PrivacyPolicyFragment's banner and email fields to views in a given tree, and makes a
 * tap on the email label call onEmailClick. unbind nulls both fields and removes that listener,
 * and it may run only once.
 */
package com.jalmelix.radio.screens;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;

public class PrivacyPolicyFragment_ViewBinding implements Unbinder {
  private PrivacyPolicyFragment target;

  /**
   * Keeps the lbl_mail_id view so unbind can remove its click listener.
   */
  private View view2131296469;

  public PrivacyPolicyFragment_ViewBinding(final PrivacyPolicyFragment target, View source) {
    this.target = target;

    View view;
    target.adsBanner = Utils.findRequiredViewAsType(source, R.id.ads_banner, "field 'adsBanner'", AdView.class);
    // One lookup serves both the lblEmailID field and the click target. A missing id makes the
    // error name both of them.
    view = Utils.findRequiredView(source, R.id.lbl_mail_id, "field 'lblEmailID' and method 'onEmailClick'");
    target.lblEmailID = Utils.castView(view, R.id.lbl_mail_id, "field 'lblEmailID'", TypefacedTextView.class);
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClick();
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyPolicyFragment target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adsBanner = null;
    target.lblEmailID = null;

    view2131296469.setOnClickListener(null);
    view2131296469 = null;
  }
}
