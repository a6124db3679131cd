/*
 * Shared base for the app's screens: it binds the radio manager, starts crash reporting and the
 * banner ad, owns one loading dialog, and runs two delayed-callback timers. The idle timer fires
 * after 30 seconds without user interaction and tells the subclass through onIdealTimeOut;
 * onResume and every touch re-arm it and onStop cancels it. The second timer pauses the radio
 * after 15 seconds unless it is cancelled first. Both timers post onto static handlers shared by
 * all activities, but each activity posts its own runnable, so one activity's calls never cancel
 * another's.
 */
package com.jalmelix.radio.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.Gravity;
import android.view.WindowManager;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.mediaPlayer.RadioManager;
import com.jalmelix.radio.screens.HomeActivity;
import com.jalmelix.radio.screens.PlayerActivity;
import com.jalmelix.radio.screens.SplashActivity;
import com.jalmelix.radio.utils.AppConfig;
import com.jalmelix.radio.utils.CustomWidgets.spottedprogress.SpotsDialog;

import io.fabric.sdk.android.Fabric;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The no-argument Handler binds to the looper of the thread that loads this class;
     * handleMessage is empty because only posted runnables are used.
     */
    private static final Handler disconnectHandler = new Handler() {
        public final void handleMessage(Message msg) {
        }
    };
    private static final Handler trubbleHandler = new Handler() {
        public final void handleMessage(Message msg) {
        }
    };
    /**
     * Built in onCreate and released in onDestroy.
     */
    private AdView adView;
    protected Context context;
    SpotsDialog spotsDialog;
    /**
     * Set to true on the first idle timeout; nothing here sets it back to false, so a subclass
     * must clear it before onIdealTimeOut(true) can be sent again.
     */
    public boolean isUserIdeal = false;
    private Runnable disconnectCallback = () -> {
        showIdealUserDialog();
    };
    /**
     * Pauses playback and clears the global started flag when resetPlayerTimer is not cancelled
     * within 15 seconds.
     */
    private Runnable trubbleCallback = () -> {
        RadioManager radioManager = RadioManager.getInstance(BaseActivity.this);
        radioManager.pauseRadio(true);
        AppConfig.isRADIOSTARTED = false;
    };

    /**
     * Closes this activity and every activity below it in the task, but only when the given
     * context is the home screen; any other context, or null, does nothing.
     */
    public void AppExit(Context context) {
        if (context != null && context instanceof HomeActivity) {
            finishAffinity();
        }
    }

    public void hideLoader() {
        try {
            if (spotsDialog != null && spotsDialog.isShowing()) {
                spotsDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives true when the user has been idle for 30 seconds; it is called at most once until
     * isUserIdeal is cleared.
     */
    public abstract void onIdealTimeOut(boolean isIdealTimeOut);

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Runs for every screen, so the radio manager is bound before any subclass code uses it.
        RadioManager.getInstance(this).bind();
        Fabric.with(this, new Crashlytics());
        spotsDialog = new SpotsDialog(context, "Please Wait...", R.style.NewDialog);
        // Only these three screens start idle tracking in onCreate; for the other screens it
        // starts on their first onResume.
        if ((this instanceof HomeActivity) || (this instanceof PlayerActivity) || (this instanceof SplashActivity)) {
            resetDisconnectTimer();
        }
        MobileAds.initialize(this, getResources().getString(R.string.admob_app_id));
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getResources().getString(R.string.admob_banner_id));
    }

    protected void onDestroy() {
        super.onDestroy();
        if (adView != null)
            adView.destroy();
    }

    public void onResume() {
        super.onResume();
        resetDisconnectTimer();
    }

    public void onStop() {
        super.onStop();
        stopDisconnectTimer();
    }

    public void onUserInteraction() {
        resetDisconnectTimer();
    }

    /**
     * Removes any pending idle callback before posting a new one, so there is only ever one
     * 30-second countdown per activity.
     */
    public void resetDisconnectTimer() {
        disconnectHandler.removeCallbacks(disconnectCallback);
        disconnectHandler.postDelayed(disconnectCallback, 30000);
    }

    /**
     * Same re-arm pattern as the idle timer: each call pushes the pause 15 seconds further out, so
     * the caller must keep calling it or cancel it with stopPlayerTrubbleTimer.
     */
    public void resetPlayerTimer() {
        trubbleHandler.removeCallbacks(trubbleCallback);
        trubbleHandler.postDelayed(trubbleCallback, 15000);
    }

    public void setLoaderMessage(String msg) {
        try {
            if (spotsDialog != null) {
                spotsDialog.setloaderMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-arms the timer first, so the check runs again every 30 seconds while the user stays idle,
     * but the subclass is only told once.
     */
    public void showIdealUserDialog() {
        resetDisconnectTimer();
        if (!isUserIdeal) {
            isUserIdeal = true;
            onIdealTimeOut(true);
        }
    }

    public void showListLoader() {
        try {
            if (spotsDialog != null && !isFinishing() && context != null) {
                spotsDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
                spotsDialog.show();
                spotsDialog.setCancelable(false);
                spotsDialog.setCanceledOnTouchOutside(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Centers the dialog, then moves it 180 pixels down from the center; when touchable is true,
     * back and outside taps can dismiss it. The message is then cleared to empty, and any
     * exception is ignored without logging.
     */
    public void showLoader(boolean touchable) {
        try {
            if (spotsDialog != null && !isFinishing() && context != null) {
                WindowManager.LayoutParams lp = spotsDialog.getWindow().getAttributes();
                lp.gravity = Gravity.CENTER;
                lp.x = 0;
                lp.y = 180;
                spotsDialog.show();
                spotsDialog.setCancelable(touchable);
                spotsDialog.setCanceledOnTouchOutside(touchable);
                setLoaderMessage("");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sleep timer: after the delay it pauses the radio and resets the global sleep setting to 0.
     * It must be called on a thread with a looper, and no reference is kept, so a started sleep
     * timer cannot be cancelled here.
     */
    public void sleepTimeRadioService(long timeOnMillis) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                RadioManager radioManager = RadioManager.getInstance(BaseActivity.this);
                radioManager.pauseRadio(true);
                AppConfig.SLEEPTIMESTOPRADIO = 0;
            }
        }, timeOnMillis);
    }

    public void stopDisconnectTimer() {
        if (disconnectHandler != null) {
            disconnectHandler.removeCallbacks(disconnectCallback);
        }
    }

    public void stopPlayerTrubbleTimer() {
        if (trubbleHandler != null) {
            trubbleHandler.removeCallbacks(trubbleCallback);
        }
    }
}
