/*
 * Tests SplashActivity's start path. Splash stores the station list in preferences under
 * "fetch_radio_list" and opens Home two seconds later. A permission check comes first: a denied
 * permission leads to a request with code 10, a rationale dialog, or a new request after a
 * refusal, and an offline start stops at a dialog. Permission answers go through the shadow's
 * pending for-result intent: answer consumes the request and returns the grant results that
 * results builds. homeStarts drains the started intents to count how often Home was opened.
 */
package com.jalmelix.radio;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.jalmelix.radio.adapters.RadioListModel;
import com.jalmelix.radio.base.SharedPreferenceManager;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.screens.HomeActivity;
import com.jalmelix.radio.screens.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    /**
     * Same values as PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED.
     */
    private static final int GRANTED = 0;
    private static final int DENIED = -1;

    @Test
    public void launcherLoadsTheStationListAndOpensHomeAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        RadioListModel stored = SharedPreferenceManager.readFetchListModel("fetch_radio_list", null);
        assertEquals(stations.size(), stored.getRadioList().size());
        // Home must not open before the two seconds have passed.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(2000);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingPermissionIsRequestedAndTheGrantLoadsTheList() {
        // Denying one permission is enough to make Splash send its request.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(10, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        idle(2000);
        // While the request is unanswered, the list is not stored, even after the usual two
        // seconds.
        assertFalse(listStored());

        // The system's permission screen covers Splash until the user answers.
        controller.pause();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        answer(splash, results(GRANTED, GRANTED, GRANTED));
        controller.resume();
        // The list is stored once Splash resumes after the grant.
        assertTrue(listStored());
        idle(2100); // Home opens two seconds after loading ends (a frame after the grant)
        // Exactly one Home start, so a grant followed by a resume does not open Home twice.
        assertEquals(1, homeStarts(splash));
    }

    @Test
    public void onlyTheFirstThreeGrantsCountAndARefusalAsksAgain() {
        // Both permissions are denied, yet only a refusal among the first three results stops the
        // load.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.RECORD_AUDIO);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A refusal of WIFI_STATE (3rd), then a cancelled request (no results).
        for (int[] refused : new int[][]{results(GRANTED, GRANTED, DENIED), null}) {
            answer(splash, refused);
            // Peeking leaves the new request pending, so the next answer can consume it.
            assertNotNull(shadowOf(splash).peekNextStartedActivityForResult());
            assertFalse(listStored());
        }
        // RECORD_AUDIO (4th) is still refused, yet the station list loads.
        answer(splash, results(GRANTED, GRANTED, GRANTED, DENIED));
        assertTrue(listStored());
    }

    @Test
    public void rationaleDialogAllowButtonRequestsThePermissions() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        // With the rationale flag set, Splash shows its own dialog and holds back the system
        // request.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No system request is sent before the user taps Allow.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please Grant those permissions", text(dialog, R.id.txt_title));
        assertEquals("Allow", text(dialog, R.id.btn_next));

        tap(dialog.findViewById(R.id.btn_next));
        assertFalse(dialog.isShowing());
        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(10, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
    }

    @Test
    public void withoutConnectionSplashShowsTheNoInternetDialogAndStays() {
        goOffline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = latestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.no_internet), text(dialog, R.id.txt_msg));
        // The no-internet dialog has no Cancel button, so the user cannot move past it.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        idle(2000);
        assertFalse(listStored());
        // Offline, Home is never opened, even after the usual delay.
        assertEquals(0, homeStarts(splash));
    }

    private boolean listStored() {
        // Only checks that the key is present, not what is stored under it.
        return PreferenceManager.getDefaultSharedPreferences(app).contains("fetch_radio_list");
    }

    /** Answers Splash's pending permission request as the system's permission screen does. */
    private static void answer(SplashActivity splash, int[] results) {
        // This consumes the pending request, so each answer needs a request of its own.
        Intent request = shadowOf(splash).getNextStartedActivityForResult().intent;
        // A null result stands for a cancelled request that returns no grant results.
        Intent answer = results == null ? null : new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", PERMISSIONS)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // The extras carry the names and results that the platform's permission screen returns
        // with its answer.
        shadowOf(splash).receiveResult(request, Activity.RESULT_OK, answer);
    }

    /** How many times Splash has opened Home. */
    private static int homeStarts(SplashActivity splash) {
        int starts = 0;
        // Every started intent is drained, so a later call counts only new starts; permission
        // requests with no component are skipped.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && HomeActivity.class.getName().equals(next.getComponent().getClassName())) {
                starts++;
            }
        }
        return starts;
    }

    /** Grant results for the six permissions, in the order Splash requests them; the rest granted. */
    private static int[] results(int... first) {
        // copyOf pads with zeros, which means GRANTED; with six permissions, results(GRANTED,
        // GRANTED, DENIED) gives [0, 0, -1, 0, 0, 0].
        return Arrays.copyOf(first, PERMISSIONS.length);
    }
}
