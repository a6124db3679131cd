/*
 * Binds the splash layout's version text into SplashActivity.txtVersion on construction, throwing
 * if the view is absent or of another type; unbind clears that field and the target, and a second
 * unbind throws IllegalStateException.
 */
package com.jalmelix.radio.screens;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txtVersion'", TypefacedTextView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtVersion = null;
    }
}
