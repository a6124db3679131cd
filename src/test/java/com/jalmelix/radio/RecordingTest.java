/*
 * Checks recording of the playing stream from the home bar and from the player screen.
 * heldRecorder reads the private static instance of MediaRecording and its myAudioRecorder by
 * reflection, so each test can check the shadow MediaRecorder's state and output path. The tests
 * cover the name dialog and its blank-name check, stopping, a second recording, finishing the
 * recording on exit, and a recorder whose start throws, supplied by the BusyMicrophone shadow.
 */
package com.jalmelix.radio;

import android.app.Dialog;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.EditText;

import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.mediaPlayer.MediaRecording;
import com.jalmelix.radio.screens.HomeActivity;
import com.jalmelix.radio.screens.PlayerActivity;
import com.jalmelix.radio.utils.ErrorTwoButtonDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaRecorder.STATE_RECORDING;
import static org.robolectric.shadows.ShadowMediaRecorder.STATE_RELEASED;

public class RecordingTest extends AppTest {

    /** The recorder of the app's current recording (MediaRecording keeps it private). */
    private static MediaRecorder heldRecorder() throws Exception {
        // instance is static, so get(null) reads it, and setAccessible is needed for both private
        // fields; each call reads the current recorder, so calls made before and after a new
        // recording return different objects.
        Field instance = MediaRecording.class.getDeclaredField("instance");
        Field recorder = MediaRecording.class.getDeclaredField("myAudioRecorder");
        instance.setAccessible(true);
        recorder.setAccessible(true);
        return (MediaRecorder) recorder.get(instance.get(null));
    }

    @Test
    public void recordWhilePlayingAsksANameThenStartsAndFinishesTheFile() throws Exception {
        HomeActivity home = startHome();
        View record = home.findViewById(R.id.layout_record);
        tap(record);
        assertEquals(app.getString(R.string.start_radio_first), lastToast());
        // No two-button dialog came up; the check also passes when no dialog exists at all, since
        // null instanceof gives false.
        assertFalse(latestDialog() instanceof ErrorTwoButtonDialog);

        play(home, 0);
        tap(record);
        Dialog dialog = latestDialog();
        assertEquals("Name for recording", text(dialog, R.id.txt_title));
        EditText name = dialog.findViewById(R.id.impl_record_name);
        // A name made only of spaces is rejected with a toast, and the dialog stays open.
        name.setText("   ");
        tap(dialog.findViewById(R.id.btn_next));
        assertEquals("Please enter name for recording", lastToast());
        assertTrue(dialog.isShowing());

        // A real name closes the dialog and starts a recorder whose output path contains that
        // name, and the icon switches to stop.
        name.setText("Morning show");
        tap(dialog.findViewById(R.id.btn_next));
        assertFalse(dialog.isShowing());
        assertEquals(app.getString(R.string.recording_started), lastToast());
        MediaRecorder recorder = heldRecorder();
        assertEquals(STATE_RECORDING, shadowOf(recorder).getState());
        assertTrue(shadowOf(recorder).getOutputPath().contains("Morning show"));
        assertEquals(R.drawable.new_ic_stop_recording, background(home.findViewById(R.id.img_record)));

        // Tapping again finishes the recording: success toast, recorder released, start icon back.
        tap(record);
        assertEquals(app.getString(R.string.recording_successfully), lastToast());
        assertEquals(STATE_RELEASED, shadowOf(recorder).getState());
        assertEquals(R.drawable.new_ic_start_recording, background(home.findViewById(R.id.img_record)));
    }

    @Test
    public void aSecondRecordingGetsANewRecorderAndFileAndExitFinishesIt() throws Exception {
        HomeActivity home = startHome();
        play(home, 0);
        View record = home.findViewById(R.id.layout_record);
        record(record, "first");
        MediaRecorder first = heldRecorder();
        // This tap ends the first recording before the second one is named.
        tap(record);
        record(record, "second");
        MediaRecorder second = heldRecorder();
        // The second recording has its own recorder and its own file.
        assertNotSame(first, second);
        assertEquals(STATE_RECORDING, shadowOf(second).getState());
        assertNotEquals(shadowOf(first).getOutputPath(), shadowOf(second).getOutputPath());

        // Confirming the exit dialog releases the running recorder and finishes the activity.
        home.onBackPressed();
        Dialog exit = latestDialog();
        assertEquals("Exit Application", text(exit, R.id.txt_title));
        tap(exit.findViewById(R.id.btn_next));
        assertEquals(STATE_RELEASED, shadowOf(second).getState());
        assertTrue(home.isFinishing());
    }

    /** A microphone that another app holds: the recorder will not start. */
    @Implements(MediaRecorder.class)
    public static class BusyMicrophone extends ShadowMediaRecorder {
        @Implementation
        protected void start() {
            throw new RuntimeException("start failed.");
        }
    }

    @Test
    @Config(shadows = BusyMicrophone.class)
    public void aRecordingThatCannotStartSaysSoAndTheNextTapOffersANewOne() {
        HomeActivity home = startHome();
        play(home, 0);
        View record = home.findViewById(R.id.layout_record);
        record(record, "busy");
        // The failure toast shows and the icon stays at start, so the next tap offers the naming
        // dialog again rather than stopping.
        assertEquals(app.getString(R.string.recording_failed), lastToast());
        assertEquals(R.drawable.new_ic_start_recording, background(home.findViewById(R.id.img_record)));
        tap(record);
        assertTrue(latestDialog().isShowing());
        assertEquals("Name for recording", text(latestDialog(), R.id.txt_title));
    }

    @Test
    public void thePlayersRecordButtonStartsAndFinishesARecording() throws Exception {
        HomeActivity home = startHome();
        play(home, 0);
        PlayerActivity player = openPlayer(home, home.findViewById(R.id.retv_bootom_layout));
        // On the player the record view is the icon itself, so its background is checked directly.
        View record = player.findViewById(R.id.img_record);
        record(record, "player");
        MediaRecorder recorder = heldRecorder();
        assertEquals(STATE_RECORDING, shadowOf(recorder).getState());
        assertEquals(R.drawable.new_ic_stop_recording, background(record));
        tap(record);
        assertEquals(app.getString(R.string.recording_successfully), lastToast());
        assertEquals(STATE_RELEASED, shadowOf(recorder).getState());
    }
}
