/*
 * Keeps one process-wide handle to the bound RadioService and forwards play and pause requests to
 * it. bind starts an asynchronous binding; the service reference arrives later in
 * onServiceConnected and is kept in a static field, so calls made before that, including the
 * status post inside the first bind, do nothing. Callers share one instance, which holds the
 * context passed on the first getInstance call.
 */
package com.jalmelix.radio.mediaPlayer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.greenrobot.eventbus.EventBus;

public class RadioManager {

    private static RadioService service;
    private static RadioManager instance;
    private Context context;
    private boolean serviceBound;

    public static RadioManager getInstance(Context context){
        if (instance == null){
            // Later calls ignore their context argument.
            instance = new RadioManager(context);
        }
        return instance;
    }

    private RadioManager(Context context) {
        this.context = context;
        serviceBound = false;
    }

    public void bind() {
        Intent intent = new Intent(context, RadioService.class);
        context.bindService(intent,serviceConnection, Context.BIND_AUTO_CREATE);
        // True only when an earlier bind has already connected, since bindService returns before
        // onServiceConnected runs.
        if (service!=null){
            EventBus.getDefault().post(service.getStatus());
        }
    }

    public void pauseRadio(boolean pause){
        // Passing false does nothing.
        if (pause && service != null){
            service.PauseRadio(pause);
        }
    }

    public void playOrPause(String url){
        if (url!=null && service != null){
            service.playOrPause(url);
        }
    }

    /**
     * Service Connection used to bind the media player service to the application.
     */

    //created a new ServiceConnection
    private ServiceConnection serviceConnection = new ServiceConnection() {
        //what to do when the service is connected
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            RadioService.LocalBinder binder = (RadioService.LocalBinder) iBinder;
            service = binder.getService();
            serviceBound = true;
        }

        //what to do when the service is disconnected
        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceBound = false;
        }
    };
}
