/*
 * Splash screen that, on each resume, checks for a network connection and, on Android 6.0 and
 * later, checks six runtime permissions. It then loads the bundled radio list in the background
 * and opens HomeActivity two seconds later. Missing permissions lead either to a rationale dialog
 * or straight to a system request with code 10, and the answer comes back to
 * onRequestPermissionsResult. Dialog OK presses return through processOkButton, which either
 * recreates the activity after a no-connection message or requests the permissions again.
 */
package com.jalmelix.radio.screens;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmelix.radio.adapters.RadioListModel;
import com.jalmelix.radio.base.BaseActivity;
import com.jalmelix.radio.base.InternetHelper;
import com.jalmelix.radio.base.SharedPreferenceManager;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.AppConfig;
import com.jalmelix.radio.utils.CommanData;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;
import com.jalmelix.radio.utils.ErrorTwoButtonDialog;

public class SplashActivity extends BaseActivity implements ErrorTwoButtonDialog.OnDialogHandleClick {
    @BindView(R.id.txt_version)
    protected TypefacedTextView txtVersion;
    private RadioListModel fetchListModel = new RadioListModel();
    private ErrorTwoButtonDialog permissionDialog;
    /**
     * Set when a permission answer has been handled, so the resume that follows it does not check
     * and load a second time.
     */
    private boolean isPermissionAnswered = false;


    /**
     * The Handler binds to the calling thread's looper, here the main thread since onPostExecute
     * calls it, and HomeActivity starts 2000 ms later.
     */
    private void gotoNextScreen() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashActivity.this.startActivity(HomeActivity.getStartIntent(SplashActivity.this));
            }
        }, 2000);
    }

    @SuppressWarnings("MissingPermission")
    protected void checkPermission() {
        // PERMISSION_GRANTED is 0 and a denial is -1, so the sum of the six checks is 0 only when
        // all are granted; for example, one missing permission gives -1 and enters this branch.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET)
                + ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_NETWORK_STATE)
                + ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_WIFI_STATE)
                + ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO)
                + ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                + ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // True when the user has already denied at least one of them without blocking further
            // prompts; the app's own dialog is then shown first, and its OK button makes the
            // request through processOkButton.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.INTERNET)
                    || ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_NETWORK_STATE)
                    || ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_WIFI_STATE)
                    || ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.RECORD_AUDIO)
                    || ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    || ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_PHONE_STATE)) {
                permissionDialog = new ErrorTwoButtonDialog(this, this, false, "Please Grant those permissions", "Record audio, Intenet and Write External\nStorage permissions are required", getResources().getString(R.string.btn_no),
                        getResources().getString(R.string.btn_ask_permisson),
                        AppConfig.OkButtonHandle.PERMISSION);
                permissionDialog.show();
            } else {
                // Request code 10 is the one onRequestPermissionsResult handles and
                // processOkButton also uses.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 10);
            }
        } else {
            // All six granted, so loading starts at once.
            new AsyncTaskRunner().execute("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 5:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.READ_PHONE_STATE) !=
                            PackageManager.PERMISSION_GRANTED) {
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
    }

    @Override
    public void onIdealTimeOut(boolean isIdealTimeOut) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 10: {
                isPermissionAnswered = true;
                // Only the first three results, INTERNET, ACCESS_NETWORK_STATE and
                // ACCESS_WIFI_STATE in request order, are summed, so 0 + 0 + 0 = 0 loads the list
                // even if the others were denied; any denial among them, say 0 + -1 + 0 = -1, runs
                // checkPermission again.
                if (grantResults.length > 0 && grantResults[0] + grantResults[1] + grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    new AsyncTaskRunner().execute("");
                } else checkPermission();
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen repeats the permission check and the
        // loading; only the resume right after a permission answer leaves it to that answer.
        if (isPermissionAnswered) {
            isPermissionAnswered = false;
            return;
        }
        if (InternetHelper.isInternetConnection(this)) {
            // Below Android 6.0 permissions are granted at install time, so loading starts without
            // a runtime check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkPermission();
            } else {
                new AsyncTaskRunner().execute("");
            }
        } else {
            // OK on this NO_INTERNET dialog tries again (processOkButton).
            new ErrorTwoButtonDialog(this, this, true, "", getResources().getString(R.string.no_internet), getResources().getString(R.string.btn_no),
                    getResources().getString(R.string.btn_ok),
                    AppConfig.OkButtonHandle.NO_INTERNET).show();
            hideLoader();
        }
    }

    @Override
    public void processCancelButton(AppConfig.OkButtonHandle handle) {

    }

    @Override
    public void processOkButton(AppConfig.OkButtonHandle handle, String recordingName) {
        // recreate rebuilds the activity, and its fresh onResume checks the connection again; any
        // other handle, such as the PERMISSION dialog from checkPermission, asks the system for
        // the six permissions.
        if (handle == AppConfig.OkButtonHandle.NO_INTERNET) {
            recreate();
            return;
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE}, 10);
    }

    /**
     * Runs the asset load off the main thread: onPreExecute shows the loader on the main thread,
     * doInBackground initialises SharedPreferenceManager, parses the asset and stores the result,
     * and onPostExecute schedules the move to HomeActivity.
     */
    private class AsyncTaskRunner extends AsyncTask<String, String, String> {

        private String resp;

        @Override
        protected String doInBackground(String... params) {
            publishProgress("Sleeping..."); // Calls onProgressUpdate()
            // Any exception is caught so the task still completes; its message becomes the result,
            // which is null when loading succeeds.
            try {
                SharedPreferenceManager.init(getApplicationContext());
                fetchListModel = CommanData.loadJSONFromAsset(SplashActivity.this);
                SharedPreferenceManager.writeFetchListModel("fetch_radio_list", fetchListModel);
            } catch (Exception e) {
                e.printStackTrace();
                resp = e.getMessage();
            }
            return resp;
        }

        @Override
        protected void onPostExecute(String result) {
            // The result is not inspected, so HomeActivity opens whether or not the load
            // succeeded.
            gotoNextScreen();
        }


        @Override
        protected void onPreExecute() {
            showLoader(false);
        }

    }
}
