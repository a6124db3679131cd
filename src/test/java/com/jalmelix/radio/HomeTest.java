/*
 * Checks HomeActivity's tabs and drawer menu, the bottom bar, the list/grid switch, the back and
 * exit flow, offline handling and EventBus cleanup. Two kinds of relaunch appear. startAgain
 * reruns setUpHost, so static state is cleared while preferences and the database stay, and it
 * runs Home's background work on a real thread. The favourites test calls startHome again without
 * a reset, as when Android keeps the process. Playback status is read from the RadioService that
 * AppTest binds, so service.getStatus reflects what the screens started.
 */
package com.jalmelix.radio;

import android.app.ActivityThread;
import android.app.Dialog;
import android.app.Instrumentation;
import android.graphics.Typeface;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmelix.radio.base.DatabaseHelper;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.screens.HomeActivity;
import com.jalmelix.radio.screens.PlayerActivity;
import com.jalmelix.radio.screens.SplashActivity;
import com.jalmelix.radio.utils.AppConfig;
import com.jalmelix.radio.utils.CustomWidgets.spottedprogress.SpotsDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    @Test
    public void homeShowsTabsFollowingThePagerTheDrawerMenuAndItsFonts() {
        HomeActivity home = startHome();
        // The loader is the last SpotsDialog shown; by the time startHome returns, it has already
        // been dismissed.
        SpotsDialog loader = lastLoader();
        assertEquals("Please Wait...", text(loader, R.id.txt_spots_message));
        assertFalse(loader.isShowing());
        // The container stays hidden until a drawer screen is opened.
        assertEquals(View.GONE, home.findViewById(R.id.frag_container).getVisibility());

        ViewPager pager = home.findViewById(R.id.viewpager);
        ViewGroup tabs = tabs(home.findViewById(R.id.tablayout));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.add(tabTitle(tabs, i));
        }
        assertEquals(Arrays.asList("Radio", "Categories", "Favorites"), titles);
        // A selected tab is bold at full alpha, and every other tab is at 0.6; assertSelectedTab
        // checks every tab.
        assertSelectedTab(tabs, 0);
        tap(tabs.getChildAt(2));
        assertEquals(2, pager.getCurrentItem());
        assertSelectedTab(tabs, 2);
        pager.setCurrentItem(1); // as a swipe ends
        idle(0);
        assertSelectedTab(tabs, 1);

        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            items.add(menu.getItem(i).getTitle().toString());
        }
        // The drawer menu items in order; their ids drive openDrawerItem in other tests.
        assertEquals(Arrays.asList("Home", "Recent list", "Sleep time", "Share app", "About app", "Rate us"), items);

        // The bar's title carries its font from assets, not the theme's default.
        assertNotEquals(new TextView(home).getTypeface(), ((TextView) home.findViewById(R.id.txt_radio_title)).getTypeface());
    }

    @Test
    public void bottomBarResumesTheNewestRecentStationWithItsHeartAndPlaysItShortlyAfter() throws Exception {
        HomeActivity home = startHome();
        // Plays station 1 and then station 0, so station 0 becomes the newest recent entry, and
        // gives it a heart.
        tap(row(home, 1));
        tap(row(home, 0));
        String newest = text(row(home, 0), R.id.txt_name);
        tap(row(home, 0).findViewById(R.id.img_unfavorite));

        // A fresh start with the same stored data, whose bar must resume the newest recent station
        // together with its heart.
        home = startAgain();
        assertEquals(newest, barTitle(home));
        assertEquals(R.drawable.new_ic_favorite_red, background(home.findViewById(R.id.img_favorite)));
        // Playback is still idle right after start, since the resumed station starts only after a
        // delay; 1500 ms covers that delay and the buffering.
        assertEquals("PlaybackStatus_IDLE", service.getStatus());
        idle(1500);
        assertEquals(PLAYING, service.getStatus());
        assertEquals(newest, shadowOf(service).getLastForegroundNotification().extras.getCharSequence("android.title").toString());
    }

    @Test
    public void gridAndListButtonsRebuildTheTabsAndTheChoiceIsKept() throws Exception {
        HomeActivity home = startHome();
        play(home, 0);
        assertFalse(stationList(home).getLayoutManager() instanceof GridLayoutManager);
        assertEquals(View.VISIBLE, row(home, 0).findViewById(R.id.img_unfavorite).getVisibility());

        tap(home.findViewById(R.id.layout_grid));
        // The grid button shows a loader while the tabs are rebuilt, and the loader is gone after
        // 2000 ms.
        SpotsDialog loader = lastLoader();
        assertTrue(loader.isShowing());
        idle(2000);
        assertFalse(loader.isShowing());
        assertGrid(home);
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_list).getVisibility());

        // After a relaunch the grid choice holds, and the bar shows station 0, the one played
        // before.
        home = startAgain();
        assertGrid(home);
        assertEquals(stations.get(0).getName(), barTitle(home));
        // Switching back to list view brings the hearts back on the rows and shows the grid button
        // again.
        tap(home.findViewById(R.id.layout_list));
        idle(2000);
        assertFalse(stationList(home).getLayoutManager() instanceof GridLayoutManager);
        assertEquals(View.VISIBLE, row(home, 0).findViewById(R.id.img_unfavorite).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_grid).getVisibility());
    }

    @Test
    public void backClosesTheDrawerThenAsksToExitNoStaysAndYesStopsTheRecordingAndCloses() {
        HomeActivity home = startHome();
        DrawerLayout drawer = home.findViewById(R.id.drawer);
        // Opens without animation, and remembers the latest dialog so the test can show that the
        // first back press opens none.
        drawer.openDrawer(GravityCompat.START, false);
        Dialog before = latestDialog();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        home.onBackPressed();
        // Closing the drawer is animated, so settle drives the slide to its end before the drawer
        // is checked.
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertSame(before, latestDialog());

        // With the drawer closed, back asks to exit; cancel dismisses the dialog and keeps the
        // activity running.
        home.onBackPressed();
        Dialog exit = latestDialog();
        assertEquals("Exit Application", text(exit, R.id.txt_title));
        tap(exit.findViewById(R.id.btn_cancel));
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        tap(row(home, 0));
        // Lets the stream start before the recording begins.
        idle(200);
        record(home.findViewById(R.id.layout_record), "show");
        assertEquals(app.getString(R.string.recording_started), lastToast());
        home.onBackPressed();
        // Confirming the exit saves the running recording, which the toast shows, and then
        // finishes the activity.
        tap(latestDialog().findViewById(R.id.btn_next));
        assertEquals(app.getString(R.string.recording_successfully), lastToast());
        assertTrue(home.isFinishing());
    }

    @Test
    public void afterAHeartRemovedOnFavoritesAndExitTheNextStartListsEveryStation() {
        HomeActivity home = startHome();
        String name = stations.get(0).getName();
        tap(row(page(home, 0), R.id.recycler_view, name).findViewById(R.id.img_unfavorite));
        // The heart is removed from the Favorites tab, which the app tracks through a static flag.
        tap(row(page(home, 2), R.id.recycler_view, name).findViewById(R.id.img_favorite));
        home.onBackPressed();
        tap(latestDialog().findViewById(R.id.btn_next));
        assertTrue(home.isFinishing());

        // Android keeps the process, and with it the app's static state.
        home = startHome();
        // The next start lists every station, unfiltered, and the flag is cleared.
        assertEquals(stations.size(), stationList(home).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(home, 0).findViewById(R.id.img_unfavorite).getVisibility());
        assertFalse(AppConfig.isFavoriteFragFavClick);
    }

    @Test
    public void withoutConnectionHomeShowsTheNoInternetDialogInsteadOfPlaying() {
        // Seeds a recent station before the start, so that Home has one to resume after its delay.
        DatabaseHelper.getInstance(app).InsertRecentItemMaxCheck(stations.get(0).getName(),
                stations.get(0).getCategory(), stations.get(0).getUrl(), stations.get(0).getLogo(), "false");
        HomeActivity home = startHome();
        // Offline only after the start, so each of the three actions below meets the missing
        // network.
        goOffline();
        // The resumed station's delayed start, the play/pause button and a row tap each check it.
        Dialog last = latestDialog();
        for (Runnable user : new Runnable[]{() -> idle(1500),
                () -> tap(home.findViewById(R.id.btn_play_pause)), () -> tap(row(home, 1))}) {
            user.run();
            // Each action must open a new dialog, not leave the previous one on top, and playback
            // must stay idle.
            assertNotSame(last, latestDialog());
            last = latestDialog();
            assertTrue(last.isShowing());
            assertEquals(app.getString(R.string.no_internet), text(last, R.id.txt_msg));
            assertEquals("PlaybackStatus_IDLE", service.getStatus());
        }
    }

    @Test
    public void screensThatAreGoneNoLongerReceivePlaybackStatus() {
        HomeActivity home = startHome();
        // Collects the pager fragments present at start, then the recent-list and sleep-time
        // screens that the next drawer items put in the container.
        List<Object> gone = new ArrayList<>(home.getSupportFragmentManager().getFragments());
        for (int item : new int[]{R.id.nav_recent_list, R.id.nav_sleeptime}) {
            openDrawerItem(home, item);
            gone.add(home.getSupportFragmentManager().findFragmentById(R.id.frag_container));
        }
        openDrawerItem(home, R.id.nav_home);
        play(home, 0);
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class,
                playerIntent(home, home.findViewById(R.id.layout_player))).setup();
        tap(player.get().findViewById(R.id.layout_back));
        // The player is closed by its back control and then destroyed through its controller.
        player.pause().stop().destroy();
        gone.add(player.get());
        home.onBackPressed();
        tap(latestDialog().findViewById(R.id.btn_next));
        // Home was built by a controller this test no longer holds, so Instrumentation drives it
        // through pause, stop and destroy.
        Instrumentation instrumentation = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        instrumentation.callActivityOnPause(home);
        instrumentation.callActivityOnStop(home);
        instrumentation.callActivityOnDestroy(home);
        gone.add(home);
        for (Object screen : gone) {
            // After each screen has gone, none may remain registered with the default EventBus.
            assertFalse(screen.toString(), EventBus.getDefault().isRegistered(screen));
        }
    }

    /**
     * A new start of the app: fresh process state, the same stored data; Home reads the database
     * on a background thread, as on a device.
     */
    private HomeActivity startAgain() throws Exception {
        // Reruns the per-test setup: static state is cleared and the service field now holds a
        // newly bound instance, while stored preferences and the database remain.
        setUpHost();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(2000);
        List<Runnable> background = new ArrayList<>();
        // Home's background tasks are collected rather than run inline, so they can run on a
        // separate thread.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        Thread worker = new Thread(() -> background.forEach(Runnable::run));
        worker.start();
        // join waits until every collected task has run before inline execution is restored.
        worker.join();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Idling delivers the results those tasks posted back to the main looper.
        idle(100);
        return home;
    }

    /** Lets the drawer's slide run to its end (a drawn frame advances it; nothing draws here). */
    private static void settle(DrawerLayout drawer) {
        // 1000 ms of looper time lets the slide's scroller reach its end; computeScroll then
        // applies the final position.
        idle(1000);
        drawer.computeScroll();
        idle(0);
    }

    /**
     * Returns the most recently shown SpotsDialog, or null when none has been shown.
     */
    private static SpotsDialog lastLoader() {
        SpotsDialog loader = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SpotsDialog) {
                loader = (SpotsDialog) dialog;
            }
        }
        return loader;
    }

    private static void assertSelectedTab(ViewGroup tabs, int selected) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            // The bold style bit and an alpha of 1 or 0.6 (within 0.01) must both match whether
            // the tab is the selected one.
            assertEquals("tab " + i, i == selected, (tab.getTypeface().getStyle() & Typeface.BOLD) != 0);
            assertEquals("tab " + i, i == selected ? 1f : 0.6f, tab.getAlpha(), 0.01f);
        }
    }

    private static void assertGrid(HomeActivity home) {
        // Grid view uses 3 columns, hides both heart icons on each row and hides the grid button
        // itself.
        assertEquals(3, ((GridLayoutManager) stationList(home).getLayoutManager()).getSpanCount());
        View row = row(home, 0);
        assertEquals(View.GONE, row.findViewById(R.id.img_favorite).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.img_unfavorite).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layout_grid).getVisibility());
    }
}
