/*
 * Shows a two-button dialog whose content and button behavior depend on an
 * AppConfig.OkButtonHandle action type. The constructor only stores the texts, flags and listener;
 * onCreate inflates and binds the layout, applies the texts and typeface, then shows either the
 * message or the name input for the action type. onClick passes the outcome to the
 * OnDialogHandleClick listener, so the listener must be non-null on every path that calls it.
 */
package com.jalmelix.radio.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.CustomWidgets.TypefaceButton;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedEditText;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;

/**
 * Dialog with a title, a message or a name input, and two buttons
 */
public class ErrorTwoButtonDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.lner_title)
     protected LinearLayout lnerTitle;
    @BindView(R.id.button_layout)
     protected LinearLayout buttonLayout;
    @BindView(R.id.lner_dialog_layout)
     protected LinearLayout lnerDialogLayout;
    @BindView(R.id.lner_details)
     protected LinearLayout lnerDetails;

    @BindView(R.id.txt_msg)
    protected TypefacedTextView txtMessage;
    @BindView(R.id.txt_title)
    protected TypefacedTextView txtTitle;

    @BindView(R.id.impl_record_name)
     protected TypefacedEditText implRecordName;

    @BindView(R.id.btn_next)
    protected TypefaceButton btnNext;
    @BindView(R.id.btn_cancel)
    protected TypefaceButton btnCancel;

    @BindView(R.id.lbl_record_name)
     protected TextInputLayout lblRecordName;

    private String message = "";
    /**
     * When true, onCreate hides the cancel button, leaving only the OK button.
     */
    private boolean hideCancle = false;
    private final String btnCancelTitle;
    private final String btnOKTitle;
    /**
     * Chooses both which content shows in onCreate and which path onClick takes; it is handed back
     * to the listener so one handler can serve several dialogs.
     */
    private AppConfig.OkButtonHandle BtnActionType;
    private String title;
    /**
     * Interface Reference for the Click Events on Button
     */
    OnDialogHandleClick listener;
    /**
     * Used for the shared typeface and for the blank-name toast, which only appears when this
     * context is an Activity.
     */
    Context context;

    /**
     * Initializing the Dialog Class
     *
     * @param context  application context
     * @param listener Listener Reference for handling the click events
     * @param Message  The message to show in the Dialog
     */
    public ErrorTwoButtonDialog(Context context, OnDialogHandleClick listener, boolean hideCancle, String title, String Message, String CancelTitle, String OKTitle, AppConfig.OkButtonHandle Action) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.hideCancle = hideCancle;
        this.title = title;
        this.message = Message;
        this.btnCancelTitle = CancelTitle;
        this.btnOKTitle = OKTitle;
        this.BtnActionType = Action;
    }

    @Override
    @OnClick
    @Optional
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_cancel:
                // The isShowing check ignores taps that arrive after the dialog has already been
                // dismissed.
                if (isShowing()) {
                    this.dismiss();
                    // For RECORDING, cancel only clears the name field; the listener is not told.
                    if (BtnActionType == AppConfig.OkButtonHandle.RECORDING) {
                        implRecordName.setText("");
                    } else

                        listener.processCancelButton(BtnActionType);
                }
                break;
            case R.id.btn_next:
                if (isShowing()) {
                    if (BtnActionType == AppConfig.OkButtonHandle.RECORDING) {
                        // Whitespace-only names count as empty: "   " trims to "" and shows the
                        // toast, leaving the dialog open for another try.
                        if (implRecordName.getText() != null && !implRecordName.getText().toString().trim().equalsIgnoreCase("")) {
                            String mRecordName = implRecordName.getText().toString().trim();
                            // Here the listener runs before dismiss, unlike the non-recording
                            // path, and receives the trimmed name.
                            listener.processOkButton(BtnActionType, mRecordName);
                            this.dismiss();
                        } else {
                            CommanData.showToast(context, "Please enter name for recording");
                        }
                    } else {
                        this.dismiss();
                        // Non-recording actions carry no name, so null is passed.
                        listener.processOkButton(BtnActionType,null);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.error_two_button_dialog);
        // Binding must follow setContentView because the views are looked up in the dialog's
        // content.
        ButterKnife.bind(this);

        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside taps do not dismiss the dialog, so the user has to choose one of the buttons.
        this.setCanceledOnTouchOutside(false);
        btnNext.setText(btnOKTitle);
        btnCancel.setText(btnCancelTitle);
        txtTitle.setText(title);
        txtTitle.setTypeface(CommanData.getInstance(context).latoRegular);
        txtMessage.setText(message);
        txtMessage.setTypeface(CommanData.getInstance(context).latoRegular);

        // PERMISSION, OK, CANCLE and SLEEPTIME match no branch, so visibility stays as the layout
        // defines it.
        if (BtnActionType == AppConfig.OkButtonHandle.APP_EXIT) {
            txtMessage.setVisibility(View.VISIBLE);
            lblRecordName.setVisibility(View.GONE);

        } else if (BtnActionType == AppConfig.OkButtonHandle.RECORDING) {
            lblRecordName.setVisibility(View.VISIBLE);
            txtMessage.setVisibility(View.GONE);

        } else if (BtnActionType == AppConfig.OkButtonHandle.APP_SHARE) {
            txtMessage.setVisibility(View.VISIBLE);
            lblRecordName.setVisibility(View.GONE);

        } else if (BtnActionType == AppConfig.OkButtonHandle.APP_RATE) {
            lblRecordName.setVisibility(View.GONE);
            txtMessage.setVisibility(View.VISIBLE);

        } else if (BtnActionType == AppConfig.OkButtonHandle.NO_INTERNET) {
            // NO_INTERNET also hides the title, leaving only the message and the buttons.
            txtTitle.setVisibility(View.GONE);
            txtMessage.setVisibility(View.VISIBLE);
            lblRecordName.setVisibility(View.GONE);
        }

        if (hideCancle) {
            btnCancel.setVisibility(View.GONE);
        } else {
            btnCancel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Interface method which has to be implemented
     * in the activity.
     */
    public interface OnDialogHandleClick {

        /**
         * RecordName is the trimmed input for RECORDING and null for every other action.
         */
        void processOkButton(AppConfig.OkButtonHandle BtnActionType,String RecordName);

        void processCancelButton(AppConfig.OkButtonHandle BtnActionType);
    }
}
