/*
 * Drives radio playback end to end under Robolectric, with shadow media players in place of the
 * audio stack and idle moving time on so streams can prepare, fail, end or time out. The first
 * four tests act through the home bar, station rows, the recent list, the player screen and the
 * notification buttons, and check the service's status, icons, loader, notification and stored
 * station. The last three call RadioManager directly after boundRadio and collect every String
 * posted on the default EventBus in posted. Create listeners append shadows to players in creation
 * order, so an index there means the nth player opened.
 */
package com.jalmelix.radio;

import android.app.Notification;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.jalmelix.radio.adapters.RadioModel;
import com.jalmelix.radio.base.DatabaseHelper;
import com.jalmelix.radio.base.SharedPreferenceManager;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.mediaPlayer.RadioManager;
import com.jalmelix.radio.screens.HomeActivity;
import com.jalmelix.radio.screens.PlayerActivity;
import com.jalmelix.radio.screens.RecentListFragment;
import com.jalmelix.radio.utils.CommanData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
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

    /**
     * Status strings as service.getStatus() returns them and as they are posted on EventBus;
     * PLAYING and PAUSED are not declared here but inherited.
     */
    static final String LOADING = "PlaybackStatus_LOADING";
    static final String STOPPED = "PlaybackStatus_STOPPED";
    static final String ERROR = "PlaybackStatus_ERROR";

    /**
     * Shadows of each MediaPlayer created once a create listener is set, in creation order, so
     * index 0 is the first player opened in the test.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * String events received by onEvent, in arrival order; it fills only after boundRadio
     * registers this test with EventBus.
     */
    private final List<String> posted = new ArrayList<>();

    /** Starts the service with the intent of the notification's button, as its PendingIntent does. */
    private void pressNotificationButton(int index) {
        // The notification is looked up by id 555; as the tests below show, action 0 toggles play
        // and pause and action 1 stops.
        Notification notification = shadowOf(notifications()).getNotification(555);
        Intent intent = shadowOf(notification.actions[index].actionIntent).getSavedIntent();
        // The saved intent goes straight to onStartCommand, and idle(0) then lets any work the
        // service queued run before the caller checks the status.
        service.onStartCommand(intent, 0, 1);
        idle(0);
    }

    @Test
    public void tapOnAStationRowPlaysItWithLoaderPauseIconAndNotificationAndHandsItOnWhole() {
        // The listener is set before startHome so that the tapped station's player is
        // players.get(0).
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        HomeActivity home = startHome();
        RadioModel station = stations.get(1);
        View row = row(home, 1);
        assertEquals(station.getName(), text(row, R.id.txt_name));

        tap(row);
        assertEquals(station.getName(), barTitle(home));
        // The station is recorded among recents at once on the tap, before its stream has
        // prepared.
        assertTrue(DatabaseHelper.getInstance(app).checkIfRecentExist(station.getName()));
        assertEquals(toDataSource(station.getUrl()), players.get(0).getDataSource());
        // The loader shows while the player is still preparing.
        assertEquals(View.VISIBLE, home.findViewById(R.id.gif_music_loader).getVisibility());

        // After idle(100) the stream is playing: the loader hides, the button shows pause and one
        // notification names the station.
        idle(100);
        assertEquals(View.GONE, home.findViewById(R.id.gif_music_loader).getVisibility());
        assertEquals(R.drawable.new_ic_pause_white, background(home.findViewById(R.id.btn_play_pause)));
        assertEquals(1, shadowOf(notifications()).size());
        assertEquals(station.getName(), notificationTitle());
        // The station comes whole through preferences (Gson) and to the player (Parcelable).
        assertSameStation(station, SharedPreferenceManager.readRecentModel("recent_radio", null));
        // playerIntent captures the intent the bar's layout_player starts, and its parcelable
        // extra must match the station field by field.
        Intent player = playerIntent(home, home.findViewById(R.id.layout_player));
        assertSameStation(station, (RadioModel) player.getParcelableExtra("EXTRA_RADIODATA_MODEL"));
    }

    @Test
    public void aStreamTheMediaStackCannotOpenShowsTheErrorToast() {
        // The home bar resumes the newest recent station after 1.5 s; this one's stream is unknown.
        DatabaseHelper.getInstance(app).InsertRecentItemMaxCheck("Silent FM", "Talk",
                "http://stream.example.com/malawi/silent-fm", "", "false");
        HomeActivity home = startHome();
        // Waiting 1.5 s lets the delayed resume fire; the stream then fails to open, so the status
        // is ERROR, the toast shows, the loader hides, the button returns to play and no
        // notification is left.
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
        // play leaves station 0 playing; each control below must flip the same service, starting
        // with the home bar button.
        play(home, 0);
        View homeButton = home.findViewById(R.id.btn_play_pause);
        tap(homeButton);
        assertEquals(PAUSED, service.getStatus());
        assertEquals(R.drawable.new_ic_play_white, background(homeButton));
        tap(homeButton);
        assertEquals(PLAYING, service.getStatus());

        // Notification action 0 toggles too, and pausing keeps the notification shown.
        pressNotificationButton(0);
        assertEquals(PAUSED, service.getStatus());
        assertEquals(1, shadowOf(notifications()).size());
        pressNotificationButton(0);
        assertEquals(PLAYING, service.getStatus());

        // The recent list fragment has its own play-pause button, bound to the same service.
        openDrawerItem(home, R.id.nav_recent_list);
        View recent = fragment(home, RecentListFragment.class).getView();
        tap(recent.findViewById(R.id.btn_play_pause));
        assertEquals(PAUSED, service.getStatus());

        // The player screen's play control resumes the stream and its icon shows pause.
        PlayerActivity player = openPlayer(home, recent.findViewById(R.id.layout_player));
        tap(player.findViewById(R.id.layout_play_pause));
        assertEquals(PLAYING, service.getStatus());
        assertEquals(R.drawable.new_ic_pause_white, background(player.findViewById(R.id.img_player_play_pause)));

        // Only action 1 stops: the status is STOPPED and the notification is gone.
        pressNotificationButton(1);
        assertEquals(STOPPED, service.getStatus());
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void aStreamThatHasNotPlayedWithin15sIsPaused() {
        HomeActivity home = startHome();
        // MediaInfo(600000, 60000) is a 10-minute stream that takes 60 s to prepare, so it is
        // still loading when the 15 s limit passes.
        ShadowMediaPlayer.addMediaInfo(toDataSource(stations.get(0).getUrl()), new MediaInfo(600000, 60000));
        tap(row(home, 0));
        // At 14.9 s the stream is still LOADING; the next 100 ms reaches 15 s, and the service
        // pauses it, hiding the loader and showing the play icon.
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

    /**
     * Sets up a bound RadioManager with no screen: it stores the station list, records created
     * players, subscribes to events and then binds.
     */
    private RadioManager boundRadio() {
        // The station list as the launcher stores it, so the service can name what it plays.
        SharedPreferenceManager.writeFetchListModel("fetch_radio_list", CommanData.loadJSONFromAsset(app));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Registering before bind means statuses posted during and after binding land in posted.
        EventBus.getDefault().register(this);
        RadioManager radio = RadioManager.getInstance(app);
        radio.bind();
        // idle(0) lets the bind complete before the first call on the manager.
        idle(0);
        return radio;
    }

    @Test
    public void theSameUrlTogglesAndANewUrlReleasesTheOldStream() {
        RadioManager radio = boundRadio();
        String first = stations.get(0).getUrl();
        // The same URL while playing pauses (player PAUSED, notification kept with the station's
        // name), and a third call resumes on the same player, so only one player exists.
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

        // A different URL ends the old player (State.END) and opens a second one in LOADING; 100
        // ms later that one plays stations.get(1) and the notification takes its name.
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
        // breaks prepares in 100 ms and raises MEDIA_ERROR_SERVER_DIED 1000 ms into playback; the
        // ending stream lasts 1000 ms and completes, also after 100 ms of preparing.
        MediaInfo breaks = new MediaInfo(600000, 100);
        breaks.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0);
        ShadowMediaPlayer.addMediaInfo(toDataSource(failing), breaks);
        ShadowMediaPlayer.addMediaInfo(toDataSource(ending), new MediaInfo(1000, 100));

        // The failing stream uses player 0 and its retry opens player 1; playing the ending stream
        // then ends that one and opens player 2, so the ending stream's own player is index 2.
        assertDroppedThenOpenedAnew(radio, failing, ERROR, 0);
        assertDroppedThenOpenedAnew(radio, ending, STOPPED, 2);
    }

    /**
     * Plays url past its error or end and checks the status, that its player (the one at index) is
     * released with no notification left, and that the next play opens it in a new player.
     */
    private void assertDroppedThenOpenedAnew(RadioManager radio, String url, String status, int index) {
        // idle(1100) covers the 100 ms preparation plus 1000 ms of play, which reaches the
        // scheduled error or the stream's end.
        radio.playOrPause(url);
        idle(1100);
        assertEquals(status, service.getStatus());
        assertEquals(State.END, players.get(index).getState());
        assertEquals(0, shadowOf(notifications()).size());
        // Playing again creates a new player rather than reusing the released one, so players
        // grows to index + 2: 2 after the first check and 4 after the second.
        radio.playOrPause(url);
        assertEquals(LOADING, service.getStatus());
        assertEquals(index + 2, players.size());
    }

    @Test
    public void pauseDropsALoadingStreamAndPostsNothingWhenNothingPlays() {
        RadioManager radio = boundRadio();
        String slow = stations.get(0).getUrl();
        // The 60 s preparation keeps the stream loading while it is paused.
        ShadowMediaPlayer.addMediaInfo(toDataSource(slow), new MediaInfo(600000, 60000));
        // Pausing with nothing played posts nothing, as the final posted list shows.
        radio.pauseRadio(true);
        radio.playOrPause(slow);
        // Pausing a loading stream releases its player at once, without waiting for it to prepare.
        radio.pauseRadio(true);
        assertEquals(State.END, players.get(0).getState());
        // Once past the 60 s preparation time, the released player has produced no further status.
        idle(60000);
        // A second pause must not post again, or the 15 s trouble timer would re-arm forever.
        radio.pauseRadio(true);
        // Only the play's LOADING and the first pause's PAUSED were posted.
        assertEquals(Arrays.asList(LOADING, PAUSED), posted);

        // Playing again opens a second player, because the first one is ended.
        radio.playOrPause(slow);
        assertEquals(LOADING, service.getStatus());
        assertEquals(2, players.size());
    }
}
