/*
 * Drives HomeActivity through the host that AppTest prepares. Each test starts the app with
 * startHome and reaches a screen through a drawer item or a tapped view. It then checks the
 * intents the activity started, the dialogs and toasts it showed, or the views inside the fragment
 * container. The private helpers all read the home field, so a test must assign it before calling
 * open, back, screen, started or shows. Robolectric queues started intents, and each started()
 * call removes the next one, or returns null when the queue is empty.
 */
package com.jalmelix.radio;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.screens.ContactUsFragment;
import com.jalmelix.radio.screens.HomeActivity;
import com.jalmelix.radio.screens.OtherAppFragment;
import com.jalmelix.radio.utils.AppConfig;
import com.jalmelix.radio.utils.CustomWidgets.TabLayoutPagerAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's share, rate and about screens, their mail labels and their banners. */
public class AboutTest extends AppTest {

    /**
     * Activity under test, shared by the helpers below; JUnit builds a new test instance per test
     * method, so no test sees another's activity.
     */
    private HomeActivity home;

    @Test
    public void drawerShareAppOffersTheAppNameAndCountryInAChooser() {
        home = startHome();
        openDrawerItem(home, R.id.nav_shareapp);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Application Name : Radio Malawi, Malawi"));
        // Sharing opens no screen in the container, so it stays hidden.
        assertEquals(View.GONE, screen().getVisibility());
    }

    @Test
    public void drawerRateUsAsksThenOpensTheStoreOrToastsWithoutOne() {
        home = startHome();
        openDrawerItem(home, R.id.nav_rateus);
        // The rate action asks first in a dialog, and only its confirm button starts anything.
        Dialog dialog = latestDialog();
        assertEquals("Rate this app", text(dialog, R.id.txt_title));
        tap(dialog.findViewById(R.id.btn_next));
        assertFalse(dialog.isShowing());
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.jalmelix.radio.country_malawi", store.getDataString());

        shadowOf(app).checkActivities(true); // no store app: nothing handles market://
        openDrawerItem(home, R.id.nav_rateus);
        tap(latestDialog().findViewById(R.id.btn_next));
        // With activity checking on, Robolectric rejects an intent no activity resolves, so
        // nothing is queued and the app falls back to a toast.
        assertNull(started());
        assertEquals("Please try after some time", lastToast());
    }

