package com.jalmelix.radio;

import android.app.ActivityThread;
import android.app.Instrumentation;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalmelix.radio.adapters.RadioListModel;
import com.jalmelix.radio.adapters.RadioModel;
import com.jalmelix.radio.base.DatabaseHelper;
import com.jalmelix.radio.base.SharedPreferenceManager;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.screens.HomeActivity;
import com.jalmelix.radio.screens.PlayerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StationListTest extends AppTest {

    @Test
    public void radioTabShowsEveryStationWithCategoryLogoOrInitialsAndHeart() {
        View radio = page(startHome(), 0);
        List<String> expected = new ArrayList<>();
        for (RadioModel station : stations) {
            expected.add(station.getName());
        }
        assertEquals(expected, names(radio, R.id.recycler_view));
        View talk = row(radio, R.id.recycler_view, "Lilongwe Talk FM");
        assertEquals("Talk", text(talk, R.id.txt_category));
        assertEquals(View.VISIBLE, talk.findViewById(R.id.img_logo).getVisibility());
        assertEquals(View.GONE, talk.findViewById(R.id.txt_alpha_name).getVisibility());
        assertEquals(View.VISIBLE, talk.findViewById(R.id.img_unfavorite).getVisibility());
        assertEquals(View.GONE, talk.findViewById(R.id.img_favorite).getVisibility());
        assertEquals("All Category", text(row(radio, R.id.recycler_view, "Warm Heart Community Radio"), R.id.txt_category));
        View noLogo = row(radio, R.id.recycler_view, "Mzuzu Hits Radio");
        assertEquals(View.GONE, noLogo.findViewById(R.id.img_logo).getVisibility());
        assertEquals(View.VISIBLE, noLogo.findViewById(R.id.txt_alpha_name).getVisibility());
        assertEquals("MH", text(noLogo, R.id.txt_alpha_name));
    }

    @Test
    public void radioTabSearchFiltersByNameAndCloseClearsIt() {
        View radio = page(startHome(), 0);
        EditText search = radio.findViewById(R.id.impl_search);
        search.setText("tALK ");
        assertEquals(Arrays.asList("Lilongwe Talk FM", "Nkhata Bay Talk Radio"), names(radio, R.id.recycler_view));
        search.setText("jazz");
        assertEquals(View.GONE, radio.findViewById(R.id.recycler_view).getVisibility());
        tap(radio.findViewById(R.id.img_close));
        assertEquals("", search.getText().toString());
        assertEquals(View.VISIBLE, radio.findViewById(R.id.recycler_view).getVisibility());
        assertEquals(stations.size(), names(radio, R.id.recycler_view).size());
    }

    @Test
    public void tappingAStationPlaysItInTheBottomBarAddsItToRecentsAndCarriesItWholeToThePlayer() {
        HomeActivity home = startHome();
        RadioModel station = stations.get(1);
        tap(row(page(home, 0), R.id.recycler_view, station.getName()));
        View bar = home.findViewById(R.id.retv_bootom_layout);
        assertEquals(station.getName(), text(bar, R.id.txt_radio_title));
        assertTrue(DatabaseHelper.getInstance(app).checkIfRecentExist(station.getName()));
        idle(200);
        assertEquals(PLAYING, service.getStatus());
        assertSameStation(station, SharedPreferenceManager.readRecentModel("recent_radio", null));
        tap(bar.findViewById(R.id.layout_player));
        Intent player = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertSameStation(station, (RadioModel) player.getParcelableExtra("EXTRA_RADIODATA_MODEL"));
    }

    @Test
    public void rowHeartsAddAndRemoveFavouritesListedInTheFavoritesTabWithSearch() {
        HomeActivity home = startHome();
        View favorites = page(home, 2);
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.txt_favorite).getVisibility());
        assertEquals(View.GONE, favorites.findViewById(R.id.recycler_view).getVisibility());

        View radio = page(home, 0);
        for (String name : new String[]{"Zomba Gospel Voice", "Capital Praise FM"}) {
            tap(row(radio, R.id.recycler_view, name).findViewById(R.id.img_unfavorite));
            assertTrue(DatabaseHelper.getInstance(app).checkIfFavoriteExist(name));
            assertEquals(View.VISIBLE, row(radio, R.id.recycler_view, name).findViewById(R.id.img_favorite).getVisibility());
        }
        page(home, 0);
        // The Favorites tab reloads each time it is selected.
        favorites = page(home, 2);
        assertEquals(View.GONE, favorites.findViewById(R.id.txt_favorite).getVisibility());
        // Newest first.
        assertEquals(Arrays.asList("Capital Praise FM", "Zomba Gospel Voice"), names(favorites, R.id.recycler_view));
        EditText search = favorites.findViewById(R.id.impl_search);
        search.setText("zomba");
        assertEquals(Arrays.asList("Zomba Gospel Voice"), names(favorites, R.id.recycler_view));
        search.setText("jazz");
        assertEquals(View.GONE, favorites.findViewById(R.id.recycler_view).getVisibility());
        tap(favorites.findViewById(R.id.img_close));
        assertEquals(2, names(favorites, R.id.recycler_view).size());

        tap(row(favorites, R.id.recycler_view, "Zomba Gospel Voice").findViewById(R.id.img_favorite));
        assertFalse(DatabaseHelper.getInstance(app).checkIfFavoriteExist("Zomba Gospel Voice"));
        tap(row(radio, R.id.recycler_view, "Capital Praise FM").findViewById(R.id.img_favorite));
        assertFalse(DatabaseHelper.getInstance(app).checkIfFavoriteExist("Capital Praise FM"));
        page(home, 0);
        assertEquals(View.VISIBLE, page(home, 2).findViewById(R.id.txt_favorite).getVisibility());
    }

    @Test
    public void homeBarHeartTogglesTheCurrentStationsFavourite() {
        HomeActivity home = startHome();
        String name = stations.get(0).getName();
        tap(row(page(home, 0), R.id.recycler_view, name));
        View bar = home.findViewById(R.id.retv_bootom_layout);
        tap(bar.findViewById(R.id.layout_favorite));
        assertTrue(DatabaseHelper.getInstance(app).checkIfFavoriteExist(name));
        assertTrue(shows(bar.findViewById(R.id.img_favorite), R.drawable.new_ic_favorite_red));
        tap(bar.findViewById(R.id.layout_favorite));
        assertFalse(DatabaseHelper.getInstance(app).checkIfFavoriteExist(name));
        assertTrue(shows(bar.findViewById(R.id.img_favorite), R.drawable.new_ic_favorite_white));
    }

    @Test
    public void favouritesAndRecentsKeepAtMost200RowsDroppingTheOldest() {
        HomeActivity home = startHome();
        DatabaseHelper db = DatabaseHelper.getInstance(app);
        for (int i = 0; i < 200; i++) {
            db.InsertFavoriteItemMaxCheck("old" + i, "Talk", "http://x/" + i, "", "true");
            db.InsertRecentItemMaxCheck("old" + i, "Talk", "http://x/" + i, "", "false");
        }
        View radio = page(home, 0);
        String name = stations.get(0).getName();
        tap(row(radio, R.id.recycler_view, name).findViewById(R.id.img_unfavorite));
        tap(row(radio, R.id.recycler_view, name));
        for (String table : new String[]{"Favorite", "Recent"}) {
            Cursor rows = db.getReadableDatabase().rawQuery("SELECT NAME FROM " + table + "_list_table ORDER BY ID", null);
            assertEquals(table, 200, rows.getCount());
            rows.moveToFirst();
            assertEquals(table, "old1", rows.getString(0));
            rows.moveToLast();
            assertEquals(table, name, rows.getString(0));
            rows.close();
        }
    }

    @Test
    public void aStoredStationWithoutUrlIsLeftOutAndOneWithoutCategoryShowsAllCategory() {
        HomeActivity home = startHome();
        reloadStations(home, new RadioModel("10", "Silent FM", "Talk", "", "", false),
                new RadioModel("11", "Chitipa FM", null, "http://stream.example.com/chitipa", "", false));
        View radio = page(home, 0);
        List<String> names = names(radio, R.id.recycler_view);
        assertEquals(stations.size() + 1, names.size());
        assertFalse(names.contains("Silent FM"));
        assertEquals("All Category", text(row(radio, R.id.recycler_view, "Chitipa FM"), R.id.txt_category));
    }

    /** Taps the tab at index, as a user selects it, and returns that page's view. */
    static View page(HomeActivity home, int index) {
        ViewGroup strip = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tablayout)).getChildAt(0);
        tap(strip.getChildAt(index));
        ViewPager pager = home.findViewById(R.id.viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The rows of a list, laid out tall enough that every row is on screen. */
    static List<View> rows(View root, int listId) {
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
    static List<String> names(View root, int listId) {
        List<String> names = new ArrayList<>();
        for (View row : rows(root, listId)) {
            names.add(text(row, row.findViewById(R.id.txt_name) != null ? R.id.txt_name : R.id.txt_category_name));
        }
        return names;
    }

    static View row(View root, int listId, String name) {
        int index = names(root, listId).indexOf(name);
        assertTrue("no row " + name, index >= 0);
        return rows(root, listId).get(index);
    }

    static boolean shows(View view, int drawableId) {
        return ContextCompat.getDrawable(view.getContext(), drawableId).getConstantState()
                .equals(view.getBackground().getConstantState());
    }

    static void assertSameStation(RadioModel expected, RadioModel actual) {
        assertEquals(Arrays.asList(expected.getId(), expected.getName(), expected.getCategory(), expected.getUrl(), expected.getLogo()),
                Arrays.asList(actual.getId(), actual.getName(), actual.getCategory(), actual.getUrl(), actual.getLogo()));
    }

    /** Stores the shipped list plus the extra stations, then leaves home and returns to it. */
    static void reloadStations(HomeActivity home, RadioModel... extra) {
        RadioListModel list = SharedPreferenceManager.readFetchListModel("fetch_radio_list", null);
        list.getRadioList().addAll(Arrays.asList(extra));
        SharedPreferenceManager.writeFetchListModel("fetch_radio_list", list);
        Instrumentation instrumentation = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        instrumentation.callActivityOnPause(home);
        instrumentation.callActivityOnResume(home);
        idle(0);
    }
}
