/*
 * Checks both ways of setting the sleep timer: the drawer's sleep screen in HomeActivity and the
 * sleep dialog in PlayerActivity. Each test starts Home and plays station 0 first, so that there
 * is playback to stop. It then checks that Next with no duration chosen only shows a warning, and
 * that choosing five minutes leaves playback running until exactly the five-minute mark. Both
 * tests end in the same helper, which moves the clock and reads the service's status and the
 * play/pause icon.
 */
package com.jalmelix.radio;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.View;

import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.screens.HomeActivity;
import com.jalmelix.radio.screens.PlayerActivity;
import com.jalmelix.radio.screens.SleepTimeFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SleepTimerTest extends AppTest {

    @Test
    public void theDrawerSleepScreenReturnsHomeAndPausesAfterTheChosenTime() {
        HomeActivity home = startHome();
        play(home, 0);
        openDrawerItem(home, R.id.nav_sleeptime);
        View sleep = fragment(home, SleepTimeFragment.class).getView();
        // Nothing is selected yet, so Next must warn and leave the sleep screen in place.
        tap(sleep.findViewById(R.id.btn_next));
        assertEquals("Please select time duration", lastToast());
        assertEquals(View.VISIBLE, home.findViewById(R.id.frag_container).getVisibility());

        tap(sleep.findViewById(R.id.rdo_five));
        tap(sleep.findViewById(R.id.btn_next));
        // With a duration set, Next closes the fragment container and shows the home list again.
        assertEquals(View.GONE, home.findViewById(R.id.frag_container).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.retv_home_continer).getVisibility());
        assertPausesAfterFiveMinutes(home.findViewById(R.id.btn_play_pause));
    }

    @Test
    public void thePlayersSleepDialogPausesAfterTheChosenTime() {
        HomeActivity home = startHome();
        play(home, 0);
        PlayerActivity player = openPlayer(home, home.findViewById(R.id.retv_bootom_layout));
        tap(player.findViewById(R.id.img_sleeptime));
        Dialog dialog = latestDialog();
        // The dialog takes the screen's width and 80 % of its height.
        DisplayMetrics screen = app.getResources().getDisplayMetrics();
        assertEquals(screen.widthPixels, dialog.getWindow().getAttributes().width);
        // Multiplying before dividing keeps integer precision; a 1280-pixel-high screen gives 1280
        // * 80 / 100 = 1024.
        assertEquals(screen.heightPixels * 80 / 100, dialog.getWindow().getAttributes().height);
        tap(dialog.findViewById(R.id.btn_next));
        assertEquals("Please select time duration", lastToast());

        // The dialog is opened again and fetched afresh, so the next taps reach the newest
        // instance.
        tap(player.findViewById(R.id.img_sleeptime));
        dialog = latestDialog();
        tap(dialog.findViewById(R.id.rdo_five));
        tap(dialog.findViewById(R.id.btn_next));
        // Starting the timer closes the dialog.
        assertFalse(dialog.isShowing());
        assertPausesAfterFiveMinutes(player.findViewById(R.id.img_player_play_pause));
    }

    /** Checks the station plays until the five minutes chosen are up, then pauses, the button showing play. */
    private void assertPausesAfterFiveMinutes(View playPause) {
        // Five minutes is 5 * 60 * 1000 = 300000 ms; one second short of that, the station must
        // still be playing.
        idle(299000);
        assertEquals(PLAYING, service.getStatus());
        // The last second reaches the mark exactly, so the pause must happen at 300000 ms and not
        // before.
        idle(1000);
        assertEquals(PAUSED, service.getStatus());
        assertEquals(R.drawable.new_ic_play_white, background(playPause));
    }
}
