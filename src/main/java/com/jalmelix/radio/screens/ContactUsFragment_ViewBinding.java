/*
 * Binds the ContactUsFragment's adsBanner field to the AdView with id ads_banner, and the
 * constructor fails if that view is missing or of another class. unbind nulls the field and throws
 * if it is called again.
 */
package com.jalmelix.radio.screens;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.jalmelix.radio.country_malawi.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
    private ContactUsFragment target;

    public ContactUsFragment_ViewBinding(ContactUsFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ads_banner, "field 'adsBanner'");
        target.adsBanner = Utils.castView(view, R.id.ads_banner, "field 'adsBanner'", AdView.class);
    }

    @Override
    public void unbind() {
        ContactUsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.adsBanner = null;
    }
}
