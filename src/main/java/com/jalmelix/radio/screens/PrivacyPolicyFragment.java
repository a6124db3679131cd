/*
 * Shows a privacy-policy screen inside HomeActivity, with a banner ad and a contact email line.
 * After the layout is inflated and bound, the email label gets HTML-formatted text that colours
 * the address. Tapping the label sends a contact mail through CommanData. The back-press result
 * depends on the shared flag AppConfig.ABOUTUS_DETAILCLICK.
 */
package com.jalmelix.radio.screens;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class PrivacyPolicyFragment extends BaseFragment implements IOnBackPressed {

    @BindView(R.id.lbl_mail_id)
    protected TypefacedTextView lblEmailID;
    @BindView(R.id.ads_banner)
    protected AdView adsBanner;
    private FragmentInterface callback;


    @Override
    public boolean onBackPressed() {
        // Returns true only while ABOUTUS_DETAILCLICK is false. For example, the flag set to true
        // gives false.
        return !AppConfig.ABOUTUS_DETAILCLICK;
    }

    // ----------------------------------| Fragment Life Cycle Methodes |----------------------------------------

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a HomeActivity. Any other activity makes this cast throw
        // ClassCastException during attach.
        callback = (HomeActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_privacy_policy, container, false);
        // Binding must happen before adsBanner and lblEmailID are used below, because both fields
        // are null until then.
        ButterKnife.bind(this, view);

        // The ad is loaded only while an activity is present, because showBannerAds needs one.
        if (getActivity() != null) {
            CommanData.showBannerAds(getActivity(), adsBanner, AdSize.SMART_BANNER);
        }

        // highlight the mail address in the label
        String mailId = "\t Email : contact@mail.example"
                .replace("contact@mail.example", "<font color='#2F40E6'>contact@mail.example</font>");
        // Html.fromHtml turns the font tag into a coloured span, so only the address part shows in
        // #2F40E6. The tab and the "Email :" text keep the default colour.
        lblEmailID.setText(Html.fromHtml(mailId));
        return view;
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

    /**
     * @param isVisibleToUser <b>true/boolean</b> for check whether or not current fragment
     *                        visible to user
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The keyboard is hidden only when the fragment becomes visible. Becoming hidden does
        // nothing beyond the super call.
        if (isVisibleToUser) {
            CommanData.hideKeyboard(getActivity());
        }
    }

    // ------------------------------------| Click Events |---------------------------------------

    @OnClick
    public void onEmailClick() {
        // The annotation above carries no id. PrivacyPolicyFragment_ViewBinding is what attaches
        // this method to the lbl_mail_id view.
        CommanData.sendContactUSMail(getActivity());
    }


}
