package com.jalmelix.radio;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.jalmelix.radio.adapters.RadioModel;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.CommanData;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The shipped station list (res/raw/country_list) as CommanData.loadJSONFromAsset reads it at start. */
public class StationDataTest extends AppTest {

    @Test
    public void shippedListParsesAllNineStationsWithDistinctNamesUrlsAndLogosThatLoad() throws Exception {
        List<RadioModel> list = CommanData.loadJSONFromAsset(app).getRadioList();
        assertEquals(9, list.size());
        // Favourites and recents find a station by its name, playback by its URL.
        Set<String> seen = new HashSet<>();
        for (RadioModel station : list) {
            assertFalse(TextUtils.isEmpty(station.getName()));
            assertTrue(station.getUrl(), station.getUrl().startsWith("http"));
            assertTrue(seen.add(station.getName()) && seen.add(station.getUrl()));
            // A logo is an image shipped in the app's assets, or none (the row shows initials).
            if (!station.getLogo().isEmpty()) {
                String asset = station.getLogo().replace("file:///android_asset/", "");
                assertNotNull(station.getLogo(), BitmapFactory.decodeStream(app.getAssets().open(asset)));
            }
        }
    }

    @Test
    public void listLoadsOnlyForTheAppsCountryIgnoringCase() {
        assertEquals(9, CommanData.loadJSONFromAsset(appFor("MALAWI")).getRadioList().size());
        assertNull(CommanData.loadJSONFromAsset(appFor("Zambia")).getRadioList());
    }

    /** The app with its county_list_name string set to another country. */
    private Context appFor(String country) {
        Resources real = app.getResources();
        Resources resources = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == R.string.county_list_name ? country : super.getString(id);
            }
        };
        return new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
    }
}
