package com.jalmelix.radio;

import android.view.View;
import android.widget.EditText;

import com.jalmelix.radio.adapters.RadioModel;
import com.jalmelix.radio.base.DatabaseHelper;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.screens.HomeActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CategoriesTest extends AppTest {

    @Test
    public void categoriesGroupTheStationsBlankUnderAllWithSearch() {
        View categories = page(startHome(), 1);
        assertEquals(Arrays.asList("All", "Gospel", "Music", "News", "Talk"), sorted(names(categories, R.id.recycler_view)));
        assertSearch(categories, "mu", Arrays.asList("Music"), 5);
        assertEquals(View.VISIBLE, categories.findViewById(R.id.recycler_view).getVisibility());
        tap(row(categories, R.id.recycler_view, "All"));
        assertEquals(Arrays.asList("Warm Heart Community Radio"), names(categories, R.id.recycler_category_type));
    }

    @Test
    public void aCategoryShowsItsStationsWithFavouritesMarkedSearchPlayAndBack() {
        HomeActivity home = startHome();
        tap(row(page(home, 0), R.id.recycler_view, "Capital Praise FM").findViewById(R.id.img_unfavorite));
        View categories = page(home, 1);
        tap(row(categories, R.id.recycler_view, "Gospel"));
        assertEquals(View.GONE, categories.findViewById(R.id.retv_category_list).getVisibility());
        assertEquals(View.VISIBLE, categories.findViewById(R.id.retv_category_type).getVisibility());
        assertEquals(Arrays.asList("Capital Praise FM", "Zomba Gospel Voice"), sorted(names(categories, R.id.recycler_category_type)));
        assertEquals(View.VISIBLE, row(categories, R.id.recycler_category_type, "Capital Praise FM").findViewById(R.id.img_favorite).getVisibility());
        assertEquals(View.VISIBLE, row(categories, R.id.recycler_category_type, "Zomba Gospel Voice").findViewById(R.id.img_unfavorite).getVisibility());

        EditText search = categories.findViewById(R.id.impl_search_category_type);
        search.setText("ZOMBA");
        assertEquals(Arrays.asList("Zomba Gospel Voice"), names(categories, R.id.recycler_category_type));
        search.setText("jazz");
        assertEquals(View.GONE, categories.findViewById(R.id.recycler_category_type).getVisibility());
        assertEquals(View.VISIBLE, categories.findViewById(R.id.txt_category_detail).getVisibility());
        tap(categories.findViewById(R.id.img_type_close));
        assertEquals(2, names(categories, R.id.recycler_category_type).size());

        tap(row(categories, R.id.recycler_category_type, "Zomba Gospel Voice"));
        assertEquals("Zomba Gospel Voice", barTitle(home));
        assertTrue(DatabaseHelper.getInstance(app).checkIfRecentExist("Zomba Gospel Voice"));
        idle(200);
        assertEquals(PLAYING, service.getStatus());

        tap(categories.findViewById(R.id.layout_img_type_back));
        assertEquals(View.VISIBLE, categories.findViewById(R.id.retv_category_list).getVisibility());
        assertEquals(View.GONE, categories.findViewById(R.id.retv_category_type).getVisibility());
    }

    @Test
    public void aStationWithoutCategoryIsGroupedUnderAllCategory() {
        HomeActivity home = startHome();
        reloadStations(home, new RadioModel("10", "Chitipa FM", null, "http://stream.example.com/chitipa", "", false));
        View categories = page(home, 1);
        tap(row(categories, R.id.recycler_view, "All Category"));
        assertEquals(Arrays.asList("Chitipa FM"), names(categories, R.id.recycler_category_type));
    }

    private static List<String> sorted(List<String> names) {
        Collections.sort(names);
        return names;
    }
}
