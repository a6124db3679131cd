/*
 * Connects TandCFAQFragment's four view fields to the views in an inflated layout and later clears
 * them. The constructor looks up each id in source and assigns it with a type check, so a missing
 * id or a wrong view type fails at once; unbind nulls the same four fields and may be called only
 * once.
 */
package com.jalmelix.radio.screens;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.CustomWidgets.SmartTabLayout;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;

public class TandCFAQFragment_ViewBinding implements Unbinder {
    private TandCFAQFragment target;

    public TandCFAQFragment_ViewBinding(TandCFAQFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_privacypolicy, "field 'tabLayout'", SmartTabLayout.class);
        target.border_view = Utils.findRequiredViewAsType(source, R.id.border_view, "field 'border_view'", TypefacedTextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.privacy_policy_viewpager, "field 'viewPager'", ViewPager.class);
        target.adsBanner = Utils.findRequiredViewAsType(source, R.id.ads_banner, "field 'adsBanner'", AdView.class);
    }


    @Override
    public void unbind() {
        TandCFAQFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tabLayout = null;
        target.border_view = null;
        target.viewPager = null;
        target.adsBanner = null;
    }
}
