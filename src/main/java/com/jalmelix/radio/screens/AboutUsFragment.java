/*
 * Displays the About Us screen, with a banner ad and a contact email label that calls
 * CommanData.sendContactUSMail when tapped. Views come from ButterKnife's bind in onCreateView and
 * are used straight after it. The fragment relies on the implicit no-argument constructor, and its
 * back-press result mirrors the static AppConfig.ABOUTUS_DETAILCLICK flag that AboutAppFragment
 * sets before pushing it.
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

public class AboutUsFragment extends BaseFragment implements IOnBackPressed {
    @BindView(R.id.lbl_mail_id)
    protected TypefacedTextView lblEmailID;
    @BindView(R.id.ads_banner)
    protected AdView adsBanner;

    /**
     * Assigned in onAttach from the host activity; a host that is not HomeActivity causes a
     * ClassCastException there.
     */
    private FragmentInterface callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_about_us, container, false);
        // Must run before adsBanner and lblEmailID are read, since both stay null until bound.
        ButterKnife.bind(this, rootView);
        if (getActivity() != null) {
            CommanData.showBannerAds(getActivity(), adsBanner, AdSize.SMART_BANNER);
        }
        // Show the contact address in a highlighted colour
        String encodedEmail = "\t Email : support@mail.example".replace("support@mail.example", "<font color='#2F40E6'>support@mail.example</font>");
        // The font tag becomes a coloured span, so only the address stands out.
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
        // Returns false while the detail flag is set, true after it is cleared.
        return !AppConfig.ABOUTUS_DETAILCLICK;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hides the keyboard when the page turns visible and still has an activity.
        if (isVisibleToUser && getActivity() != null) {
            CommanData.hideKeyboard(getActivity());
        }
    }

    @OnClick(R.id.lbl_mail_id)
    public void onEmailClick() {
        CommanData.sendContactUSMail(getActivity());
    }
}
