/*
 * Lets the user pick a sleep duration of five to thirty minutes from five radio buttons. On START
 * it stores the choice in AppConfig.SLEEPTIMESTOPRADIO, passes it to sleepTimeRadioService and
 * asks the host to close the screen through FragmentInterface. onCreateView checks the button that
 * matches the last stored duration, so that global value is both the result and the starting
 * state. The click handlers keep the radio buttons mutually exclusive by hand. While registered on
 * the default EventBus, the fragment also copies playing or stopped playback states into
 * AppConfig.isRADIOSTARTED.
 */
package com.jalmelix.radio.screens;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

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
import com.jalmelix.radio.utils.CustomWidgets.TypefaceButton;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * This class will provide to choose the time to stop the radio
 */

public class SleepTimeFragment extends BaseFragment implements IOnBackPressed {

    @BindView(R.id.lner_sleep_details)
    protected LinearLayout lnerSleepDetails;
    @BindView(R.id.ads_banner)
    protected AdView adsBanner;
    @BindView(R.id.txt_minute_five)
    protected TypefacedTextView txtMinuteFive;
    @BindView(R.id.txt_minute_ten)
    protected TypefacedTextView txtMinuteTen;
    @BindView(R.id.txt_minute_fifteen)
    protected TypefacedTextView txtMinuteFifteen;
    @BindView(R.id.txt_minute_twenty)
    protected TypefacedTextView txtMinuteTwenty;
    @BindView(R.id.txt_minute_thirty)
    protected TypefacedTextView txtMinuteThirty;
    @BindView(R.id.rdo_five)
    protected RadioButton rdoBtnFive;
    @BindView(R.id.rdo_ten)
    protected RadioButton rdoBtnTen;
    @BindView(R.id.rdo_fifteen)
    protected RadioButton rdoBtnFifteen;
    @BindView(R.id.rdo_twenty)
    protected RadioButton rdoBtnTwenty;
    @BindView(R.id.rdo_thirty)
    protected RadioButton rdoBtnThirty;
    @BindView(R.id.button_layout)
    protected LinearLayout buttonLayout;
    @BindView(R.id.btn_cancel)
    protected TypefaceButton btnCancel;
    @BindView(R.id.btn_next)
    protected TypefaceButton btnNext;
    private FragmentInterface callback;
    /**
     * Duration chosen on the last START press, in milliseconds; 0 means no button was checked.
     */
    private long sleepTimeMillis = 0;

    @Override
    public void onAttach(Context context) {
        // The host is cast to HomeActivity, so attaching to any other activity throws
        // ClassCastException; callback is what the Cancel and START handlers use to close the
        // screen.
        super.onAttach(context);
        if (getActivity() != null)
            callback = (HomeActivity) getActivity();
    }

    /**
     * Delegates back handling to HomeActivity.activtyBackpressMethod(true) and always returns
     * true.
     */
    @Override
    public boolean onBackPressed() {
        ((HomeActivity) getActivity()).activtyBackpressMethod(true);
        return true;
    }

    /**
     * Closes the screen without changing the stored duration; btnCancel is hidden in onCreateView,
     * so this runs only if the button is made visible again.
     */
    @OnClick(R.id.btn_cancel)
    public void onBtnCancel() {
        callback.sleepTimeCloseFlag(true);
    }

