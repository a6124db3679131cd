/*
 * Checks the Recent list screen, which HomeActivity opens from the drawer into frag_container. It
 * covers the empty state, played stations listed newest first with search, back returning to the
 * home list, a tapped row playing and moving to the head of the recent table, the bar's play,
 * pause, record and favourite controls, and the heart for a favourite whose name ends in a space.
 * openRecent opens the screen and returns the fragment's view for the checks.
 */
package com.jalmelix.radio;

import android.content.Intent;
import android.view.View;

import com.jalmelix.radio.adapters.RadioModel;
import com.jalmelix.radio.base.DatabaseHelper;
import com.jalmelix.radio.base.SharedPreferenceManager;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.screens.HomeActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RecentListTest extends AppTest {

    @Test
    public void recentListShowsPlayedStationsNewestFirstWithSearchAndBackReturnsHome() {
        HomeActivity home = startHome();
        View recent = openRecent(home);
        // Before anything plays, txt_recent shows and the bottom bar is hidden.
        assertEquals(View.VISIBLE, recent.findViewById(R.id.txt_recent).getVisibility());
        assertEquals(View.GONE, recent.findViewById(R.id.layout_bottom).getVisibility());
        // Back closes the fragment and hides its container.
        home.onBackPressed();
        assertEquals(View.GONE, home.findViewById(R.id.frag_container).getVisibility());

        play(home, 0); // Lilongwe Talk FM, then Blantyre News Radio, then Lake Shore Music FM
        play(home, 1);
        play(home, 2);
        recent = openRecent(home);
        // Rows and the bar title follow the order of play, newest first.
        assertEquals(Arrays.asList("Lake Shore Music FM", "Blantyre News Radio", "Lilongwe Talk FM"), names(recent, R.id.recycler_view));
        assertEquals("Lake Shore Music FM", text(recent, R.id.txt_radio_title));
        // The query is lower case while the station name is capitalised.
        assertSearch(recent, "blantyre", Arrays.asList("Blantyre News Radio"), 3);

        home.onBackPressed();
        assertEquals(View.GONE, home.findViewById(R.id.frag_container).getVisibility());
        // Back also brings the home list container back into view.
        assertEquals(View.VISIBLE, home.findViewById(R.id.retv_home_continer).getVisibility());
    }

    @Test
    public void tappingARecentStationPlaysItAndMovesItToTheTop() {
        HomeActivity home = startHome();
        play(home, 0); // Lilongwe Talk FM, then Blantyre News Radio
        play(home, 1);
        View recent = openRecent(home);
        // Tapping the older row makes it the bar's station at once; after 200 ms it is playing,
        // stored as recent_radio and first in getDBList.
        tap(row(recent, R.id.recycler_view, "Lilongwe Talk FM"));
        assertEquals("Lilongwe Talk FM", text(recent, R.id.txt_radio_title));
        idle(200);
        assertEquals(PLAYING, service.getStatus());
        assertSameStation(stations.get(0), SharedPreferenceManager.readRecentModel("recent_radio", null));
        assertEquals("Lilongwe Talk FM", DatabaseHelper.getInstance(app).getDBList().get(0).getName());
    }

    @Test
    public void recentBarPlaysPausesFavouritesRecordsAndOpensThePlayer() {
        HomeActivity home = startHome();
        RadioModel station = stations.get(2);
        play(home, 2);
        idle(200);
        View recent = openRecent(home);
        View playPause = recent.findViewById(R.id.btn_play_pause);
        // While the stream plays, the bar shows the pause icon.
        assertEquals(R.drawable.new_ic_pause_white, background(playPause));
        tap(playPause);
        assertEquals(PAUSED, service.getStatus());
        assertEquals(R.drawable.new_ic_play_white, background(playPause));
        // Recording while paused is refused with the start-radio-first toast.
        tap(recent.findViewById(R.id.layout_record));
        assertEquals(home.getString(R.string.start_radio_first), lastToast());
        tap(playPause);
        idle(200);
        assertEquals(PLAYING, service.getStatus());
        assertEquals(R.drawable.new_ic_pause_white, background(playPause));
        // Once playing again, record opens the naming dialog instead; it is dismissed so the test
        // can go on.
        tap(recent.findViewById(R.id.layout_record));
        assertTrue(latestDialog().isShowing());
        assertEquals("Name for recording", text(latestDialog(), R.id.txt_title));
        latestDialog().dismiss();

        // The heart toggles the favourite in the database and the icon, red when set and white
        // when cleared, and the red icon survives a reload of the stations.
        tap(recent.findViewById(R.id.layout_favorite));
        assertTrue(DatabaseHelper.getInstance(app).checkIfFavoriteExist(station.getName()));
        assertEquals(R.drawable.new_ic_favorite_red, background(recent.findViewById(R.id.img_favorite)));
        reloadStations(home); // the screen refreshes on its next resume
        assertEquals(R.drawable.new_ic_favorite_red, background(recent.findViewById(R.id.img_favorite)));
        tap(recent.findViewById(R.id.layout_favorite));
        assertFalse(DatabaseHelper.getInstance(app).checkIfFavoriteExist(station.getName()));
        assertEquals(R.drawable.new_ic_favorite_white, background(recent.findViewById(R.id.img_favorite)));

        // The intent to the player carries the station whole, with its favourite flag cleared by
        // the last toggle.
        Intent player = playerIntent(home, recent.findViewById(R.id.layout_player));
        assertSameStation(station, (RadioModel) player.getParcelableExtra("EXTRA_RADIODATA_MODEL"));
        assertFalse(((RadioModel) player.getParcelableExtra("EXTRA_RADIODATA_MODEL")).isIsfavorite());
    }

    @Test
    public void aFavouriteWhoseNameEndsInASpaceIsListedWithItsHeart() {
        HomeActivity home = startHome();
        // reloadStations puts a station whose name ends in a space into the home list, reusing
        // station 0's stream.
        reloadStations(home, new RadioModel("10", "Chitipa FM ", "Talk", stations.get(0).getUrl(), "", false));
        View radio = page(home, 0);
        // img_unfavorite on its row marks it as a favourite, and tapping the row then plays it so
        // it joins the recents.
        tap(row(radio, R.id.recycler_view, "Chitipa FM ").findViewById(R.id.img_unfavorite));
        tap(row(radio, R.id.recycler_view, "Chitipa FM "));
        View recent = openRecent(home);
        assertEquals(Arrays.asList("Chitipa FM "), names(recent, R.id.recycler_view));
        // The recent row still matches the favourite despite the trailing space, so its heart
        // shows.
        assertEquals(View.VISIBLE, row(recent, R.id.recycler_view, "Chitipa FM ").findViewById(R.id.img_favorite).getVisibility());
    }

    /** Opens Recent list from the drawer and returns its screen. */
    private static View openRecent(HomeActivity home) {
        // The container must be visible before the fragment in it is looked up by the container's
        // id.
        openDrawerItem(home, R.id.nav_recent_list);
        assertEquals(View.VISIBLE, home.findViewById(R.id.frag_container).getVisibility());
        return home.getSupportFragmentManager().findFragmentById(R.id.frag_container).getView();
    }
}
