/*
 * Covers the Categories tab, page 1 of the home pager. It lists the category names it builds from
 * the stored stations, and tapping one swaps in a second list holding that category's stations.
 * Tests reach the tab through page(), which taps it and returns the page fragment's view. They
 * read rows by their shown name through AppTest's names and row helpers, which lay a list out tall
 * enough that every row exists. Hearts set on the Radio tab and stations added by reloadStations
 * appear here, so those steps come before the page is read.
 */
package com.jalmelix.radio;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.jalmelix.radio.adapters.RadioModel;
import com.jalmelix.radio.base.DatabaseHelper;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.screens.HomeActivity;
import com.jalmelix.radio.screens.SplashActivity;
import com.jalmelix.radio.utils.CustomWidgets.spottedprogress.SpotsDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CategoriesTest extends AppTest {

    @Test
    public void categoriesGroupTheStationsBlankUnderAllWithSearch() {
        View categories = page(startHome(), 1);
        // Names are sorted first because only the set of categories is checked, not their order.
        assertEquals(Arrays.asList("All", "Gospel", "Music", "News", "Talk"), sorted(names(categories, R.id.recycler_view)));
        // "mu" matches only Music, and after the close button all 5 categories must return.
        assertSearch(categories, "mu", Arrays.asList("Music"), 5);
        assertEquals(View.VISIBLE, categories.findViewById(R.id.recycler_view).getVisibility());
        // Erasing a query that matched nothing brings every category back.
        EditText search = categories.findViewById(R.id.impl_search);
        search.setText("jazz");
        // Clearing the text alone, without the close button, must restore the hidden list.
        search.setText("");
        assertEquals(View.VISIBLE, categories.findViewById(R.id.recycler_view).getVisibility());
        assertEquals(5, names(categories, R.id.recycler_view).size());
        tap(row(categories, R.id.recycler_view, "All"));
        // Tapping All lists its stations in the second list; it holds a single shipped station,
        // not every station.
        assertEquals(Arrays.asList("Warm Heart Community Radio"), names(categories, R.id.recycler_category_type));
    }

    @Test
    public void aCategoryShowsItsStationsWithFavouritesMarkedSearchPlayAndBack() {
        HomeActivity home = startHome();
        // The heart is set on the Radio tab first, so the Gospel list must show this station with
        // the filled heart and the other with the empty one.
        tap(row(page(home, 0), R.id.recycler_view, "Capital Praise FM").findViewById(R.id.img_unfavorite));
        View categories = page(home, 1);
        tap(row(categories, R.id.recycler_view, "Gospel"));
        // The category list and the station list are two panels of one page: opening a category
        // hides the first and shows the second.
        assertEquals(View.GONE, categories.findViewById(R.id.retv_category_list).getVisibility());
        assertEquals(View.VISIBLE, categories.findViewById(R.id.retv_category_type).getVisibility());
        assertEquals(Arrays.asList("Capital Praise FM", "Zomba Gospel Voice"), sorted(names(categories, R.id.recycler_category_type)));
        assertEquals(View.VISIBLE, row(categories, R.id.recycler_category_type, "Capital Praise FM").findViewById(R.id.img_favorite).getVisibility());
        assertEquals(View.VISIBLE, row(categories, R.id.recycler_category_type, "Zomba Gospel Voice").findViewById(R.id.img_unfavorite).getVisibility());

        EditText search = categories.findViewById(R.id.impl_search_category_type);
        // An upper-case query still matches, so the station filter ignores case.
        search.setText("ZOMBA");
        assertEquals(Arrays.asList("Zomba Gospel Voice"), names(categories, R.id.recycler_category_type));
        search.setText("jazz");
        assertEquals(View.GONE, categories.findViewById(R.id.recycler_category_type).getVisibility());
        // A query with no match hides the list and shows the detail text in its place; an empty
        // query reverses both.
        assertEquals(View.VISIBLE, categories.findViewById(R.id.txt_category_detail).getVisibility());
        search.setText("");
        assertEquals(View.VISIBLE, categories.findViewById(R.id.recycler_category_type).getVisibility());
        assertEquals(View.GONE, categories.findViewById(R.id.txt_category_detail).getVisibility());
        assertEquals(2, names(categories, R.id.recycler_category_type).size());
        search.setText("jazz");
        // The type list has its own close icon; with an unmatched query it brings back both
        // stations.
        tap(categories.findViewById(R.id.img_type_close));
        assertEquals(2, names(categories, R.id.recycler_category_type).size());

        // A row tap plays the station: the bar shows its name and a recent entry is stored at
        // once. The status reaches PLAYING only after the 100 ms buffering that AppTest gives each
        // stream, hence the 200 ms idle.
        tap(row(categories, R.id.recycler_category_type, "Zomba Gospel Voice"));
        assertEquals("Zomba Gospel Voice", barTitle(home));
        assertTrue(DatabaseHelper.getInstance(app).checkIfRecentExist("Zomba Gospel Voice"));
        idle(200);
        assertEquals(PLAYING, service.getStatus());

        // The back icon swaps the panels back to the category list.
        tap(categories.findViewById(R.id.layout_img_type_back));
        assertEquals(View.VISIBLE, categories.findViewById(R.id.retv_category_list).getVisibility());
        assertEquals(View.GONE, categories.findViewById(R.id.retv_category_type).getVisibility());
    }

    @Test
    public void aStationWithoutCategoryIsGroupedUnderAllCategoryAndOneWithoutNameIsListed() {
        HomeActivity home = startHome();
        tap(row(page(home, 0), R.id.recycler_view, "Lilongwe Talk FM").findViewById(R.id.img_unfavorite));
        // Station 10 has a null category and station 11 a null name, both added on top of the
        // shipped list before the tab is read again.
        reloadStations(home, new RadioModel("10", "Chitipa FM", null, "http://stream.example.com/chitipa", "", false),
                new RadioModel("11", null, "Talk", "http://stream.example.com/nameless", "", false));
        View categories = page(home, 1);
        // A null category lands under an "All Category" row, separate from the "All" row.
        tap(row(categories, R.id.recycler_view, "All Category"));
        assertEquals(Arrays.asList("Chitipa FM"), names(categories, R.id.recycler_category_type));
        tap(categories.findViewById(R.id.layout_img_type_back));
        tap(row(categories, R.id.recycler_view, "Talk"));
        // The nameless station is listed with empty text, which sorts first; the hearted Lilongwe
        // station stays in the list.
        assertEquals(Arrays.asList("", "Lilongwe Talk FM", "Nkhata Bay Talk Radio"), sorted(names(categories, R.id.recycler_category_type)));
    }

    @Test
    public void withNoStoredStationsCategoriesShowNoLoaderAndTheCloseIconDoesNothing() {
        // startHome is bypassed so that the stored list can be removed between the splash screen
        // and home, under the same key that reloadStations reads.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(2000);
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("fetch_radio_list").commit();
        // Counts the dialogs shown so far, so that only dialogs opened after this point are
        // checked for a showing loader.
        int splashDialogs = ShadowDialog.getShownDialogs().size();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        View categories = page(home, 1);
        for (Dialog dialog : ShadowDialog.getShownDialogs().subList(splashDialogs, ShadowDialog.getShownDialogs().size())) {
            assertFalse(dialog instanceof SpotsDialog && dialog.isShowing());
        }
        tap(categories.findViewById(R.id.img_close));
        // The close icon on an empty tab leaves the list with no rows and throws nothing.
        assertEquals(0, ((RecyclerView) categories.findViewById(R.id.recycler_view)).getChildCount());
    }

    /**
     * Sorts the given list in place and returns it; names() builds a new list on each call, so
     * nothing else shares it.
     */
    private static List<String> sorted(List<String> names) {
        Collections.sort(names);
        return names;
    }
}
