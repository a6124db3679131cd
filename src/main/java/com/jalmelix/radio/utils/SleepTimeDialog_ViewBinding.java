/*
 * Butter Knife binding for SleepTimeDialog. The constructor assigns each required view to the
 * dialog's field by id and sends clicks from the five radio buttons and both action buttons to the
 * dialog's onClick. The seven clickable views are also kept as plain Views here so unbind can
 * remove their listeners. unbind nulls the dialog's fields first, then detaches those listeners.
 * It may run only once per binding.
 */
package com.jalmelix.radio.utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.CustomWidgets.TypefaceButton;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;

public class SleepTimeDialog_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already cleared.
   */
  private SleepTimeDialog target;

  /**
   * One raw reference per clickable view, held apart from the dialog's typed fields so listeners
   * can be removed after those fields are nulled.
   */
  private View rdoBtnFive;

  private View rdoBtnTen;

  private View rdoBtnFifteen;

  private View rdoBtnTwenty;

  private View rdoBtnThirty;

  private View btnCancel;

  private View btnNext;

  public SleepTimeDialog_ViewBinding(SleepTimeDialog target, View source) {
    this.target = target;

    View view;
    // Any id missing from the source layout makes these required lookups throw, so the layout must
    // define every id bound here.
    target.lnerDialogLayout = Utils.findRequiredViewAsType(source, R.id.lner_dialog_layout, "field 'lnerDialogLayout'", LinearLayout.class);
    target.lnerSleepDetails = Utils.findRequiredViewAsType(source, R.id.lner_sleep_details, "field 'lnerSleepDetails'", LinearLayout.class);
    target.txtMinuteFive = Utils.findRequiredViewAsType(source, R.id.txt_minute_five, "field 'txtMinuteFive'", TypefacedTextView.class);
    target.txtMinuteTen = Utils.findRequiredViewAsType(source, R.id.txt_minute_ten, "field 'txtMinuteTen'", TypefacedTextView.class);
    target.txtMinuteFifteen = Utils.findRequiredViewAsType(source, R.id.txt_minute_fifteen, "field 'txtMinuteFifteen'", TypefacedTextView.class);
    target.txtMinuteTwenty = Utils.findRequiredViewAsType(source, R.id.txt_minute_twenty, "field 'txtMinuteTwenty'", TypefacedTextView.class);
    target.txtMinuteThirty = Utils.findRequiredViewAsType(source, R.id.txt_minute_thirty, "field 'txtMinuteThirty'", TypefacedTextView.class);
    // Fetched as a View for listener wiring, then cast to RadioButton for the dialog's field.
    view = Utils.findRequiredView(source, R.id.rdo_five, "field 'rdoBtnFive'");
    target.rdoBtnFive = Utils.castView(view, R.id.rdo_five, "field 'rdoBtnFive'", RadioButton.class);
    rdoBtnFive = view;
    // Radio clicks go to onClick, which enforces single selection by hand; the debouncing listener
    // drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rdo_ten, "field 'rdoBtnTen'");
    target.rdoBtnTen = Utils.castView(view, R.id.rdo_ten, "field 'rdoBtnTen'", RadioButton.class);
    rdoBtnTen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rdo_fifteen, "field 'rdoBtnFifteen'");
    target.rdoBtnFifteen = Utils.castView(view, R.id.rdo_fifteen, "field 'rdoBtnFifteen'", RadioButton.class);
    rdoBtnFifteen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rdo_twenty, "field 'rdoBtnTwenty'");
    target.rdoBtnTwenty = Utils.castView(view, R.id.rdo_twenty, "field 'rdoBtnTwenty'", RadioButton.class);
    rdoBtnTwenty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rdo_thirty, "field 'rdoBtnThirty'");
    target.rdoBtnThirty = Utils.castView(view, R.id.rdo_thirty, "field 'rdoBtnThirty'", RadioButton.class);
    rdoBtnThirty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The button row is only bound, not made clickable, so the binding keeps no raw reference or
    // listener for it.
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TypefaceButton.class);
    btnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The START button shares the same onClick, where its id selects the dismiss-and-report
    // branch.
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
    SleepTimeDialog target = this.target;
    // Calling unbind twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnerDialogLayout = null;
    target.lnerSleepDetails = null;
    target.txtMinuteFive = null;
    target.txtMinuteTen = null;
    target.txtMinuteFifteen = null;
    target.txtMinuteTwenty = null;
    target.txtMinuteThirty = null;
    target.rdoBtnFive = null;
    target.rdoBtnTen = null;
    target.rdoBtnFifteen = null;
    target.rdoBtnTwenty = null;
    target.rdoBtnThirty = null;
    target.buttonLayout = null;
    target.btnCancel = null;
    target.btnNext = null;

    // The raw references are used because the dialog's fields are already null; each is cleared
    // after its listener is removed.
    rdoBtnFive.setOnClickListener(null);
    rdoBtnFive = null;
    rdoBtnTen.setOnClickListener(null);
    rdoBtnTen = null;
    rdoBtnFifteen.setOnClickListener(null);
    rdoBtnFifteen = null;
    rdoBtnTwenty.setOnClickListener(null);
    rdoBtnTwenty = null;
    rdoBtnThirty.setOnClickListener(null);
    rdoBtnThirty = null;
    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnNext.setOnClickListener(null);
    btnNext = null;
  }
}
