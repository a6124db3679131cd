/*
 * Sleep-timer dialog offering five fixed durations (5, 10, 15, 20 and 30 minutes) as radio
 * buttons. onCreate inflates the layout, binds the views, sizes and dims the window, and
 * pre-selects the button that matches the millis passed to the constructor. Radio taps go to
 * onClick, which checks one button and clears the other four. START dismisses the dialog, turns
 * the checked button into milliseconds, and passes a non-zero result to the static listener, but
 * only for the SLEEPTIME action type. SleepTimeDialog_ViewBinding wires these fields and clicks.
 */
package com.jalmelix.radio.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.CustomWidgets.TypefaceButton;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;

public class SleepTimeDialog extends Dialog implements View.OnClickListener {

    /**
     * Used to show the toast when START is pressed with nothing selected.
     */
    Context context;

    @BindView(R.id.lner_dialog_layout)
    protected LinearLayout lnerDialogLayout;

    @BindView(R.id.lner_sleep_details)
    protected LinearLayout lnerSleepDetails;

    @BindView(R.id.txt_minute_five)
    protected TypefacedTextView txtMinuteFive;

    @BindView(R.id.txt_minute_ten)
    protected TypefacedTextView txtMinuteTen;

    @BindView(R.id.txt_minute_fifteen)
    protected TypefacedTextView txtMinuteFifteen;

    @BindView(R.id.txt_minute_twenty)
    protected TypefacedTextView txtMinuteTwenty;

    @BindView(R.id.txt_minute_thirty)
    protected TypefacedTextView txtMinuteThirty;

    @BindView(R.id.rdo_five)
    protected RadioButton rdoBtnFive;

    @BindView(R.id.rdo_ten)
    protected RadioButton rdoBtnTen;

    @BindView(R.id.rdo_fifteen)
    protected RadioButton rdoBtnFifteen;

    @BindView(R.id.rdo_twenty)
    protected RadioButton rdoBtnTwenty;

    @BindView(R.id.rdo_thirty)
    protected RadioButton rdoBtnThirty;

    @BindView(R.id.button_layout)
    protected LinearLayout buttonLayout;

    @BindView(R.id.btn_cancel)
    protected TypefaceButton btnCancel;

    @BindView(R.id.btn_next)
    protected TypefaceButton btnNext;

    private Window window;

    /**
     * Only SLEEPTIME makes START report to the listener; with other values START just dismisses.
     */
    private AppConfig.OkButtonHandle BtnActionType;

    /**
     * Duration in milliseconds; it starts as the constructor's value and is recomputed from the
     * radio buttons on START.
     */
    private long sleepTimeMillis=0;


    /**
     * Static, so every instance shares it and each new dialog replaces the listener that older
     * instances will call.
     */
    static OnSleepTimeHandleClick listener;

    /**
     * If millis equals one of the five presets, that button is pre-checked
     * in onCreate; any other value leaves all five unchecked.
     */
    public SleepTimeDialog(Context context, OnSleepTimeHandleClick listener,AppConfig.OkButtonHandle BtnActionType,long millis)
    {
        super(context);
        this.context=context;
        SleepTimeDialog.listener=listener;
        this.BtnActionType=BtnActionType;
        this.sleepTimeMillis=millis;

    }




