/*
 * Shows a banner ad and, in a WebView with JavaScript enabled, the page at
 * AppConfig.OTHER_APPS_LIST. onCreateView binds the views with ButterKnife before using them, and
 * onDestroyView destroys the WebView and the ad and then unbinds. Back presses are answered from
 * the shared AppConfig.ABOUTUS_DETAILCLICK flag.
 */
package com.jalmelix.radio.screens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jalmelix.radio.base.BaseFragment;
import com.jalmelix.radio.base.FragmentInterface;
import com.jalmelix.radio.base.IOnBackPressed;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.AppConfig;
import com.jalmelix.radio.utils.CommanData;

public class OtherAppFragment extends BaseFragment implements  IOnBackPressed {

  @BindView(R.id.webView)
  protected WebView mywebview;
  @BindView(R.id.ads_banner)
  protected AdView adsBanner;
  /**
   * Set in onAttach from the host activity.
   */
  private FragmentInterface callback;
  private Unbinder unbinder;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override public void onStart() {
    super.onStart();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // The cast needs a HomeActivity host; any other activity throws ClassCastException here.
    callback = (HomeActivity) getActivity();
  }

  @Override public void onStop() {
    super.onStop();
  }

  @Override public void onResume() {
    super.onResume();
  }

  @SuppressLint("SetJavaScriptEnabled") @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View rootView = inflater.inflate(R.layout.fragment_other_app, container, false);
    // Binding has to come before the use of adsBanner and mywebview below. The Unbinder is kept
    // for onDestroyView.
    unbinder = ButterKnife.bind(this, rootView);
    // The banner is only requested while attached, because showBannerAds takes the activity as its
    // context.
    if(getActivity() != null){
      CommanData.showBannerAds(getActivity(),adsBanner, AdSize.SMART_BANNER);
    }
    mywebview.getSettings().setLoadsImagesAutomatically(true);
    mywebview.getSettings().setJavaScriptEnabled(true);
    mywebview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    // Appending an empty string turns the constant into a String, whatever its declared type.
    mywebview.loadUrl(AppConfig.OTHER_APPS_LIST+"");
    return rootView;
  }


  @Override public void onDestroyView() {
    super.onDestroyView();
    // Both destroy calls have to come before unbind, which sets these fields to null.
    mywebview.destroy();
    adsBanner.destroy();
    unbinder.unbind();
  }

  @Override public boolean onBackPressed() {
    // Returns the inverse of the flag: false while ABOUTUS_DETAILCLICK is true, and true
    // otherwise.
    return !AppConfig.ABOUTUS_DETAILCLICK;
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // The keyboard is hidden only when the fragment becomes visible, not when it is hidden.
    if (isVisibleToUser) {
      CommanData.hideKeyboard(getActivity());
    }
  }
}
