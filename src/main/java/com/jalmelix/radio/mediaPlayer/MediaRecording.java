package com.jalmelix.radio.mediaPlayer;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Log;

import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.CommanData;

import java.io.File;
import java.io.IOException;
import java.util.Random;

/**
 * Records microphone audio to a file in the WitnessRadio folder on external storage.
 */
public class MediaRecording
{

    private MediaRecorder myAudioRecorder;
    private String outputFile;
    private Random random;
    private String RandomAudioFileName = "257";
    private Context context;
    private static MediaRecording instance;
    private boolean isStarted = false;

    private MediaRecording(Context context,String name)
    {
        random = new Random();
        this.context = context;
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File root = new File(path,"WitnessRadio");
        if(!root.exists())
        {
            root.mkdirs();
        }
        // An empty name leaves outputFile null.
        if(!name.equalsIgnoreCase(""))
            this.outputFile = root + "/" +name+ CreateRandomAudioFileName(3) + "_Recording.3gp";

        myAudioRecorder = new MediaRecorder();
        myAudioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        myAudioRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        myAudioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        myAudioRecorder.setOutputFile(outputFile);
    }

    /**
     * Returns `length` characters, each picked at random from RandomAudioFileName.
     */
    private String CreateRandomAudioFileName(int length){
        StringBuilder stringBuilder = new StringBuilder( length );
        int i = 0 ;
        while(i < length ){
            stringBuilder.
                    append(RandomAudioFileName.
                            charAt(random.nextInt(RandomAudioFileName.length())));

            i++ ;
        }
        return stringBuilder.toString();
    }

    public static MediaRecording getMediaRecordingInstance(Context context,String name)
    {
        // A call with a name makes a new recording with its own file name; a call without one
        // (the stop calls) gets the recording that is running.
        instance = instance==null||!name.equalsIgnoreCase("")?new MediaRecording(context,name):instance;
        return instance;
    }

    /**
     * Returns whether the recording runs; when prepare or start fails the user is told and false
     * comes back.
     */
    public boolean onStartMedia() {
        try{
            // A fresh recorder is built on each start because onStopMedia releases the old one and
            // nulls it. One built earlier and never started is released first.
            if(myAudioRecorder != null)
                myAudioRecorder.release();
            myAudioRecorder = new MediaRecorder();
            myAudioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            myAudioRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            myAudioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            myAudioRecorder.setOutputFile(outputFile);

            myAudioRecorder.prepare();
            myAudioRecorder.start();

            isStarted = true;

            CommanData.showToast(context,context.getString(R.string.recording_started));
        }
        catch(RuntimeException | IOException e){
            Log.e("TEST",e+"");
            // No stop will follow, so the recorder is released here.
            myAudioRecorder.release();
            myAudioRecorder = null;
            CommanData.showToast(context,context.getString(R.string.recording_failed));
        }
        return isStarted;
    }

    public void onStopMedia(boolean isRecording) {
        // Passing false does nothing, and so does a stop when the recorder is already gone.
        if(isRecording && myAudioRecorder != null){
            try{
                myAudioRecorder.stop();
                CommanData.showToast(context,context.getString(R.string.recording_successfully));
            }
            catch(RuntimeException e){

                Log.e("TEST",e+"");

            }
            // Released even when stop failed, e.g. after a start that never got going.
            myAudioRecorder.release();
            myAudioRecorder = null;
            isStarted = false;
            // After a stop the path is cleared, so a new file needs a new instance from
            // getMediaRecordingInstance.
            outputFile = null;
        }
    }
}
