package com.jalmelix.radio;

import android.view.View;

import com.jalmelix.radio.adapters.RadioListModel;
import com.jalmelix.radio.base.SharedPreferenceManager;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.screens.HomeActivity;
import com.jalmelix.radio.screens.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void launcherLoadsTheStationListAndOpensHomeAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        RadioListModel stored = SharedPreferenceManager.readFetchListModel("fetch_radio_list", null);
        assertEquals(stations.size(), stored.getRadioList().size());
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(2000);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeShowsTheRadioTab() {
        HomeActivity home = startHome();
        assertNotNull(home.findViewById(R.id.viewpager));
        assertEquals(View.GONE, home.findViewById(R.id.frag_container).getVisibility());
    }
}