    @Test
    public void aboutCardsOpenTheirScreensAndBackReturnsToTheCardsThenHome() {
        home = startHome();
        openDrawerItem(home, R.id.nav_about_app);
        assertEquals(View.VISIBLE, screen().getVisibility());
        // Each pair is a card's view id and a string resource its detail screen must show; the
        // loop opens every card from the same card list.
        int[][] cards = {{R.id.card_about_us, R.string.about_us_text}, {R.id.card_about_app, R.string.about_app_text},
                {R.id.card_privacypolicy, R.string.privacy_policy_text}, {R.id.card_termsandcondition, R.string.tandc_page_text}};
        for (int[] card : cards) {
            open(card[0]);
            // The detail screen replaces the card list in the container, so the about-us card is
            // no longer found there.
            assertNull(screen().findViewById(R.id.card_about_us));
            assertTrue(shows(card[1]));
            // Each screen's mail label reaches the mail helper.
            open(R.id.lbl_mail_id);
            assertEquals(Intent.ACTION_SEND, started().getAction());
            // Back pops the detail screen and brings the cards back, which the next pass of the
            // loop needs in order to tap its card.
            back();
            assertNotNull(screen().findViewById(R.id.card_about_us));
        }
        // This card adds no screen; it only starts a view intent for the list address in
        // AppConfig.
        open(R.id.card_other_apps);
        Intent link = started();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(AppConfig.OTHER_APPS_LIST, link.getDataString());
        // With no detail screen on top, one back press hides the container and shows the home
        // content again.
        back();
        assertEquals(View.GONE, screen().getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.retv_home_continer).getVisibility());
    }

    @Test
    public void termsTabsSwitchPagesByTapAndBySwipeEachWithAMailLabel() {
        home = startHome();
        openDrawerItem(home, R.id.nav_about_app);
        open(R.id.card_termsandcondition);
        ViewPager pager = screen().findViewById(R.id.privacy_policy_viewpager);
        // tabs() returns the strip inside the TabLayout, whose children are the individual tab
        // views in order.
        ViewGroup tabs = tabs(screen().findViewById(R.id.tab_privacypolicy));
        assertEquals("T&C", tabTitle(tabs, 0));
        assertEquals("FAQ", tabTitle(tabs, 1));

        tap(tabs.getChildAt(1));
        assertEquals(1, pager.getCurrentItem());
        // Full alpha marks the selected tab; HomeTest checks 0.6 for the others.
        assertEquals(1f, tabs.getChildAt(1).getAlpha(), 0);
        // Reaches the FAQ page's view through the pager adapter's fragment at index 1 so that its
        // own mail label can be tapped.
        View faq = ((TabLayoutPagerAdapter) pager.getAdapter()).getItem(1).getView();
        tap(faq.findViewById(R.id.lbl_mail_id));
        assertEquals(Intent.ACTION_SEND, started().getAction());

        // A swipe to the right, through the pager's own drag handling.
        pager.beginFakeDrag();
        // A rightward drag of 70% of the width, released with no fling, carries the pager back
        // from page 1 to page 0.
        pager.fakeDragBy(pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        // The settling scroll runs on the main looper, so the test idles it before reading the
        // current page.
        idle(500);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(1f, tabs.getChildAt(0).getAlpha(), 0);
        assertNotNull(((TabLayoutPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.lbl_mail_id));
    }

    @Test
    public void mailLabelSendsTheAddressAndDeviceDetails() {
        home = startHome();
        openDrawerItem(home, R.id.nav_about_app);
        open(R.id.card_about_us);
        open(R.id.lbl_mail_id);
        Intent mail = started();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body's labels are followed by two spaces, and the match is exact.
        assertTrue(body.contains("Device Brand :  " + Build.BRAND));
        assertTrue(body.contains("Android Version :  " + Build.VERSION.RELEASE));
    }

    @Test
    public void contactUsCardWithoutAMailAppShowsAToast() {
        home = startHome();
        openDrawerItem(home, R.id.nav_about_app);
        // Activity checking is turned on before the tap, so the mail intent finds no handler.
        shadowOf(app).checkActivities(true);
        open(R.id.card_contact_us);
        assertNull(started());
        assertEquals("There is no email client installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannersAskForAnAdAndScreensHandedToTheBackStackOpen() {
        home = startHome();
        // No ad server answers here; the listener shows showBannerAds ran loadAd on the banner.
        assertNotNull(((AdView) home.findViewById(R.id.ads_banner)).getAdListener());
        openDrawerItem(home, R.id.nav_about_app);
        // Fragments go straight to loadFragmentToBackStack rather than through a card, and idling
        // lets the transaction commit before the container is read.
        home.loadFragmentToBackStack(new OtherAppFragment());
        idle(500);
        WebView web = screen().findViewById(R.id.webView);
        // Robolectric's WebView shadow records the last URL passed to it without fetching
        // anything.
        assertEquals(AppConfig.OTHER_APPS_LIST, shadowOf(web).getLastLoadedUrl());

        home.loadFragmentToBackStack(new ContactUsFragment());
        idle(500);
        assertTrue(shows(R.string.contact_us_page_title));
        // The contact screen's own banner also has a listener, which shows that its ad load ran.
        assertNotNull(((AdView) screen().findViewById(R.id.ads_banner)).getAdListener());
    }

    /**
     * Taps a view inside the container, looked up at call time, then idles 500 ms so any fragment
     * transaction and posted work finish before the next lookup.
     */
    private void open(int viewId) {
        tap(screen().findViewById(viewId));
        idle(500);
    }

    /**
     * Back goes through the activity's own handler, which decides between popping a detail screen
     * and hiding the container.
     */
    private void back() {
        home.onBackPressed();
        idle(500);
    }

    /**
     * The container that holds the about screens; its visibility shows whether any of them is
     * open.
     */
    private View screen() {
        return home.findViewById(R.id.frag_container);
    }

    private Intent started() {
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * True when any view in the container has text containing the string; TextView matches ignore
     * case, so a longer text holding it also counts.
     */
    private boolean shows(int stringId) {
        ArrayList<View> found = new ArrayList<>();
        screen().findViewsWithText(found, app.getString(stringId), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
