/*
 * Hosts a two-tab screen whose pager shows a terms page first and an FAQ page second, with a
 * banner ad below. onCreateView inflates the layout, binds the annotated views, requests the
 * banner, builds the pager adapter and then hands the pager to the tab strip. Back presses are
 * answered from the shared AppConfig flag, and becoming visible to the user closes the soft
 * keyboard.
 */
package com.jalmelix.radio.screens;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jalmelix.radio.base.BaseFragment;
import com.jalmelix.radio.base.FragmentInterface;
import com.jalmelix.radio.base.IOnBackPressed;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.AppConfig;
import com.jalmelix.radio.utils.CommanData;
import com.jalmelix.radio.utils.CustomWidgets.SmartTabLayout;
import com.jalmelix.radio.utils.CustomWidgets.TabLayoutPagerAdapter;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;

public class TandCFAQFragment extends BaseFragment implements IOnBackPressed {

    @BindView(R.id.tab_privacypolicy)
    protected SmartTabLayout tabLayout;

    @BindView(R.id.border_view)
    protected TypefacedTextView border_view;

    @BindView(R.id.privacy_policy_viewpager)
    protected ViewPager viewPager;
    @BindView(R.id.ads_banner)
    protected AdView adsBanner;
    /**
     * Set in onAttach by casting the host activity, so this fragment can only be attached to a
     * HomeActivity; any other host fails with a ClassCastException.
     */
    private FragmentInterface callback;
    private TabLayoutPagerAdapter mTabLayoutPagerAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tandc_faq, container, false);
        // Binding to the inflated view must come before any use of tabLayout, viewPager or
        // adsBanner, which stay null until then.
        ButterKnife.bind(this, view);
        if (getActivity() != null)
            CommanData.showBannerAds(getActivity(), adsBanner, AdSize.SMART_BANNER);

        // With only two pages, a limit of 2 keeps both child fragments alive while either one is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        setupViewPager(viewPager);
        // The tab strip reads its titles from the pager's adapter, so setupViewPager must run
        // before this call.
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves to the selected page without the smooth-scroll animation.
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the change to visible hides the keyboard; becoming hidden leaves it alone.
        if (isVisibleToUser) {
            if (getActivity() != null)
                CommanData.hideKeyboard(getActivity());
        }
    }

    private void setupViewPager(ViewPager viewPager) {

        FAQFragment mFAQFragment = new FAQFragment();
        TandCFragment mTandCFragment = new TandCFragment();

        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        mTabLayoutPagerAdapter = new TabLayoutPagerAdapter(getChildFragmentManager());
        // Pages appear in the order added, T&C at index 0 and FAQ at index 1; the padded titles
        // widen the tabs.
        mTabLayoutPagerAdapter.addFragment(mTandCFragment, "    T&C    ");
        mTabLayoutPagerAdapter.addFragment(mFAQFragment, "    FAQ    ");

        viewPager.setAdapter(mTabLayoutPagerAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = (HomeActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean onBackPressed() {
        // Returns the inverse of the shared flag: false while ABOUTUS_DETAILCLICK is set, true
        // otherwise.
        if (AppConfig.ABOUTUS_DETAILCLICK) {
            return false;
        } else {
            return true;
        }
    }
}
