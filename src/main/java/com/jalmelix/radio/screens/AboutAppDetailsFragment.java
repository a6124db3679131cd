/*
 * Displays the app-details screen: a banner ad plus a contact email label that, when tapped, hands
 * off to CommanData.sendContactUSMail. onCreateView inflates the layout and binds views through
 * ButterKnife before it loads the ad and fills the label, because the @BindView fields stay null
 * until that bind. Back-press handling depends on the static AppConfig.ABOUTUS_DETAILCLICK flag,
 * which AboutAppFragment sets to true when it pushes this screen.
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

public class AboutAppDetailsFragment extends BaseFragment implements IOnBackPressed {
    @BindView(R.id.lbl_mail_id)
    protected TypefacedTextView lblEmailID;

    /**
     * Holds the hosting activity, cast to HomeActivity in onAttach; any other host makes that cast
     * throw ClassCastException.
     */
    private FragmentInterface callback;
    @BindView(R.id.ads_banner)
    protected AdView adsBanner;

    public AboutAppDetailsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_about_app_details, container, false);
        // Fills lblEmailID and adsBanner and wires the label's click to onEmailClick; both fields
        // are used right after, so this must come first.
        ButterKnife.bind(this, rootView);
        if (getActivity() != null) {
            CommanData.showBannerAds(getActivity(), adsBanner, AdSize.SMART_BANNER);
        }

        // Show the contact address in a highlighted colour
        String encodedEmail = "\t Email : support@mail.example".replace("support@mail.example", "<font color='#2F40E6'>support@mail.example</font>");
        // Html.fromHtml turns the font tag into a coloured span, so only the address is
        // highlighted and the "Email :" prefix keeps the default colour.
        lblEmailID.setText(Html.fromHtml(encodedEmail));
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
        callback = ((HomeActivity) getActivity());
    }

    @Override
    public boolean onBackPressed() {
        // Returns false while ABOUTUS_DETAILCLICK is true and true once it has been cleared.
        return !AppConfig.ABOUTUS_DETAILCLICK;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The keyboard is hidden only when the page becomes visible and an activity is attached.
        if (isVisibleToUser && getActivity() != null) {
            CommanData.hideKeyboard(getActivity());
        }
    }

    @OnClick(R.id.lbl_mail_id)
    public void onEmailClick() {
        CommanData.sendContactUSMail(getActivity());
    }
}