    /**
     * Maps the checked button to minutes times 60000, for example fifteen gives 15 * 60 * 1000 =
     * 900000; the checks run in order from five to thirty, so if several were checked the shortest
     * would win.
     */
    @OnClick(R.id.btn_next)
    public void onBtnNext() {
        if (rdoBtnFive.isChecked()) {
            sleepTimeMillis = 300000;
        } else if (rdoBtnTen.isChecked()) {
            sleepTimeMillis = 600000;
        } else if (rdoBtnFifteen.isChecked()) {
            sleepTimeMillis = 900000;
        } else if (rdoBtnTwenty.isChecked()) {
            sleepTimeMillis = 1200000;
        } else if (rdoBtnThirty.isChecked()) {
            sleepTimeMillis = 1800000;
        } else {
            sleepTimeMillis = 0;
        }
        // Only a real selection is saved, started and closed; with nothing checked the stored
        // value is left as it was, a toast asks for a choice and the screen stays open.
        if (sleepTimeMillis > 0) {
            // Writing the global first lets a later onCreateView show this choice again.
            AppConfig.SLEEPTIMESTOPRADIO = sleepTimeMillis;
            sleepTimeRadioService(AppConfig.SLEEPTIMESTOPRADIO);
            callback.sleepTimeCloseFlag(true);
        } else {
            CommanData.showToast(context, "Please select time duration");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_sleep_time, container, false);
        // Must run before any field below is touched, as the bound views are null until now.
        ButterKnife.bind(this, rootView);
        getActivity().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        if (getActivity() != null)
            CommanData.showBannerAds(getActivity(), adsBanner, AdSize.SMART_BANNER);
        btnNext.setText("START");
        btnCancel.setVisibility(View.GONE);
        // Restores the saved duration: 900000 checks the fifteen button and clears the others; any
        // value that matches none, including 0, leaves all five unchecked.
        if (AppConfig.SLEEPTIMESTOPRADIO == 300000) {
            rdoBtnFive.setChecked(true);
            rdoBtnTen.setChecked(false);
            rdoBtnFifteen.setChecked(false);
            rdoBtnTwenty.setChecked(false);
        } else if (AppConfig.SLEEPTIMESTOPRADIO == 600000) {
            rdoBtnFive.setChecked(false);
            rdoBtnTen.setChecked(true);
            rdoBtnFifteen.setChecked(false);
            rdoBtnTwenty.setChecked(false);
        } else if (AppConfig.SLEEPTIMESTOPRADIO == 900000) {
            rdoBtnFive.setChecked(false);
            rdoBtnTen.setChecked(false);
            rdoBtnFifteen.setChecked(true);
            rdoBtnTwenty.setChecked(false);
        } else if (AppConfig.SLEEPTIMESTOPRADIO == 1200000) {
            rdoBtnFive.setChecked(false);
            rdoBtnTen.setChecked(false);
            rdoBtnFifteen.setChecked(false);
            rdoBtnTwenty.setChecked(true);
        } else if (AppConfig.SLEEPTIMESTOPRADIO == 1800000) {
            rdoBtnFive.setChecked(false);
            rdoBtnTen.setChecked(false);
            rdoBtnFifteen.setChecked(false);
            rdoBtnTwenty.setChecked(false);
            rdoBtnThirty.setChecked(true);
            return rootView;
        } else {
            rdoBtnFive.setChecked(false);
            rdoBtnTen.setChecked(false);
            rdoBtnFifteen.setChecked(false);
            rdoBtnTwenty.setChecked(false);
        }
        rdoBtnThirty.setChecked(false);
        return rootView;
    }

    /**
     * EventBus calls this for every String posted on the default bus while the fragment is
     * registered, on the posting thread since no thread mode is given. Only the stopped and
     * playing states change AppConfig.isRADIOSTARTED; every other string, known or not, is
     * ignored.
     */
    @Subscribe
    public void onEvent(String state) {
        switch (state) {
            case "PlaybackStatus_IDLE":
                break;
            case "PlaybackStatus_LOADING":
                break;
            case "PlaybackStatus_ERROR":
                break;
            case "PlaybackStatus_STOPPED":
                AppConfig.isRADIOSTARTED = false;
                break;
            case "PlaybackStatus_PAUSED":
                break;
            case "PlaybackStatus_PLAYING":
                AppConfig.isRADIOSTARTED = true;
                break;
            default:
                break;
        }
    }

    /**
     * Each of the five click handlers checks its own button and clears the other four, so exactly
     * one stays checked after any click; onBtnNext relies on this to read a single choice.
     */
    @OnClick(R.id.rdo_fifteen)
    public void onRdoFifteen() {
        rdoBtnFive.setChecked(false);
        rdoBtnTen.setChecked(false);
        rdoBtnFifteen.setChecked(true);
        rdoBtnTwenty.setChecked(false);
        rdoBtnThirty.setChecked(false);
    }

    @OnClick(R.id.rdo_five)
    public void onRdoFive() {
        rdoBtnFive.setChecked(true);
        rdoBtnTen.setChecked(false);
        rdoBtnFifteen.setChecked(false);
        rdoBtnTwenty.setChecked(false);
        rdoBtnThirty.setChecked(false);
    }

    @OnClick(R.id.rdo_ten)
    public void onRdoTen() {
        rdoBtnFive.setChecked(false);
        rdoBtnTen.setChecked(true);
        rdoBtnFifteen.setChecked(false);
        rdoBtnTwenty.setChecked(false);
        rdoBtnThirty.setChecked(false);
    }

    @OnClick(R.id.rdo_thirty)
    public void onRdoThirty() {
        rdoBtnFive.setChecked(false);
        rdoBtnTen.setChecked(false);
        rdoBtnFifteen.setChecked(false);
        rdoBtnTwenty.setChecked(false);
        rdoBtnThirty.setChecked(true);
    }

    @OnClick(R.id.rdo_twenty)
    public void onRdoTwenty() {
        rdoBtnFive.setChecked(false);
        rdoBtnTen.setChecked(false);
        rdoBtnFifteen.setChecked(false);
        rdoBtnTwenty.setChecked(true);
        rdoBtnThirty.setChecked(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens on each resume but unregistering only in onDestroyView, so the
        // check avoids registering twice after a pause, which EventBus rejects with an exception;
        // events keep arriving while paused or stopped.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with onResume; once the view is gone, no more playback events reach onEvent.
        EventBus.getDefault().unregister(this);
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hides the soft keyboard whenever the fragment becomes visible while attached to an
        // activity.
        if (isVisibleToUser && getActivity() != null) {
            CommanData.hideKeyboard(getActivity());
        }
    }


}
