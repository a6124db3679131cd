/*
 * Butter Knife binding for ErrorTwoButtonDialog. The constructor looks up each required view in
 * the source layout by id and assigns it to the matching field on the dialog. It also sends clicks
 * on both buttons to the dialog's single onClick. unbind reverses this by clearing the dialog's
 * fields and the button listeners. The dialog's fields are usable only between construction and
 * unbind, and unbind may be called only once.
 */
package com.jalmelix.radio.utils;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.CustomWidgets.TypefaceButton;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedEditText;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;

public class ErrorTwoButtonDialog_ViewBinding implements Unbinder {
  /**
   * The bound dialog; it is set to null in unbind, which is how a second unbind call is detected.
   */
  private ErrorTwoButtonDialog target;

  /**
   * Kept as a plain View, separate from the dialog's typed field, so unbind can still detach its
   * listener after the dialog's fields are nulled.
   */
  private View btnCancel;

  private View btnNext;

  public ErrorTwoButtonDialog_ViewBinding(ErrorTwoButtonDialog target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: if the layout lacks any of these ids, binding throws, so the
    // layout and these fields must stay in step.
    target.lnerDialogLayout = Utils.findRequiredViewAsType(source, R.id.lner_dialog_layout, "field 'lnerDialogLayout'", LinearLayout.class);
    target.lnerTitle = Utils.findRequiredViewAsType(source, R.id.lner_title, "field 'lnerTitle'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TypefacedTextView.class);
    target.lnerDetails = Utils.findRequiredViewAsType(source, R.id.lner_details, "field 'lnerDetails'", LinearLayout.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txtMessage'", TypefacedTextView.class);
    target.lblRecordName = Utils.findRequiredViewAsType(source, R.id.lbl_record_name, "field 'lblRecordName'", TextInputLayout.class);
    target.implRecordName = Utils.findRequiredViewAsType(source, R.id.impl_record_name, "field 'implRecordName'", TypefacedEditText.class);
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
    // The button is fetched once as a View for listener wiring and bookkeeping, then cast to
    // TypefaceButton for the dialog's field.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TypefaceButton.class);
    btnCancel = view;
    // Both buttons share the dialog's single onClick, which must tell them apart by view id; the
    // debouncing listener absorbs rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TypefaceButton.class);
    btnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ErrorTwoButtonDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnerDialogLayout = null;
    target.lnerTitle = null;
    target.txtTitle = null;
    target.lnerDetails = null;
    target.txtMessage = null;
    target.lblRecordName = null;
    target.implRecordName = null;
    target.buttonLayout = null;
    target.btnCancel = null;
    target.btnNext = null;

    // The binding's own references are used here because the dialog's button fields were already
    // nulled above.
    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnNext.setOnClickListener(null);
    btnNext = null;
  }
}
