/*
 * Binds TandCFragment's email label to the lbl_mail_id view and routes taps on it to onEmailClick,
 * then undoes both in unbind.
 */
package com.jalmelix.radio.screens;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;

public class TandCFragment_ViewBinding implements Unbinder {
    private TandCFragment target;

    /**
     * Kept apart from the target field so unbind can still detach the click listener after
     * lblEmailID is nulled.
     */
    private View lblEmailIDView;

    public TandCFragment_ViewBinding(final TandCFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.lbl_mail_id, "field 'lblEmailID' and method 'onEmailClick'");
        target.lblEmailID = Utils.castView(view, R.id.lbl_mail_id, "field 'lblEmailID'", TypefacedTextView.class);
        lblEmailIDView = view;
        // The debouncing listener ignores repeat taps arriving in quick succession, so a double
        // tap calls onEmailClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEmailClick();
            }
        });
    }


    @Override
    public void unbind() {
        TandCFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.lblEmailID = null;

        // Removing the listener also drops the listener's reference to the fragment.
        lblEmailIDView.setOnClickListener(null);
        lblEmailIDView = null;
    }
}
