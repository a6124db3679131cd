/*
 * Connects AboutAppFragment's layout to its fields: it looks up each view by id, casts it to the
 * field type and, for the six cards, installs a click listener that calls the matching handler on
 * the fragment. unbind nulls every bound field and detaches the six listeners; the constructor and
 * unbind form a pair, and calling unbind twice throws.
 */
package com.jalmelix.radio.screens;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;

public class AboutAppFragment_ViewBinding implements Unbinder {
  private AboutAppFragment target;

  /**
   * These six card views are held here as well as in the fragment so unbind can still reach them
   * after the fragment fields have been set to null.
   */
  private View clickedAboutUsView;

  private View clickedAboutAppView;

  private View clickedOtherAppsView;

  private View clickedContactUsView;

  private View clickedTermsView;

  private View clickedPrivacyView;

  /**
   * Every lookup is required: a missing id or a view of another class makes ButterKnife throw, and
   * the quoted text names the field and method for that error.
   */
  public AboutAppFragment_ViewBinding(final AboutAppFragment target, View source) {
    this.target = target;

    View view;
    target.lnerAboutList = Utils.findRequiredViewAsType(source, R.id.lner_about_list, "field 'lnerAboutList'", LinearLayout.class);
    // Cards are found untyped first so the same View can be stored for unbind and given a
    // listener, then cast for the typed field.
    view = Utils.findRequiredView(source, R.id.card_about_us, "field 'cardAboutUs' and method 'onAboutUSClick'");
    target.cardAboutUs = Utils.castView(view, R.id.card_about_us, "field 'cardAboutUs'", CardView.class);
    clickedAboutUsView = view;
    // The anonymous listener captures target, so it keeps the fragment reachable until unbind
    // clears it; debouncing drops repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutUSClick();
      }
    });
    // Text views only need a typed lookup because no click is bound to them.
    target.txtAboutUs = Utils.findRequiredViewAsType(source, R.id.txt_about_us, "field 'txtAboutUs'", TypefacedTextView.class);
    // Same find, cast, store and listen sequence for the about-app card, and likewise for the four
    // cards below.
    view = Utils.findRequiredView(source, R.id.card_about_app, "field 'cardAboutApp' and method 'onAboutAppClick'");
    target.cardAboutApp = Utils.castView(view, R.id.card_about_app, "field 'cardAboutApp'", CardView.class);
    clickedAboutAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutAppClick();
      }
    });
    target.txtAboutApp = Utils.findRequiredViewAsType(source, R.id.txt_about_app, "field 'txtAboutApp'", TypefacedTextView.class);
    view = Utils.findRequiredView(source, R.id.card_other_apps, "field 'cardOtherApps' and method 'onOtherAppsClick'");
    target.cardOtherApps = Utils.castView(view, R.id.card_other_apps, "field 'cardOtherApps'", CardView.class);
    clickedOtherAppsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherAppsClick();
      }
    });
    target.txtOtherApps = Utils.findRequiredViewAsType(source, R.id.txt_other_apps, "field 'txtOtherApps'", TypefacedTextView.class);
    view = Utils.findRequiredView(source, R.id.card_contact_us, "field 'cardContactUs' and method 'onContactUsClick'");
    target.cardContactUs = Utils.castView(view, R.id.card_contact_us, "field 'cardContactUs'", CardView.class);
    clickedContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactUsClick();
      }
    });
    target.txtContactUs = Utils.findRequiredViewAsType(source, R.id.txt_contact_us, "field 'txtContactUs'", TypefacedTextView.class);
    view = Utils.findRequiredView(source, R.id.card_termsandcondition, "field 'cardTermsAndCondition' and method 'onTermsAndConditionClick'");
    target.cardTermsAndCondition = Utils.castView(view, R.id.card_termsandcondition, "field 'cardTermsAndCondition'", CardView.class);
    clickedTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsAndConditionClick();
      }
    });
    target.txtTermsAndCondition = Utils.findRequiredViewAsType(source, R.id.txt_termsandcondition, "field 'txtTermsAndCondition'", TypefacedTextView.class);
    view = Utils.findRequiredView(source, R.id.card_privacypolicy, "field 'cardPrivacyPolicy' and method 'onPrivacyPolicyClick'");
    target.cardPrivacyPolicy = Utils.castView(view, R.id.card_privacypolicy, "field 'cardPrivacyPolicy'", CardView.class);
    clickedPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicyClick();
      }
    });
    target.txtPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.txt_privacypolicy, "field 'txtPrivacyPolicy'", TypefacedTextView.class);
    // The ad banner is the last required lookup; AboutAppFragment loads it right after bind
    // returns.
    target.adsBanner = Utils.findRequiredViewAsType(source, R.id.ads_banner, "field 'adsBanner'", AdView.class);
  }

  @Override
  public void unbind() {
    AboutAppFragment target = this.target;
    // Guards against a second unbind: target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to this layout's views.
    target.lnerAboutList = null;
    target.cardAboutUs = null;
    target.txtAboutUs = null;
    target.cardAboutApp = null;
    target.txtAboutApp = null;
    target.cardOtherApps = null;
    target.txtOtherApps = null;
    target.cardContactUs = null;
    target.txtContactUs = null;
    target.cardTermsAndCondition = null;
    target.txtTermsAndCondition = null;
    target.cardPrivacyPolicy = null;
    target.txtPrivacyPolicy = null;
    target.adsBanner = null;

    // Removing each listener releases the anonymous object that captured the fragment; the held
    // card views are then dropped too.
    clickedAboutUsView.setOnClickListener(null);
    clickedAboutUsView = null;
    clickedAboutAppView.setOnClickListener(null);
    clickedAboutAppView = null;
    clickedOtherAppsView.setOnClickListener(null);
    clickedOtherAppsView = null;
    clickedContactUsView.setOnClickListener(null);
    clickedContactUsView = null;
    clickedTermsView.setOnClickListener(null);
    clickedTermsView = null;
    clickedPrivacyView.setOnClickListener(null);
    clickedPrivacyView = null;
  }
}