    @Override
    @Optional
    @OnClick({ R.id.btn_cancel,R.id.btn_next,R.id.rdo_five,R.id.rdo_ten,R.id.rdo_fifteen,R.id.rdo_twenty,
            R.id.rdo_thirty})
    public void onClick(View v) {


    // A single handler covers the two buttons and the five radio buttons, so cases are chosen by
    // view id.
    switch (v.getId()) {

        case R.id.btn_cancel:
            if (isShowing())
                dismiss();
            break;

            case R.id.btn_next:

                if (isShowing())
                {
                    // Dismissing first is fine because the bound radio fields still hold their
                    // checked state when read below.
                    dismiss();
                    if (rdoBtnFive.isChecked()) {
                        // 1000*60*5 = 300000 ms; the arithmetic is int, and even 30 minutes
                        // (1800000) fits before it widens to long.
                        sleepTimeMillis= 1000*60*5;
                    } else if (rdoBtnTen.isChecked()) {
                        sleepTimeMillis= 1000 * 60 * 10;
                    }
                    else if (rdoBtnFifteen.isChecked()) {
                        sleepTimeMillis= 1000 * 60 * 15;
                    }
                    else if (rdoBtnTwenty.isChecked()) {
                        sleepTimeMillis= 1000 * 60 * 20;
                    }
                    else if (rdoBtnThirty.isChecked()) {
                        sleepTimeMillis= 1000 * 60 * 30;
                    }
                    else
                    {
                        // No button checked gives 0, which the check below turns into a toast
                        // rather than a callback.
                        sleepTimeMillis=0;

                    }



                    // For any other action type the dialog closes without reporting a duration.
                    if(BtnActionType== AppConfig.OkButtonHandle.SLEEPTIME) {

                        // With 0 the dialog is already dismissed, so the toast appears over
                        // whatever is underneath.
                        if (sleepTimeMillis>0)
                            listener.processSleepYesClick(BtnActionType,sleepTimeMillis);
                        else
                            CommanData.showToast(context,"Please select time duration");
                    }

                }
            break;

        case R.id.rdo_five:
            // Each radio case checks its own button and clears the other four by hand, so at most
            // one is checked when START reads them in order from five to thirty.
            rdoBtnFive.setChecked(true);
            rdoBtnTen.setChecked(false);
            rdoBtnFifteen.setChecked(false);
            rdoBtnTwenty.setChecked(false);
            rdoBtnThirty.setChecked(false);
            break;

        case R.id.rdo_ten:
            rdoBtnFive.setChecked(false);
            rdoBtnTen.setChecked(true);
            rdoBtnFifteen.setChecked(false);
            rdoBtnTwenty.setChecked(false);
            rdoBtnThirty.setChecked(false);
            break;

        case R.id.rdo_fifteen:
            rdoBtnFive.setChecked(false);
            rdoBtnTen.setChecked(false);
            rdoBtnFifteen.setChecked(true);
            rdoBtnTwenty.setChecked(false);
            rdoBtnThirty.setChecked(false);
            break;

        case R.id.rdo_twenty:
            rdoBtnFive.setChecked(false);
            rdoBtnTen.setChecked(false);
            rdoBtnFifteen.setChecked(false);
            rdoBtnTwenty.setChecked(true);
            rdoBtnThirty.setChecked(false);
            break;

        case R.id.rdo_thirty:
            rdoBtnFive.setChecked(false);
            rdoBtnTen.setChecked(false);
            rdoBtnFifteen.setChecked(false);
            rdoBtnTwenty.setChecked(false);
            rdoBtnThirty.setChecked(true);
            break;

    }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before binding, because the binding looks up every required
        // id in it and throws if one is missing.
        setContentView(R.layout.sleep_time_dialog);

        ButterKnife.bind(this);


        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        window = getWindow();

        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is the full screen width; height comes from percentOfScreen applied to the
            // screen height with 80.
            window.setLayout(ScreenUtils.getScreenWidth(getContext()),
                    ScreenUtils.percentOfScreen(ScreenUtils.getScreenHeight(getContext()),80));

            // Dims the activity behind the dialog, with the dim level set to 0.5 below.
            window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            window.getAttributes().dimAmount = 0.5f;
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        // With cancel hidden, tapping outside the dialog is one way to close it without starting a
        // timer.
        setCanceledOnTouchOutside(true);


        btnNext.setText("START");
        btnCancel.setText("CANCLE");
        // Only the START button stays visible.
        btnCancel.setVisibility(View.GONE);

        // Pre-selection needs an exact match: 600000 checks the ten-minute button, while 420000
        // matches nothing and falls to the else branch that clears all five.
        if (sleepTimeMillis==(5*60*1000)) {
            rdoBtnFive.setChecked(true);
            rdoBtnTen.setChecked(false);
            rdoBtnFifteen.setChecked(false);
            rdoBtnTwenty.setChecked(false);
            rdoBtnThirty.setChecked(false);
        }
        else if (sleepTimeMillis==(10*60*1000)) {
            rdoBtnFive.setChecked(false);
            rdoBtnTen.setChecked(true);
            rdoBtnFifteen.setChecked(false);
            rdoBtnTwenty.setChecked(false);
            rdoBtnThirty.setChecked(false);
        }
        else if (sleepTimeMillis==(15*60*1000)) {
            rdoBtnFive.setChecked(false);
            rdoBtnTen.setChecked(false);
            rdoBtnFifteen.setChecked(true);
            rdoBtnTwenty.setChecked(false);
            rdoBtnThirty.setChecked(false);
        }
        else if (sleepTimeMillis==(20*60*1000)) {
            rdoBtnFive.setChecked(false);
            rdoBtnTen.setChecked(false);
            rdoBtnFifteen.setChecked(false);
            rdoBtnTwenty.setChecked(true);
            rdoBtnThirty.setChecked(false);
        }
        else if (sleepTimeMillis==(30*60*1000)) {
            rdoBtnFive.setChecked(false);
            rdoBtnTen.setChecked(false);
            rdoBtnFifteen.setChecked(false);
            rdoBtnTwenty.setChecked(false);
            rdoBtnThirty.setChecked(true);
        }
        else
        {
            rdoBtnFive.setChecked(false);
            rdoBtnTen.setChecked(false);
            rdoBtnFifteen.setChecked(false);
            rdoBtnTwenty.setChecked(false);
            rdoBtnThirty.setChecked(false);
        }



    }


    public interface OnSleepTimeHandleClick {
        /**
         * millis is the duration. The dialog only calls this when the value is
         * greater than 0.
         */
        void processSleepYesClick(AppConfig.OkButtonHandle BtnActionType,long millis);

    }
}
