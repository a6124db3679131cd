package com.jalmelix.radio;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalmelix.radio.adapters.RadioModel;
import com.jalmelix.radio.base.DatabaseHelper;
import com.jalmelix.radio.base.SharedPreferenceManager;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.mediaPlayer.RadioManager;
import com.jalmelix.radio.screens.HomeActivity;
import com.jalmelix.radio.screens.PlayerActivity;
import com.jalmelix.radio.screens.RadioListFragment;
import com.jalmelix.radio.screens.RecentListFragment;
import com.jalmelix.radio.utils.CommanData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.util.DataSource.toDataSource;

public class PlaybackTest extends AppTest {

    static final String LOADING = "PlaybackStatus_LOADING";
    static final String STOPPED = "PlaybackStatus_STOPPED";
    static final String ERROR = "PlaybackStatus_ERROR";

    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private final List<String> posted = new ArrayList<>();

    /** The Radio tab's row for the station at this position (every shipped station has a URL). */
    static View row(HomeActivity home, int position) {
        RecyclerView rows = fragment(home, RadioListFragment.class).getView().findViewById(R.id.recycler_view);
        rows.scrollToPosition(position);
        idle(0);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the station's row and lets its stream start. */
    static void play(HomeActivity home, int position) {
        tap(row(home, position));
        idle(100);
    }

    /** Taps the home bar and builds the player screen from the intent it starts. */
    static PlayerActivity openPlayer(HomeActivity home) {
        tap(home.findViewById(R.id.retv_bootom_layout));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(PlayerActivity.class, open).setup().get();
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A tap on a drawer item, as the NavigationView delivers it. */
    static void openDrawerItem(HomeActivity home, int itemId) {
        NavigationView drawer = home.findViewById(R.id.nav_view);
        home.onNavigationItemSelected(drawer.getMenu().findItem(itemId));
        idle(0);
    }

    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    static String notificationTitle() {
        return shadowOf(notifications()).getNotification(555).extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    /** Starts the service with the intent of the notification's button, as its PendingIntent does. */
    private void pressNotificationButton(int index) {
        Notification notification = shadowOf(notifications()).getNotification(555);
        Intent intent = shadowOf(notification.actions[index].actionIntent).getSavedIntent();
        service.onStartCommand(intent, 0, 1);
        idle(0);
    }

    @Test
    public void tapOnAStationRowPlaysItWithLoaderPauseIconAndNotification() {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        HomeActivity home = startHome();
        RadioModel station = stations.get(1);
        View row = row(home, 1);
        assertEquals(station.getName(), text(row, R.id.txt_name));

        tap(row);
        assertEquals(station.getName(), text(home.findViewById(R.id.retv_bootom_layout), R.id.txt_radio_title));
        assertTrue(DatabaseHelper.getInstance(app).checkIfRecentExist(station.getName()));
        assertEquals(toDataSource(station.getUrl()), players.get(0).getDataSource());
        assertEquals(View.VISIBLE, home.findViewById(R.id.gif_music_loader).getVisibility());

        idle(100);
        assertEquals(View.GONE, home.findViewById(R.id.gif_music_loader).getVisibility());
        assertEquals(R.drawable.new_ic_pause_white, background(home.findViewById(R.id.btn_play_pause)));
        assertEquals(1, shadowOf(notifications()).size());
        assertEquals(station.getName(), notificationTitle());
    }

    @Test
    public void aStreamTheMediaStackCannotOpenShowsTheErrorToast() {
        // The home bar resumes the newest recent station after 1.5 s; this one's stream is unknown.
        DatabaseHelper.getInstance(app).InsertRecentItemMaxCheck("Silent FM", "Talk",
                "http://stream.example.com/malawi/silent-fm", "", "false");
        HomeActivity home = startHome();
        idle(1500);
        assertEquals(ERROR, service.getStatus());
        assertEquals("Error: Try another radio", lastToast());
        assertEquals(View.GONE, home.findViewById(R.id.gif_music_loader).getVisibility());
        assertEquals(R.drawable.new_ic_play_white, background(home.findViewById(R.id.btn_play_pause)));
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void everyPlayPauseControlTogglesTheStationAndNotificationStopEndsIt() {
        HomeActivity home = startHome();
        play(home, 0);
        View homeButton = home.findViewById(R.id.btn_play_pause);
        tap(homeButton);
        assertEquals(PAUSED, service.getStatus());
        assertEquals(R.drawable.new_ic_play_white, background(homeButton));
        tap(homeButton);
        assertEquals(PLAYING, service.getStatus());

        pressNotificationButton(0);
        assertEquals(PAUSED, service.getStatus());
        assertEquals(1, shadowOf(notifications()).size());
        pressNotificationButton(0);
        assertEquals(PLAYING, service.getStatus());

        openDrawerItem(home, R.id.nav_recent_list);
        View recent = fragment(home, RecentListFragment.class).getView();
        tap(recent.findViewById(R.id.btn_play_pause));
        assertEquals(PAUSED, service.getStatus());

        tap(recent.findViewById(R.id.layout_player));
        Intent open = shadowOf(home).getNextStartedActivity();
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, open).setup().get();
        tap(player.findViewById(R.id.layout_play_pause));
        assertEquals(PLAYING, service.getStatus());
        assertEquals(R.drawable.new_ic_pause_white, background(player.findViewById(R.id.img_player_play_pause)));

        pressNotificationButton(1);
        assertEquals(STOPPED, service.getStatus());
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void aStreamThatHasNotPlayedWithin15sIsPaused() {
        HomeActivity home = startHome();
        ShadowMediaPlayer.addMediaInfo(toDataSource(stations.get(0).getUrl()), new MediaInfo(600000, 60000));
        tap(row(home, 0));
        idle(14900);
        assertEquals(LOADING, service.getStatus());
        idle(100);
        assertEquals(PAUSED, service.getStatus());
        assertEquals(View.GONE, home.findViewById(R.id.gif_music_loader).getVisibility());
        assertEquals(R.drawable.new_ic_play_white, background(home.findViewById(R.id.btn_play_pause)));
    }

    // Rules of RadioService, driven through RadioManager as the screens drive it.

    @Subscribe
    public void onEvent(String status) {
        posted.add(status);
    }

    private RadioManager boundRadio() {
        // The station list as the launcher stores it, so the service can name what it plays.
        SharedPreferenceManager.writeFetchListModel("fetch_radio_list", CommanData.loadJSONFromAsset(app));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        EventBus.getDefault().register(this);
        RadioManager radio = RadioManager.getInstance(app);
        radio.bind();
        idle(0);
        return radio;
    }

    @Test
    public void theSameUrlTogglesAndANewUrlReleasesTheOldStream() {
        RadioManager radio = boundRadio();
        String first = stations.get(0).getUrl();
        radio.playOrPause(first);
        idle(100);
        assertEquals(PLAYING, service.getStatus());
        radio.playOrPause(first);
        assertEquals(PAUSED, service.getStatus());
        assertEquals(State.PAUSED, players.get(0).getState());
        assertEquals(stations.get(0).getName(), notificationTitle());
        radio.playOrPause(first);
        assertEquals(PLAYING, service.getStatus());
        assertEquals(1, players.size());

        radio.playOrPause(stations.get(1).getUrl());
        assertEquals(State.END, players.get(0).getState());
        assertEquals(LOADING, service.getStatus());
        idle(100);
        assertEquals(PLAYING, service.getStatus());
        assertEquals(toDataSource(stations.get(1).getUrl()), players.get(1).getDataSource());
        assertEquals(stations.get(1).getName(), notificationTitle());
    }

    @Test
    public void anErrorOrTheStreamsEndDropsItAndTheNextPlayOpensItAnew() {
        RadioManager radio = boundRadio();
        String failing = stations.get(0).getUrl();
        String ending = stations.get(1).getUrl();
        MediaInfo breaks = new MediaInfo(600000, 100);
        breaks.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0);
        ShadowMediaPlayer.addMediaInfo(toDataSource(failing), breaks);
        ShadowMediaPlayer.addMediaInfo(toDataSource(ending), new MediaInfo(1000, 100));

        radio.playOrPause(failing);
        idle(1100);
        assertEquals(ERROR, service.getStatus());
        assertEquals(State.END, players.get(0).getState());
        assertEquals(0, shadowOf(notifications()).size());
        radio.playOrPause(failing);
        assertEquals(LOADING, service.getStatus());
        assertEquals(2, players.size());

        radio.playOrPause(ending);
        idle(1100);
        assertEquals(STOPPED, service.getStatus());
        assertEquals(State.END, players.get(2).getState());
        assertEquals(0, shadowOf(notifications()).size());
        radio.playOrPause(ending);
        assertEquals(LOADING, service.getStatus());
        assertEquals(4, players.size());
    }

    @Test
    public void pauseDropsALoadingStreamAndPostsNothingWhenNothingPlays() {
        RadioManager radio = boundRadio();
        String slow = stations.get(0).getUrl();
        ShadowMediaPlayer.addMediaInfo(toDataSource(slow), new MediaInfo(600000, 60000));
        radio.pauseRadio(true);
        radio.playOrPause(slow);
        radio.pauseRadio(true);
        assertEquals(State.END, players.get(0).getState());
        idle(60000);
        // A second pause must not post again, or the 15 s trouble timer would re-arm forever.
        radio.pauseRadio(true);
        assertEquals(Arrays.asList(LOADING, PAUSED), posted);

        radio.playOrPause(slow);
        assertEquals(LOADING, service.getStatus());
        assertEquals(2, players.size());
    }
}
