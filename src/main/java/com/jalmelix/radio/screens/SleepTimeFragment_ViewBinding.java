/*
 * ButterKnife binding for SleepTimeFragment. The constructor looks up every annotated view under
 * source, assigns it into the fragment's protected fields and wires click listeners that forward
 * to the fragment's @OnClick methods. Clickable views are also held in this object's fields so
 * that unbind can remove their listeners later. After unbind, both the fragment's view fields and
 * this binding's target are null, and a second unbind throws.
 */
package com.jalmelix.radio.screens;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.CustomWidgets.TypefaceButton;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;

public class SleepTimeFragment_ViewBinding implements Unbinder {
    private SleepTimeFragment target;

    /**
     * Each view field below keeps one view that received a click listener, so unbind can detach it
     * without looking the view up again.
     */
    private View view2131296551;

    private View view2131296552;

    private View view2131296550;

    private View view2131296554;

    private View view2131296553;

    private View view2131296302;

    private View view2131296303;

    /**
     * A missing id or a view of the wrong class makes the Utils lookups throw
     * IllegalStateException, naming the field or method from the description string; fields
     * assigned before the failing lookup stay set.
     */
    public SleepTimeFragment_ViewBinding(final SleepTimeFragment target, View source) {
        this.target = target;

        View view;
        target.lnerSleepDetails = Utils.findRequiredViewAsType(source, R.id.lner_sleep_details, "field 'lnerSleepDetails'", LinearLayout.class);
        target.txtMinuteFive = Utils.findRequiredViewAsType(source, R.id.txt_minute_five, "field 'txtMinuteFive'", TypefacedTextView.class);
        target.txtMinuteTen = Utils.findRequiredViewAsType(source, R.id.txt_minute_ten, "field 'txtMinuteTen'", TypefacedTextView.class);
        target.txtMinuteFifteen = Utils.findRequiredViewAsType(source, R.id.txt_minute_fifteen, "field 'txtMinuteFifteen'", TypefacedTextView.class);
        target.txtMinuteTwenty = Utils.findRequiredViewAsType(source, R.id.txt_minute_twenty, "field 'txtMinuteTwenty'", TypefacedTextView.class);
        target.txtMinuteThirty = Utils.findRequiredViewAsType(source, R.id.txt_minute_thirty, "field 'txtMinuteThirty'", TypefacedTextView.class);
        // Clickable views are looked up with findRequiredView and cast separately, so the same
        // View object can be stored in a field and given the listener.
        view = Utils.findRequiredView(source, R.id.rdo_five, "field 'rdoBtnFive' and method 'onRdoFive'");
        target.rdoBtnFive = Utils.castView(view, R.id.rdo_five, "field 'rdoBtnFive'", RadioButton.class);
        view2131296551 = view;
        // DebouncingOnClickListener drops further clicks on any debouncing listener until its
        // posted reset runs on the main thread, so a quick double tap reaches onRdoFive only once.
        // The listener captures the final target parameter, not the field that unbind clears.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRdoFive();
            }
        });
        view = Utils.findRequiredView(source, R.id.rdo_ten, "field 'rdoBtnTen' and method 'onRdoTen'");
        target.rdoBtnTen = Utils.castView(view, R.id.rdo_ten, "field 'rdoBtnTen'", RadioButton.class);
        view2131296552 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRdoTen();
            }
        });
        view = Utils.findRequiredView(source, R.id.rdo_fifteen, "field 'rdoBtnFifteen' and method 'onRdoFifteen'");
        target.rdoBtnFifteen = Utils.castView(view, R.id.rdo_fifteen, "field 'rdoBtnFifteen'", RadioButton.class);
        view2131296550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRdoFifteen();
            }
        });
        view = Utils.findRequiredView(source, R.id.rdo_twenty, "field 'rdoBtnTwenty' and method 'onRdoTwenty'");
        target.rdoBtnTwenty = Utils.castView(view, R.id.rdo_twenty, "field 'rdoBtnTwenty'", RadioButton.class);
        view2131296554 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRdoTwenty();
            }
        });
        view = Utils.findRequiredView(source, R.id.rdo_thirty, "field 'rdoBtnThirty' and method 'onRdoThirty'");
        target.rdoBtnThirty = Utils.castView(view, R.id.rdo_thirty, "field 'rdoBtnThirty'", RadioButton.class);
        view2131296553 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRdoThirty();
            }
        });
        target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onBtnCancel'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TypefaceButton.class);
        view2131296302 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnCancel();
            }
        });
        // Next goes to onBtnNext, which reads the radio buttons bound above; binding order does
        // not matter for that, since clicks can only arrive after the constructor returns.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onBtnNext'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TypefaceButton.class);
        view2131296303 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnNext();
            }
        });
        // The banner is bound last and gets no listener, so unbind only nulls its field.
        target.adsBanner = Utils.findRequiredViewAsType(source, R.id.ads_banner, "field 'adsBanner'", AdView.class);
    }

    /**
     * Clearing this.target first makes any second unbind throw; the fragment fields are then
     * nulled and every stored view drops its listener, so those views no longer call into the
     * fragment.
     */
    @Override
    public void unbind() {
        SleepTimeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
        target.adsBanner = null;

        // Listeners are removed through the stored views, not the fragment fields, because those
        // were just set to null.
        view2131296551.setOnClickListener(null);
        view2131296551 = null;
        view2131296552.setOnClickListener(null);
        view2131296552 = null;
        view2131296550.setOnClickListener(null);
        view2131296550 = null;
        view2131296554.setOnClickListener(null);
        view2131296554 = null;
        view2131296553.setOnClickListener(null);
        view2131296553 = null;
        view2131296302.setOnClickListener(null);
        view2131296302 = null;
        view2131296303.setOnClickListener(null);
        view2131296303 = null;
    }
}
