/*
 * Binds the FAQFragment's email label and routes clicks on it to onEmailClick through a debouncing
 * listener. The clicked view is kept so unbind can detach that listener. unbind clears both the
 * field and the listener, and may be called only once.
 */
package com.jalmelix.radio.screens;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;

public class FAQFragment_ViewBinding implements Unbinder {
    private FAQFragment target;

    private View lblMailIdView;

    public FAQFragment_ViewBinding(final FAQFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.lbl_mail_id, "field 'lblEmailID' and method 'onEmailClick'");
        target.lblEmailID = Utils.castView(view, R.id.lbl_mail_id, "field 'lblEmailID'", TypefacedTextView.class);
        lblMailIdView = view;
        // The clicked view is not passed on, because onEmailClick takes no arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onEmailClick();
            }
        });
    }

    @Override
    public void unbind() {
        FAQFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.lblEmailID = null;

        lblMailIdView.setOnClickListener(null);
        lblMailIdView = null;
    }
}
