package com.jalmelix.radio.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jalmelix.radio.base.BaseFragment;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.CommanData;

/**
 * Shows a short contact text with a banner ad.
 */
public class ContactUsFragment extends BaseFragment {

    @BindView(R.id.ads_banner)
    protected AdView adsBanner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        // Must run before adsBanner is touched; it is null until bound.
        ButterKnife.bind(this, view);
        // When no activity is available, the banner ad is skipped instead of being loaded.
        if (getActivity() != null) {
            CommanData.showBannerAds(getActivity(), adsBanner, AdSize.SMART_BANNER);
        }
        return view;
    }
}
