/*
 * Shows the About menu, a list of cards each wired to a click handler, plus a banner ad. Four
 * cards build a detail fragment, push it through the HomeActivity callback captured in onAttach,
 * then set the static AppConfig.ABOUTUS_DETAILCLICK flag that AboutUsFragment and
 * AboutAppDetailsFragment read when back is pressed. The other-apps card opens
 * AppConfig.OTHER_APPS_LIST with an ACTION_VIEW intent, and the contact card hands off to
 * CommanData.sendContactUSMail. Card clicks rely on onAttach having already set callback.
 */
package com.jalmelix.radio.screens;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jalmelix.radio.base.BaseFragment;
import com.jalmelix.radio.base.FragmentInterface;
import com.jalmelix.radio.base.IOnBackPressed;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.AppConfig;
import com.jalmelix.radio.utils.CommanData;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;

public class AboutAppFragment extends BaseFragment implements IOnBackPressed {
    @BindView(R.id.lner_about_list)
    protected LinearLayout lnerAboutList;
    @BindView(R.id.card_about_us)
    protected CardView cardAboutUs;
    @BindView(R.id.txt_about_us)
    protected TypefacedTextView txtAboutUs;
    @BindView(R.id.card_about_app)
    protected CardView cardAboutApp;
    @BindView(R.id.txt_about_app)
    protected TypefacedTextView txtAboutApp;
    @BindView(R.id.card_other_apps)
    protected CardView cardOtherApps;
    @BindView(R.id.txt_other_apps)
    protected TypefacedTextView txtOtherApps;
    @BindView(R.id.card_contact_us)
    protected CardView cardContactUs;
    @BindView(R.id.txt_contact_us)
    protected TypefacedTextView txtContactUs;
    @BindView(R.id.card_termsandcondition)
    protected CardView cardTermsAndCondition;
    @BindView(R.id.txt_termsandcondition)
    protected TypefacedTextView txtTermsAndCondition;
    @BindView(R.id.card_privacypolicy)
    protected CardView cardPrivacyPolicy;
    @BindView(R.id.txt_privacypolicy)
    protected TypefacedTextView txtPrivacyPolicy;
    @BindView(R.id.ads_banner)
    protected AdView adsBanner;

    /**
     * Stays null if onAttach finds no activity; each of the four detail-card handlers dereferences
     * it.
     */
    private FragmentInterface callback;

    public AboutAppFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_about_app, container, false);
        // Populates the fourteen @BindView fields and attaches the six card click handlers;
        // adsBanner must be bound before the ad call below.
        ButterKnife.bind(this, rootView);
        if (getActivity() != null) {
            CommanData.showBannerAds(getActivity(), adsBanner, AdSize.SMART_BANNER);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            callback = ((HomeActivity) getActivity());
        }
    }

    /**
     * Back on this menu is passed to HomeActivity.activtyBackpressMethod with true, and the method
     * reports true every time.
     */
    @Override
    public boolean onBackPressed() {
        ((HomeActivity) getActivity()).activtyBackpressMethod(true);
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            CommanData.hideKeyboard(getActivity());
        }
    }

    /**
     * The detail fragment is pushed before the flag is set, so AboutUsFragment.onBackPressed then
     * sees ABOUTUS_DETAILCLICK as true and returns false.
     */
    @OnClick(R.id.card_about_us)
    public void onAboutUSClick() {
        AboutUsFragment fragment = new AboutUsFragment();
        callback.loadFragmentToBackStack(fragment);
        AppConfig.ABOUTUS_DETAILCLICK = true;
    }

    @OnClick(R.id.card_about_app)
    public void onAboutAppClick() {
        AboutAppDetailsFragment fragment = new AboutAppDetailsFragment();
        callback.loadFragmentToBackStack(fragment);
        AppConfig.ABOUTUS_DETAILCLICK = true;
    }

    @OnClick(R.id.card_other_apps)
    public void onOtherAppsClick() {
        // Concatenating with an empty string yields the String form of OTHER_APPS_LIST before it
        // is parsed into a Uri.
        Uri uri = Uri.parse(""+AppConfig.OTHER_APPS_LIST);
        Intent gotoOtherAppLink = new Intent(Intent.ACTION_VIEW, uri);
        // If no installed app handles the Uri, startActivity throws ActivityNotFoundException and
        // a toast is shown instead.
        try {
            context.startActivity(gotoOtherAppLink);
        } catch (ActivityNotFoundException e) {
            CommanData.showToast(context, "Please try after some time");
        }

    }

    @OnClick(R.id.card_contact_us)
    public void onContactUsClick() {
        // Contact us pushes no fragment and leaves ABOUTUS_DETAILCLICK unchanged; the mail helper
        // only receives the activity.
        CommanData.sendContactUSMail(getActivity());
    }

    @OnClick(R.id.card_termsandcondition)
    public void onTermsAndConditionClick() {
        // Same push-then-flag order as the other detail cards, here for TandCFAQFragment.
        TandCFAQFragment fragment = new TandCFAQFragment();
        callback.loadFragmentToBackStack(fragment);
        AppConfig.ABOUTUS_DETAILCLICK = true;
    }

    @OnClick(R.id.card_privacypolicy)
    public void onPrivacyPolicyClick() {
        // Same push-then-flag order, opening PrivacyPolicyFragment.
        PrivacyPolicyFragment fragment = new PrivacyPolicyFragment();
        callback.loadFragmentToBackStack(fragment);
        AppConfig.ABOUTUS_DETAILCLICK = true;
    }
}
