/*
 * Shared base for fragments: it keeps a context and one loading dialog that the back key and
 * outside taps cannot close, and it adds a delayed sleep stop for the radio. Unlike the activity
 * version, it has no idle timers and does not reset the global sleep setting.
 */
package com.jalmelix.radio.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Gravity;

import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.mediaPlayer.RadioManager;
import com.jalmelix.radio.utils.CustomWidgets.spottedprogress.SpotsDialog;

public abstract class BaseFragment extends Fragment {
    protected Context context;
    SpotsDialog spotsDialog;

    public void hideLoader() {
        try {
            if (spotsDialog != null && spotsDialog.isShowing()) {
                spotsDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the context before the superclass runs; onCreate then replaces it with the host
     * activity.
     */
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    /**
     * Returns false by default; subclasses override it to handle the back key themselves.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        spotsDialog = new SpotsDialog(context, "Please Wait...", R.style.NewDialog);
        spotsDialog.setCanceledOnTouchOutside(false);
        spotsDialog.setCancelable(false);
    }

    public void onResume() {
        super.onResume();
    }

    public void onStop() {
        super.onStop();
    }

    public void setLoaderMessage(String msg) {
        try {
            if (spotsDialog != null) {
                spotsDialog.setloaderMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showListLoader() {
        try {
            // isAdded ensures the fragment still has a host activity when the dialog is shown.
            if (spotsDialog != null && isAdded()) {
                spotsDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
                spotsDialog.show();
                spotsDialog.setCancelable(false);
                spotsDialog.setCanceledOnTouchOutside(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets the activity only when the delay ends, not when the call is made, so the pause goes
     * through whichever activity hosts the fragment at that moment.
     */
    public void sleepTimeRadioService(long timeOnMillis) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                RadioManager.getInstance(BaseFragment.this.getActivity()).pauseRadio(true);
            }
        }, timeOnMillis);
    }
}
