package com.jalmelix.radio;

import android.Manifest;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalmelix.radio.adapters.RadioListModel;
import com.jalmelix.radio.adapters.RadioModel;
import com.jalmelix.radio.base.DatabaseHelper;
import com.jalmelix.radio.base.SharedPreferenceManager;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.mediaPlayer.MediaRecording;
import com.jalmelix.radio.mediaPlayer.RadioManager;
import com.jalmelix.radio.mediaPlayer.RadioService;
import com.jalmelix.radio.screens.HomeActivity;
import com.jalmelix.radio.screens.PlayerActivity;
import com.jalmelix.radio.screens.RadioListFragment;
import com.jalmelix.radio.screens.SplashActivity;
import com.jalmelix.radio.utils.AppConfig;
import com.jalmelix.radio.utils.CommanData;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What Android does for the app in these tests: the permissions a user allows, RadioService bound
 * as the system binds it, station streams the media stack can play, and a fresh process for each
 * test (the app keeps its state in static fields).
 */
@RunWith(RobolectricTestRunner.class)
// Tall enough that every row of a list is on screen: a user cannot tap a row scrolled away, and
// a layout pass (a station logo arriving) lays the lists out at the screen's size.
@Config(qualifiers = "h1400dp")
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
        AppConfig.SLEEPTIMESTOPRADIO = 0;
        // ButterKnife ignores clicks until a runnable posted by the last one runs; a click that
        // finishes the activity first leaves them off. A new process starts with clicks enabled.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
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

    /** Taps the view once it is drawn (a user cannot tap what is not on screen yet). */
    protected static void tap(View view) {
        idle(0);
        view.performClick();
        idle(0);
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Text of a view in the dialog's window. */
    protected static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** Text of the app's last toast (CommanData.showToast puts it in a custom view). */
    protected static String lastToast() {
        View view = ShadowToast.getLatestToast().getView();
        return view == null ? ShadowToast.getTextOfLatestToast() : text(view, R.id.customToastText);
    }

    /** The drawable resource a view's background was made from. */
    protected static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Takes the device off the network. */
    protected void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The tab views of a TabLayout (the strip that holds them). */
    protected static ViewGroup tabs(View tabLayout) {
        return (ViewGroup) ((ViewGroup) tabLayout).getChildAt(0);
    }

    /** The title the tab at index shows. */
    protected static String tabTitle(ViewGroup tabs, int index) {
        return ((TextView) tabs.getChildAt(index)).getText().toString().trim();
    }

    /** Taps the tab at index, as a user selects it, and returns that page's view. */
    protected static View page(HomeActivity home, int index) {
        tap(tabs(home.findViewById(R.id.tablayout)).getChildAt(index));
        ViewPager pager = home.findViewById(R.id.viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The activity's fragment of this type that is on screen. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A tap on a drawer item, as the NavigationView delivers it. */
    protected static void openDrawerItem(HomeActivity home, int itemId) {
        NavigationView drawer = home.findViewById(R.id.nav_view);
        home.onNavigationItemSelected(drawer.getMenu().findItem(itemId));
        idle(0);
    }

    /** The rows of a list, laid out tall enough that every row is on screen. */
    protected static List<View> rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The station or category names the list shows, top to bottom. */
    protected static List<String> names(View root, int listId) {
        List<String> names = new ArrayList<>();
        for (View row : rows(root, listId)) {
            names.add(text(row, row.findViewById(R.id.txt_name) != null ? R.id.txt_name : R.id.txt_category_name));
        }
        return names;
    }

    /** The row of the list that shows this station or category name. */
    protected static View row(View root, int listId, String name) {
        int index = names(root, listId).indexOf(name);
        assertTrue("no row " + name, index >= 0);
        return rows(root, listId).get(index);
    }

    /** The Radio tab's station list, as shown now. */
    protected static RecyclerView stationList(HomeActivity home) {
        return fragment(home, RadioListFragment.class).getView().findViewById(R.id.recycler_view);
    }

    /** The Radio tab's row for the station at this position (every shipped station has a URL). */
    protected static View row(HomeActivity home, int position) {
        RecyclerView rows = stationList(home);
        rows.scrollToPosition(position);
        idle(0);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the station's row and lets its stream start. */
    protected static void play(HomeActivity home, int position) {
        tap(row(home, position));
        idle(100);
    }

    /** The station name the home screen's bottom bar shows. */
    protected static String barTitle(HomeActivity home) {
        return text(home.findViewById(R.id.retv_bootom_layout), R.id.txt_radio_title);
    }

    /**
     * Types query into the screen's search box and checks that the list shows just matches, that a
     * query nothing matches hides the list, and that the close button brings back all rows.
     */
    protected static void assertSearch(View screen, String query, List<String> matches, int all) {
        EditText search = screen.findViewById(R.id.impl_search);
        search.setText(query);
        assertEquals(matches, names(screen, R.id.recycler_view));
        search.setText("jazz");
        assertEquals(View.GONE, screen.findViewById(R.id.recycler_view).getVisibility());
        tap(screen.findViewById(R.id.img_close));
        assertEquals(all, names(screen, R.id.recycler_view).size());
    }

    /** Taps a control that opens the player and returns the intent it starts. */
    protected static Intent playerIntent(HomeActivity home, View control) {
        tap(control);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), open.getComponent().getClassName());
        return open;
    }

    /** Taps a control that opens the player and builds the player screen from the intent it starts. */
    protected static PlayerActivity openPlayer(HomeActivity home, View control) {
        return Robolectric.buildActivity(PlayerActivity.class, playerIntent(home, control)).setup().get();
    }

    /** Taps the record button, names the recording and saves it. */
    protected static void record(View recordButton, String name) {
        tap(recordButton);
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.impl_record_name)).setText(name);
        tap(dialog.findViewById(R.id.btn_next));
    }

    /** Checks two stations agree in every field a screen hands on. */
    protected static void assertSameStation(RadioModel expected, RadioModel actual) {
        assertEquals(Arrays.asList(expected.getId(), expected.getName(), expected.getCategory(), expected.getUrl(), expected.getLogo()),
                Arrays.asList(actual.getId(), actual.getName(), actual.getCategory(), actual.getUrl(), actual.getLogo()));
    }

    /** Stores the shipped list plus the extra stations, then leaves home and returns to it. */
    protected static void reloadStations(HomeActivity home, RadioModel... extra) {
        RadioListModel list = SharedPreferenceManager.readFetchListModel("fetch_radio_list", null);
        list.getRadioList().addAll(Arrays.asList(extra));
        SharedPreferenceManager.writeFetchListModel("fetch_radio_list", list);
        Instrumentation instrumentation = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        instrumentation.callActivityOnPause(home);
        instrumentation.callActivityOnResume(home);
        idle(0);
    }

    /** Database cursors opened and not closed (Android's CloseGuard tracks each one). */
    protected static long openCursors() {
        return ShadowCloseGuard.getErrors().stream().filter(open -> String.valueOf(open.getMessage()).contains("Cursor")).count();
    }

    /** The notifications the app has posted. */
    protected static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Title of the playing station's notification. */
    protected static String notificationTitle() {
        return shadowOf(notifications()).getNotification(555).extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }
}
