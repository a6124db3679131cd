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

import org.junit.After;
import org.junit.Test;

import java.lang.reflect.Field;

import static com.jalmelix.radio.PlaybackTest.background;
import static com.jalmelix.radio.PlaybackTest.openPlayer;
import static com.jalmelix.radio.PlaybackTest.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaRecorder.STATE_RECORDING;
import static org.robolectric.shadows.ShadowMediaRecorder.STATE_RELEASED;

public class RecordingTest extends AppTest {

    @After
    public void enableClicksAgain() throws Exception {
        // ButterKnife ignores clicks until a runnable posted by the last one runs; the exit click
        // finishes the app first, so it never runs. A new process starts with clicks enabled.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** The recorder of the app's current recording (MediaRecording keeps it private). */
    private static MediaRecorder heldRecorder() throws Exception {
        Field instance = MediaRecording.class.getDeclaredField("instance");
        Field recorder = MediaRecording.class.getDeclaredField("myAudioRecorder");
        instance.setAccessible(true);
        recorder.setAccessible(true);
        return (MediaRecorder) recorder.get(instance.get(null));
    }

    /** Taps record, names the recording and saves; returns the recorder that started. */
    private static MediaRecorder record(View recordButton, String name) throws Exception {
        tap(recordButton);
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.impl_record_name)).setText(name);
        tap(dialog.findViewById(R.id.btn_next));
        return heldRecorder();
    }

    @Test
    public void recordWhilePlayingAsksANameThenStartsAndFinishesTheFile() throws Exception {
        HomeActivity home = startHome();
        View record = home.findViewById(R.id.layout_record);
        tap(record);
        assertEquals(app.getString(R.string.start_radio_first), lastToast());
        assertFalse(latestDialog() instanceof ErrorTwoButtonDialog);

        play(home, 0);
        tap(record);
        Dialog dialog = latestDialog();
        assertEquals("Name for recording", text(dialog.getWindow().getDecorView(), R.id.txt_title));
        EditText name = dialog.findViewById(R.id.impl_record_name);
        name.setText("   ");
        tap(dialog.findViewById(R.id.btn_next));
        assertEquals("Please enter name for recording", lastToast());
        assertTrue(dialog.isShowing());

        name.setText("Morning show");
        tap(dialog.findViewById(R.id.btn_next));
        assertFalse(dialog.isShowing());
        assertEquals(app.getString(R.string.recording_started), lastToast());
        MediaRecorder recorder = heldRecorder();
        assertEquals(STATE_RECORDING, shadowOf(recorder).getState());
        assertTrue(shadowOf(recorder).getOutputPath().contains("Morning show"));
        assertEquals(R.drawable.new_ic_stop_recording, background(home.findViewById(R.id.img_record)));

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
        MediaRecorder first = record(record, "first");
        tap(record);
        MediaRecorder second = record(record, "second");
        assertNotSame(first, second);
        assertEquals(STATE_RECORDING, shadowOf(second).getState());
        assertNotEquals(shadowOf(first).getOutputPath(), shadowOf(second).getOutputPath());

        home.onBackPressed();
        Dialog exit = latestDialog();
        assertEquals("Exit Application", text(exit.getWindow().getDecorView(), R.id.txt_title));
        tap(exit.findViewById(R.id.btn_next));
        assertEquals(STATE_RELEASED, shadowOf(second).getState());
        assertTrue(home.isFinishing());
    }

    @Test
    public void thePlayersRecordButtonStartsAndFinishesARecording() throws Exception {
        HomeActivity home = startHome();
        play(home, 0);
        PlayerActivity player = openPlayer(home);
        View record = player.findViewById(R.id.img_record);
        MediaRecorder recorder = record(record, "player");
        assertEquals(STATE_RECORDING, shadowOf(recorder).getState());
        assertEquals(R.drawable.new_ic_stop_recording, background(record));
        tap(record);
        assertEquals(app.getString(R.string.recording_successfully), lastToast());
        assertEquals(STATE_RELEASED, shadowOf(recorder).getState());
    }
}
