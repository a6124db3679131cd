package com.jalmelix.radio;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;

import com.jalmelix.radio.adapters.RadioModel;
import com.jalmelix.radio.base.DatabaseHelper;
import com.jalmelix.radio.base.SharedPreferenceManager;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.screens.HomeActivity;
import com.jalmelix.radio.screens.PlayerActivity;

import org.junit.Test;

import java.util.Arrays;

import static com.jalmelix.radio.StationListTest.assertSameStation;
import static com.jalmelix.radio.StationListTest.names;
import static com.jalmelix.radio.StationListTest.page;
import static com.jalmelix.radio.StationListTest.row;
import static com.jalmelix.radio.StationListTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RecentListTest extends AppTest {

    @Test
    public void recentListShowsPlayedStationsNewestFirstWithSearchAndBackReturnsHome() {
        HomeActivity home = startHome();
        View recent = openRecent(home);
        assertEquals(View.VISIBLE, recent.findViewById(R.id.txt_recent).getVisibility());
        assertEquals(View.GONE, recent.findViewById(R.id.layout_bottom).getVisibility());
        home.onBackPressed();
        assertEquals(View.GONE, home.findViewById(R.id.frag_container).getVisibility());

        play(home, "Lilongwe Talk FM", "Blantyre News Radio", "Lake Shore Music FM");
        recent = openRecent(home);
        assertEquals(Arrays.asList("Lake Shore Music FM", "Blantyre News Radio", "Lilongwe Talk FM"), names(recent, R.id.recycler_view));
        assertEquals("Lake Shore Music FM", text(recent, R.id.txt_radio_title));
        EditText search = recent.findViewById(R.id.impl_search);
        search.setText("blantyre");
        assertEquals(Arrays.asList("Blantyre News Radio"), names(recent, R.id.recycler_view));
        search.setText("jazz");
        assertEquals(View.GONE, recent.findViewById(R.id.recycler_view).getVisibility());
        tap(recent.findViewById(R.id.img_close));
        assertEquals(3, names(recent, R.id.recycler_view).size());

        home.onBackPressed();
        assertEquals(View.GONE, home.findViewById(R.id.frag_container).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.retv_home_continer).getVisibility());
    }

    @Test
    public void tappingARecentStationPlaysItAndMovesItToTheTop() {
        HomeActivity home = startHome();
        play(home, "Lilongwe Talk FM", "Blantyre News Radio");
        View recent = openRecent(home);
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
        play(home, station.getName());
        idle(200);
        View recent = openRecent(home);
        View playPause = recent.findViewById(R.id.btn_play_pause);
        assertTrue(shows(playPause, R.drawable.new_ic_pause_white));
        tap(playPause);
        assertEquals(PAUSED, service.getStatus());
        assertTrue(shows(playPause, R.drawable.new_ic_play_white));
        tap(recent.findViewById(R.id.layout_record));
        assertEquals(home.getString(R.string.start_radio_first), lastToast());
        tap(playPause);
        idle(200);
        assertEquals(PLAYING, service.getStatus());
        assertTrue(shows(playPause, R.drawable.new_ic_pause_white));
        tap(recent.findViewById(R.id.layout_record));
        assertTrue(latestDialog().isShowing());
        assertEquals("Name for recording", text(latestDialog().getWindow().getDecorView(), R.id.txt_title));
        latestDialog().dismiss();

        tap(recent.findViewById(R.id.layout_favorite));
        assertTrue(DatabaseHelper.getInstance(app).checkIfFavoriteExist(station.getName()));
        assertTrue(shows(recent.findViewById(R.id.img_favorite), R.drawable.new_ic_favorite_red));
        tap(recent.findViewById(R.id.layout_favorite));
        assertFalse(DatabaseHelper.getInstance(app).checkIfFavoriteExist(station.getName()));
        assertTrue(shows(recent.findViewById(R.id.img_favorite), R.drawable.new_ic_favorite_white));

        tap(recent.findViewById(R.id.layout_player));
        Intent player = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertSameStation(station, (RadioModel) player.getParcelableExtra("EXTRA_RADIODATA_MODEL"));
    }

    private static void play(HomeActivity home, String... names) {
        View radio = page(home, 0);
        for (String name : names) {
            tap(row(radio, R.id.recycler_view, name));
        }
    }

    /** Opens Recent list from the drawer and returns its screen. */
    private static View openRecent(HomeActivity home) {
        NavigationView drawer = home.findViewById(R.id.nav_view);
        home.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_recent_list));
        idle(0);
        assertEquals(View.VISIBLE, home.findViewById(R.id.frag_container).getVisibility());
        return home.getSupportFragmentManager().findFragmentById(R.id.frag_container).getView();
    }
}
