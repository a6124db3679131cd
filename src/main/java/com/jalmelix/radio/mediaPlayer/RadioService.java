package com.jalmelix.radio.mediaPlayer;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import com.jalmelix.radio.adapters.RadioListModel;
import com.jalmelix.radio.adapters.RadioModel;
import com.jalmelix.radio.base.SharedPreferenceManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Plays one station stream at a time with MediaPlayer. Every status change is posted on the
 * default EventBus as a plain string and shown in the media notification.
 */
public class RadioService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    public static final String STOPFOREGROUND_ACTION = "com.jalmelix.radio.MediaPlayer.RadioService.STOPFOREGROUND_ACTION";

    // Actions of the notification buttons, spelled as MediaNotificationManager sends them
    private static final String ACTION_PLAY = "com.jalmelix.radio.MediaPlayer.RadioService.ACTION_PLAY";
    private static final String ACTION_PAUSE = "com.jalmelix.radio.MediaPlayer.RadioService.ACTION_PAUSE";
    private static final String ACTION_STOP = "com.jalmelix.radio.MediaPlayer.RadioService.ACTION_STOP";

    // Status strings the EventBus subscribers switch on
    private static final String IDLE = "PlaybackStatus_IDLE";
    private static final String LOADING = "PlaybackStatus_LOADING";
    private static final String PLAYING = "PlaybackStatus_PLAYING";
    private static final String PAUSED = "PlaybackStatus_PAUSED";
    private static final String STOPPED = "PlaybackStatus_STOPPED";
    private static final String ERROR = "PlaybackStatus_ERROR";

    private final IBinder binder = new LocalBinder();
    private MediaSessionCompat mediaSession;
    private MediaNotificationManager notificationManager;
    private MediaPlayer mediaPlayer;
    private String streamUrl;
    // Station shown in the notification; null when the URL matches no known station
    private RadioModel station;
    private String status = IDLE;

    public class LocalBinder extends Binder {
        public RadioService getService() {
            return RadioService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferenceManager.init(this);
        mediaSession = new MediaSessionCompat(this, "RadioService");
        mediaSession.setActive(true);
        notificationManager = new MediaNotificationManager(this, this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        if (ACTION_PLAY.equals(action) || ACTION_PAUSE.equals(action)) {
            playOrPause(streamUrl);
        } else if (ACTION_STOP.equals(action)) {
            releasePlayer();
            setStatus(STOPPED);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        mediaSession.release();
        super.onDestroy();
    }

    public String getStatus() {
        return status;
    }

    public MediaSessionCompat getMediaSession() {
        return mediaSession;
    }

    /**
     * The stream that plays is paused, the paused one resumes; any other URL (or the same one
     * after an error, a stop or while it still loads) is opened anew.
     */
    public void playOrPause(String url) {
        if (url.equals(streamUrl) && PLAYING.equals(status)) {
            mediaPlayer.pause();
            setStatus(PAUSED);
        } else if (url.equals(streamUrl) && PAUSED.equals(status) && mediaPlayer != null) {
            mediaPlayer.start();
            setStatus(PLAYING);
        } else {
            open(url);
        }
    }

    /**
     * Called by the trouble and sleep timers. Nothing is posted unless something plays or loads,
     * so a pause does not restart those timers again.
     */
    public void PauseRadio(boolean pause) {
        if (PLAYING.equals(status)) {
            mediaPlayer.pause();
        } else if (LOADING.equals(status)) {
            // A preparing player cannot pause; it is dropped and opened again on play
            releasePlayer();
        } else {
            return;
        }
        setStatus(PAUSED);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        setStatus(PLAYING);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        releasePlayer();
        setStatus(ERROR);
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The station closed the stream
        releasePlayer();
        setStatus(STOPPED);
    }

    private void open(String url) {
        releasePlayer();
        streamUrl = url;
        station = findStation(url);
        // Created on the main thread, so its callbacks (and the posts below) come on it too
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnCompletionListener(this);
        try {
            mediaPlayer.setDataSource(url);
            setStatus(LOADING);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            releasePlayer();
            setStatus(ERROR);
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void setStatus(String newStatus) {
        status = newStatus;
        EventBus.getDefault().post(status);
        // The notification shows only a playing or paused station
        if (station != null && (PLAYING.equals(status) || PAUSED.equals(status))) {
            notificationManager.startNotify(station, status);
        } else {
            notificationManager.cancelNotify();
        }
    }

    /**
     * The callers store the station in "recent_radio" just before playOrPause; a heart tap may
     * have overwritten it since, so the fetched station list is searched next.
     */
    private RadioModel findStation(String url) {
        RadioModel recent = SharedPreferenceManager.readRecentModel("recent_radio", null);
        if (recent != null && TextUtils.equals(url, recent.getUrl())) {
            return recent;
        }
        RadioListModel list = SharedPreferenceManager.readFetchListModel("fetch_radio_list", null);
        if (list != null && list.getRadioList() != null) {
            for (RadioModel model : list.getRadioList()) {
                if (TextUtils.equals(url, model.getUrl())) {
                    return model;
                }
            }
        }
        return null;
    }
}
