/*
 * Shows the radio service's foreground media notification for a station and removes it again.
 * startNotify builds play/pause and stop actions as PendingIntents aimed back at RadioService, a
 * content intent that opens HomeActivity, and a MediaStyle tied to the service's media session,
 * then posts it through startForeground under id 555; cancelNotify drops the foreground state and
 * the notification. LoadBitmap fetches the station logo in the background into the shared
 * largeIcon field, so each notification shows whatever icon that field held when it was built, and
 * a freshly loaded logo appears from the next startNotify on.
 */
package com.jalmelix.radio.mediaPlayer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;

import com.jalmelix.radio.adapters.RadioModel;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.screens.HomeActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class MediaNotificationManager {
    private NotificationManagerCompat notificationManager;
    private Context mContext;
    private RadioService service;
    private Resources resources;
    private final String PRIMARY_CHANNEL = "PRIMARY_CHANNEL_ID";
    private final String PRIMARY_CHANNEL_NAME="PRIMARY";
    /**
     * Shared between startNotify, which reads it when building, and LoadBitmap, which replaces it
     * once a logo decodes.
     */
    Bitmap largeIcon;

    public MediaNotificationManager(Context context, RadioService service) {
        this.mContext = context;
        this.service = service;
        resources = service.getResources();
        // Default large icon until the station logo has been loaded
        largeIcon = BitmapFactory.decodeResource(resources,
                R.drawable.new_ic_favorite_red);
        notificationManager = NotificationManagerCompat.from(service);
    }

    public void cancelNotify() {
        service.stopForeground( true );
    }

    public void startNotify(RadioModel model, String playbackStatus) {
        String name = model.getName();
        String description;
        // A category that is null, empty or the text "null" in any case falls back to "All
        // Category".
        if (model.getCategory()!=null&&!model.getCategory().equalsIgnoreCase("")&&!model.getCategory().equalsIgnoreCase("null")) {
            description=model.getCategory();
        }else description="All Category";
        // Runs asynchronously, so the builder below still uses the largeIcon from before this
        // call.
        LoadBitmap loadBitmap = new LoadBitmap(model.getLogo());
       loadBitmap.execute();

        // Defaults to the pause action; only the status "PlaybackStatus_PAUSED" turns it into
        // play, and playbackStatus must not be null.
        int icon = R.drawable.ic_noti_pause;
        Intent playpauseIntent = new Intent(service, RadioService.class);
        playpauseIntent.setAction("com.jalmelix.radio.MediaPlayer.RadioService.ACTION_PAUSE");
        PendingIntent pausePendingIntent = PendingIntent.getService(service, 1, playpauseIntent, 0);

        if (playbackStatus.equals("PlaybackStatus_PAUSED")) {
            icon  = R.drawable.ic_noti_play;
            playpauseIntent.setAction("com.jalmelix.radio.MediaPlayer.RadioService.ACTION_PLAY");
            // Request codes 1, 2 and 3 give the pause, play and stop PendingIntents separate
            // entries.
            pausePendingIntent = PendingIntent.getService(service, 2, playpauseIntent, 0);
        }

        Intent stopIntent = new Intent(service, RadioService.class);
        stopIntent.setAction("com.jalmelix.radio.MediaPlayer.RadioService.ACTION_STOP");
        PendingIntent stopPendingIntent = PendingIntent.getService(service, 3, stopIntent, 0);

        Intent stopForeIntent = new Intent(service, RadioService.class);
        stopForeIntent.setAction(RadioService.STOPFOREGROUND_ACTION);
        PendingIntent.getService(service, 0, stopForeIntent, 0);


        Intent iCancel = new Intent(service, HomeActivity.class);
        iCancel.setAction(Intent.ACTION_MAIN);
        iCancel.addCategory(Intent.CATEGORY_LAUNCHER);

        PendingIntent piCancel = PendingIntent.getActivity(service, 0,
                iCancel, 0);

        // Same id 555 as startForeground below, so an earlier copy of this notification is removed
        // before the new one is posted.
        notificationManager.cancel(555);

        // Make Notification for Oreo
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            NotificationManager mNotificationManager = (NotificationManager)
                    service.getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationChannel notificationChannel =
                    new NotificationChannel(PRIMARY_CHANNEL,PRIMARY_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        service.getResources().getColor(R.color.black);
        ContextCompat.getColor(service, R.color.transparent);

        // Action order matters: index 0 is play/pause and index 1 is stop, the two shown in the
        // compact view; the cancel button sends the same stop intent.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(service,
                        PRIMARY_CHANNEL)
                        .setAutoCancel(false)
                        .setContentTitle(name)
                        .setContentText(description)
                        .setLargeIcon(largeIcon)
                        .setContentIntent(piCancel)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setSmallIcon(R.drawable.new_icon_radio_white)
                        .addAction( icon, "pause", pausePendingIntent )
                        .addAction(R.drawable.ic_noti_stop, "stop", stopPendingIntent )
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setColor(0xFF123456)
                        .setWhen(System.currentTimeMillis())
                        .setStyle(new android.support.v4.media.app.NotificationCompat.MediaStyle()
                                .setMediaSession(service.getMediaSession().getSessionToken())
                                .setShowActionsInCompactView(0,1)
                                .setShowCancelButton(true)
                                .setCancelButtonIntent(stopPendingIntent));
        // Puts the service in the foreground with this notification; cancelNotify undoes it with
        // stopForeground(true), which also removes the notification.
        service.startForeground( 555, builder.build() );
    }

    /**
     * Downloads and decodes the logo at the URL given to the constructor; the arguments passed to
     * execute are ignored.
     */
    public class LoadBitmap extends AsyncTask<String, Void, Bitmap> {

        private String mUrl;

        public LoadBitmap(String url) {
            mUrl = url;
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            Bitmap bitmap=null;
            // The stream is closed once the logo is read, which also frees its connection.
            try (InputStream inputStream = new URL(mUrl).openConnection().getInputStream()) {
                 bitmap = BitmapFactory.decodeStream(inputStream);
                // A logo that does not decode keeps the current icon.
                if (bitmap != null)
                    largeIcon = bitmap;
                return bitmap;
            } catch (IOException e) {
                // Reached for a malformed URL or a failed read; null comes back and largeIcon
                // stays as it was.
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            if( result != null){
                // Sets the same bitmap again, this time on the main thread.
                largeIcon = result;
            }
        }
    }
}
