/*
 * Tests Home's Radio tab (page 0) and Favorites tab (page 2) against the shipped stations and
 * DatabaseHelper. It covers how each row shows its category, its logo or initials and its hearts,
 * and how search filters by name. Adding and removing favourites is checked from both tabs and
 * from the home bar, including taps made while a search is replacing the list. It also checks that
 * the Favorite and Recent tables are capped at 200 rows, and how stored stations with missing
 * fields are shown. Each test starts its own HomeActivity.
 */
package com.jalmelix.radio;

import android.database.Cursor;
import android.view.View;
import android.widget.EditText;

import com.jalmelix.radio.adapters.RadioModel;
import com.jalmelix.radio.base.DatabaseHelper;
import com.jalmelix.radio.base.SharedPreferenceManager;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.screens.HomeActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StationListTest extends AppTest {

    @Test
    public void radioTabShowsEveryStationWithCategoryLogoOrInitialsAndHeart() {
        View radio = page(startHome(), 0);
        List<String> expected = new ArrayList<>();
        for (RadioModel station : stations) {
            expected.add(station.getName());
        }
        // Rows keep the order of the stored station list.
        assertEquals(expected, names(radio, R.id.recycler_view));
        View talk = row(radio, R.id.recycler_view, "Lilongwe Talk FM");
        assertEquals("Talk", text(talk, R.id.txt_category));
        assertEquals(View.VISIBLE, talk.findViewById(R.id.img_logo).getVisibility());
        // A station with a logo shows the image and hides the initials view.
        assertEquals(View.GONE, talk.findViewById(R.id.txt_alpha_name).getVisibility());
        // A station that is not a favourite shows the empty heart only.
        assertEquals(View.VISIBLE, talk.findViewById(R.id.img_unfavorite).getVisibility());
        assertEquals(View.GONE, talk.findViewById(R.id.img_favorite).getVisibility());
        assertEquals("All Category", text(row(radio, R.id.recycler_view, "Warm Heart Community Radio"), R.id.txt_category));
        View noLogo = row(radio, R.id.recycler_view, "Mzuzu Hits Radio");
        assertEquals(View.GONE, noLogo.findViewById(R.id.img_logo).getVisibility());
        assertEquals(View.VISIBLE, noLogo.findViewById(R.id.txt_alpha_name).getVisibility());
        // The initials for this name are the capitals of its first two words.
        assertEquals("MH", text(noLogo, R.id.txt_alpha_name));
    }

    @Test
    public void radioTabSearchFiltersByNameAndCloseClearsIt() {
        View radio = page(startHome(), 0);
        // Mixed case and a trailing space in the query still match the two Talk stations.
        assertSearch(radio, "tALK ", Arrays.asList("Lilongwe Talk FM", "Nkhata Bay Talk Radio"), stations.size());
        assertEquals("", text(radio, R.id.impl_search));
        assertEquals(View.VISIBLE, radio.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void rowHeartsAddAndRemoveFavouritesListedInTheFavoritesTabWithSearch() {
        HomeActivity home = startHome();
        View favorites = page(home, 2);
        // An empty Favorites tab shows its message instead of a list.
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.txt_favorite).getVisibility());
        assertEquals(View.GONE, favorites.findViewById(R.id.recycler_view).getVisibility());

        View radio = page(home, 0);
        for (String name : new String[]{"Zomba Gospel Voice", "Capital Praise FM"}) {
            // The empty heart stores the station in the favourites table under its name.
            tap(row(radio, R.id.recycler_view, name).findViewById(R.id.img_unfavorite));
            assertTrue(DatabaseHelper.getInstance(app).checkIfFavoriteExist(name));
            assertEquals(View.VISIBLE, row(radio, R.id.recycler_view, name).findViewById(R.id.img_favorite).getVisibility());
        }
        // Leaving the tab first makes the next selection reload Favorites.
        page(home, 0);
        // The Favorites tab reloads each time it is selected.
        favorites = page(home, 2);
        assertEquals(View.GONE, favorites.findViewById(R.id.txt_favorite).getVisibility());
        // Newest first.
        assertEquals(Arrays.asList("Capital Praise FM", "Zomba Gospel Voice"), names(favorites, R.id.recycler_view));
        assertSearch(favorites, "zomba", Arrays.asList("Zomba Gospel Voice"), 2);
        // Taps that land while a search replaces the list, before its rows are laid out again, do
        // nothing.
        View first = rows(favorites, R.id.recycler_view).get(0);
        String title = barTitle(home);
        ((EditText) favorites.findViewById(R.id.impl_search)).setText("zomba");
        first.performClick();
        first.findViewById(R.id.img_favorite).performClick();
        idle(0);
        // The bar title is unchanged, so the row tap did not select a station.
        assertEquals(title, barTitle(home));
        // Capital Praise FM is still a favourite, so the heart tap did not remove it.
        assertTrue(DatabaseHelper.getInstance(app).checkIfFavoriteExist("Capital Praise FM"));
        tap(favorites.findViewById(R.id.img_close));

        // Removing works from the Favorites tab's filled heart and from the Radio tab's filled
        // heart alike.
        tap(row(favorites, R.id.recycler_view, "Zomba Gospel Voice").findViewById(R.id.img_favorite));
        assertFalse(DatabaseHelper.getInstance(app).checkIfFavoriteExist("Zomba Gospel Voice"));
        tap(row(radio, R.id.recycler_view, "Capital Praise FM").findViewById(R.id.img_favorite));
        assertFalse(DatabaseHelper.getInstance(app).checkIfFavoriteExist("Capital Praise FM"));
        page(home, 0);
        assertEquals(View.VISIBLE, page(home, 2).findViewById(R.id.txt_favorite).getVisibility());
        // Every database cursor opened along the way has been closed.
        assertEquals(0, openCursors());
    }

    @Test
    public void homeBarHeartTogglesTheCurrentStationsFavourite() {
        HomeActivity home = startHome();
        String name = stations.get(0).getName();
        // Tapping a row makes that station the current one.
        tap(row(page(home, 0), R.id.recycler_view, name));
        // A heart on another station's row leaves the current station in place.
        tap(row(page(home, 0), R.id.recycler_view, stations.get(1).getName()).findViewById(R.id.img_unfavorite));
        assertEquals(name, barTitle(home));
        // Selecting a station also stores it as the most recent one.
        assertSameStation(stations.get(0), SharedPreferenceManager.readRecentModel("recent_radio", null));
        assertSameStation(stations.get(0), (RadioModel) playerIntent(home, home.findViewById(R.id.layout_player)).getParcelableExtra("EXTRA_RADIODATA_MODEL"));
        View bar = home.findViewById(R.id.retv_bootom_layout);
        tap(bar.findViewById(R.id.layout_favorite));
        assertTrue(DatabaseHelper.getInstance(app).checkIfFavoriteExist(name));
        // The bar heart turns red once the current station is a favourite, and white again once it
        // is removed.
        assertEquals(R.drawable.new_ic_favorite_red, background(bar.findViewById(R.id.img_favorite)));
        tap(bar.findViewById(R.id.layout_favorite));
        assertFalse(DatabaseHelper.getInstance(app).checkIfFavoriteExist(name));
        assertEquals(R.drawable.new_ic_favorite_white, background(bar.findViewById(R.id.img_favorite)));
    }

    @Test
    public void favouritesAndRecentsKeepAtMost200RowsDroppingTheOldest() {
        HomeActivity home = startHome();
        DatabaseHelper db = DatabaseHelper.getInstance(app);
        // Fills both tables to their 200-row limit before the app adds a row.
        for (int i = 0; i < 200; i++) {
            db.InsertFavoriteItemMaxCheck("old" + i, "Talk", "http://x/" + i, "", "true");
            db.InsertRecentItemMaxCheck("old" + i, "Talk", "http://x/" + i, "", "false");
        }
        View radio = page(home, 0);
        String name = stations.get(0).getName();
        // The heart adds a favourite and the row tap adds a recent entry, so each table takes a
        // 201st row.
        tap(row(radio, R.id.recycler_view, name).findViewById(R.id.img_unfavorite));
        tap(row(radio, R.id.recycler_view, name));
        for (String table : new String[]{"Favorite", "Recent"}) {
            // Ordering by ID lists the oldest rows first.
            Cursor rows = db.getReadableDatabase().rawQuery("SELECT NAME FROM " + table + "_list_table ORDER BY ID", null);
            assertEquals(table, 200, rows.getCount());
            rows.moveToFirst();
            // 200 + 1 rows trimmed to 200 drops old0, so old1 is now the oldest and the new
            // station the newest.
            assertEquals(table, "old1", rows.getString(0));
            rows.moveToLast();
            assertEquals(table, name, rows.getString(0));
            rows.close();
        }
    }

    @Test
    public void aStoredStationWithoutUrlIsLeftOutAndOneWithoutCategoryOrNameShows() {
        HomeActivity home = startHome();
        tap(row(page(home, 0), R.id.recycler_view, stations.get(0).getName()).findViewById(R.id.img_unfavorite));
        reloadStations(home, new RadioModel("10", "Silent FM", "Talk", "", "", false),
                new RadioModel("11", "Chitipa FM", null, "http://stream.example.com/chitipa", "", false),
                new RadioModel("12", null, "Talk", "http://stream.example.com/nameless", "", false));
        View radio = page(home, 0);
        List<String> names = names(radio, R.id.recycler_view);
        // Two stations more, not three: the one with an empty URL is not listed.
        assertEquals(stations.size() + 2, names.size());
        // The station with a null name shows an empty name.
        assertTrue(names.contains(""));
        assertFalse(names.contains("Silent FM"));
        // A null category is shown as "All Category".
        assertEquals("All Category", text(row(radio, R.id.recycler_view, "Chitipa FM"), R.id.txt_category));
    }
}
