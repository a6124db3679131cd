package com.jalmelix.radio;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalmelix.radio.adapters.RadioModel;
import com.jalmelix.radio.base.DatabaseHelper;
import com.jalmelix.radio.base.SharedPreferenceManager;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.mediaPlayer.MediaRecording;
import com.jalmelix.radio.mediaPlayer.RadioManager;
import com.jalmelix.radio.mediaPlayer.RadioService;
import com.jalmelix.radio.screens.HomeActivity;
import com.jalmelix.radio.screens.SplashActivity;
import com.jalmelix.radio.utils.AppConfig;
import com.jalmelix.radio.utils.CommanData;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What Android does for the app in these tests: the permissions a user allows, RadioService bound
 * as the system binds it, station streams the media stack can play, and a fresh process for each
 * test (the app keeps its state in static fields).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static final String[] PERMISSIONS = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    static final String PLAYING = "PlaybackStatus_PLAYING";
    static final String PAUSED = "PlaybackStatus_PAUSED";

    protected Application app;
    protected RadioService service;
    protected List<RadioModel> stations;

    @Before
    public void setUpHost() throws Exception {
        for (Class<?> type : new Class<?>[]{RadioManager.class, EventBus.class, SharedPreferenceManager.class,
                DatabaseHelper.class, MediaRecording.class, CommanData.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers())
                        && !java.lang.reflect.Modifier.isFinal(field.getModifiers()) && !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        AppConfig.RECORDINGFLAG = false;
        AppConfig.isRADIOSTARTED = false;
        AppConfig.LISTGRIDVIEW = false;
        AppConfig.isFavoriteFragFavClick = false;
        AppConfig.ABOUTUS_DETAILCLICK = false;
        // Background work runs at once, as on a fast device.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PERMISSIONS);
        service = Robolectric.setupService(RadioService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, RadioService.class), service.onBind(new Intent()));
        stations = CommanData.loadJSONFromAsset(app).getRadioList();
        for (RadioModel station : stations) {
            // Streams that play for ten minutes after 100 ms of buffering.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(station.getUrl()),
                    new ShadowMediaPlayer.MediaInfo(600000, 100));
        }
    }

    /** Starts the launcher activity as a user does, and follows it to HomeActivity. */
    protected HomeActivity startHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(2000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        idle(100);
        return home;
    }

    protected static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    protected static void tap(View view) {
        view.performClick();
        idle(0);
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Text of the app's last toast (CommanData.showToast puts it in a custom view). */
    protected static String lastToast() {
        View view = ShadowToast.getLatestToast().getView();
        return view == null ? ShadowToast.getTextOfLatestToast() : text(view, R.id.customToastText);
    }
}
