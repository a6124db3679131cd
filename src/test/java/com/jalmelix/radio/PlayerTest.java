/*
 * Checks PlayerActivity as opened from the home screen's bottom bar after the play helper has
 * started a station. The tests cover what the screen shows for the station, the volume bar tied to
 * the music stream, back, its layout on a 360 by 640 dp screen, the refusal to open with nothing
 * chosen, switching station from its recent strip with the hearts following, sharing, and the rate
 * dialog with and without a store app.
 */
package com.jalmelix.radio;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalmelix.radio.adapters.RadioModel;
import com.jalmelix.radio.base.DatabaseHelper;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.screens.HomeActivity;
import com.jalmelix.radio.screens.PlayerActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlayerTest extends AppTest {

    @Test
    public void theBottomBarOpensThePlayerWithStationVolumeAndBack() {
        HomeActivity home = startHome();
        RadioModel station = stations.get(4);
        // Station 4 has an empty logo, so the player shows the white radio icon at half opacity in
        // its place.
        assertEquals("", station.getLogo());
        play(home, 4);
        // The station is still playing when the player opens, so its control shows pause.
        PlayerActivity player = openPlayer(home, home.findViewById(R.id.retv_bootom_layout));
        View screen = player.getWindow().getDecorView();
        assertEquals(station.getName(), text(screen, R.id.txt_radio_name));
        assertEquals(station.getCategory(), text(screen, R.id.txt_radio_categories));
        View logo = player.findViewById(R.id.img_player_icon);
        assertEquals(R.drawable.new_icon_radio_white, background(logo));
        assertEquals(0.5f, logo.getAlpha(), 0);
        assertEquals(R.drawable.new_ic_pause_white, background(player.findViewById(R.id.img_player_play_pause)));

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        SeekBar volume = player.findViewById(R.id.volume_seek_bar);
        // The seek bar spans the device's STREAM_MUSIC range and starts at its current volume;
        // moving it to 2 sets the stream volume to 2.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.getMax());
        assertEquals(audio.getStreamVolume(AudioManager.STREAM_MUSIC), volume.getProgress());
        volume.setProgress(2);
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // layout_back finishes the player.
        tap(player.findViewById(R.id.layout_back));
        assertTrue(player.isFinishing());
    }

    /**
     * NATIVE graphics mode lays views out with real sizes, and the qualifiers give a 360 by 640 dp
     * screen at xhdpi, so the pixel bounds below are meaningful.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void onAStandardPhoneThePlayerShowsTheWholeStationAndEveryControl() {
        HomeActivity home = startHome();
        play(home, 0);
        play(home, 1);
        PlayerActivity player = openPlayer(home, home.findViewById(R.id.retv_bootom_layout));
        // idle(0) lets pending layout run before anything is measured.
        idle(0);
        View upper = player.findViewById(R.id.lner_upper_player);
        for (int id : new int[]{R.id.img_player_icon, R.id.txt_radio_name, R.id.txt_radio_categories, R.id.gif_music_loader}) {
            View part = player.findViewById(id);
            assertEquals(View.VISIBLE, part.getVisibility());
            // Each part's own bounds are mapped into lner_upper_player's coordinates; the check
            // fails, naming the view's resource entry, if either edge sticks out above or below
            // that panel.
            Rect bounds = new Rect(0, 0, part.getWidth(), part.getHeight());
            ((ViewGroup) upper).offsetDescendantRectToMyCoords(part, bounds);
            assertTrue(player.getResources().getResourceEntryName(id), bounds.top >= 0 && bounds.bottom <= upper.getHeight());
        }
        TextView category = player.findViewById(R.id.txt_radio_categories);
        // The category text must be at least one line tall, so it is not squeezed out.
        assertTrue(category.getHeight() >= category.getLineHeight());
        View strip = player.findViewById(R.id.lner_bottom_list);
        // The strip's top in window coordinates plus its height must fit within the decor view, so
        // the bottom list is not cut off.
        int[] at = new int[2];
        strip.getLocationInWindow(at);
        assertTrue(at[1] + strip.getHeight() <= player.getWindow().getDecorView().getHeight());
    }

    @Test
    public void withNoStationChosenTheBottomBarAsksToStartARadioFirst() {
        HomeActivity home = startHome();
        // With no station played yet, both the bar and its layout_player give the
        // start-radio-first toast and start nothing.
        tap(home.findViewById(R.id.retv_bootom_layout));
        assertEquals(app.getString(R.string.start_radio_first), lastToast());
        tap(home.findViewById(R.id.layout_player));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void theRecentStripSwitchesStationAndTheHeartActsOnTheNewOne() {
        HomeActivity home = startHome();
        RadioModel talk = stations.get(0);
        RadioModel community = stations.get(6);
        play(home, 0);
        play(home, 6);
        // The home heart marks the playing station, station 6, as a favourite, so the player opens
        // with layout_unfavourite showing and a full-opacity logo.
        tap(home.findViewById(R.id.layout_favorite));
        PlayerActivity player = openPlayer(home, home.findViewById(R.id.retv_bootom_layout));
        View screen = player.getWindow().getDecorView();
        assertEquals("All Category", text(screen, R.id.txt_radio_categories));
        assertEquals(View.VISIBLE, player.findViewById(R.id.layout_unfavourite).getVisibility());
        assertEquals(1f, player.findViewById(R.id.img_player_icon).getAlpha(), 0);
        // Newest first: the community station, then the talk station.
        View talkRow = ((RecyclerView) player.findViewById(R.id.recycler_recentlist)).getChildAt(1);
        assertEquals(talk.getName(), text(talkRow, R.id.txt_name));
        // Tapping the talk row switches playback; after 100 ms the name, category and notification
        // all show the talk station.
        tap(talkRow);
        idle(100);
        assertEquals(talk.getName(), text(screen, R.id.txt_radio_name));
        assertEquals(talk.getCategory(), text(screen, R.id.txt_radio_categories));
        assertEquals(talk.getName(), notificationTitle());
        // The buttons and the hearts act on the station the screen shows now.
        assertEquals(View.VISIBLE, player.findViewById(R.id.layout_favourite).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.layout_unfavourite).getVisibility());
        // img_favourite adds the talk station and img_unfavourite removes it again, while the
        // community station's favourite set from home stays.
        tap(player.findViewById(R.id.img_favourite));
        DatabaseHelper db = DatabaseHelper.getInstance(app);
        assertTrue(db.checkIfFavoriteExist(talk.getName()));
        assertEquals(View.VISIBLE, player.findViewById(R.id.layout_unfavourite).getVisibility());
        tap(player.findViewById(R.id.img_unfavourite));
        assertFalse(db.checkIfFavoriteExist(talk.getName()));
        assertTrue(db.checkIfFavoriteExist(community.getName()));
    }

    @Test
    public void thePlayerSharesTheStationAndRatesTheAppInTheStore() {
        HomeActivity home = startHome();
        RadioModel station = stations.get(0);
        play(home, 0);
        PlayerActivity player = openPlayer(home, home.findViewById(R.id.retv_bootom_layout));
        // Sharing starts a chooser that wraps a send intent whose text carries both the station's
        // name and its stream URL.
        tap(player.findViewById(R.id.img_share));
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains(station.getName()) && shared.contains(station.getUrl()));

        // Rate us shows a dialog whose next button opens the store page built from the app's
        // package name.
        tap(player.findViewById(R.id.layout_rateus));
        Dialog rate = latestDialog();
        assertEquals("Rate this app", text(rate, R.id.txt_title));
        tap(rate.findViewById(R.id.btn_next));
        Intent store = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());

        // No store app: the market intent cannot be resolved.
        shadowOf(app).checkActivities(true);
        tap(player.findViewById(R.id.layout_rateus));
        tap(latestDialog().findViewById(R.id.btn_next));
        // With checkActivities(true), starting an intent that no activity resolves throws, and the
        // app answers with this toast.
        assertEquals("Please try after some time", lastToast());
    }
}
