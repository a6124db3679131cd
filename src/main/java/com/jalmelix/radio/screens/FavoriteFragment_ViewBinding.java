/*
 * Connects FavoriteFragment to its layout. The constructor finds each required view by id and
 * casts it into the matching fragment field. It forwards every search text change to
 * onTextChanged, and debounced close-icon clicks to onsearchCloseClick. The search box and close
 * icon are kept here so unbind can detach the exact listeners it added. unbind clears all five
 * fragment fields and both listeners, and throws IllegalStateException if called a second time.
 */
package com.jalmelix.radio.screens;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public class FavoriteFragment_ViewBinding implements Unbinder {
    private FavoriteFragment target;

    private View implSearchView;
    private TextWatcher implSearchTextWatcher;
    private View imgCloseView;

    public FavoriteFragment_ViewBinding(final FavoriteFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.impl_search, "field 'implSearchFavorite' and method 'onTextChanged'");
        target.implSearchFavorite = Utils.castView(view, R.id.impl_search, "field 'implSearchFavorite'", EditText.class);
        implSearchView = view;
        // Only onTextChanged forwards anything. It also fires for programmatic changes, so the
        // setText("") in onsearchCloseClick reaches the fragment's handler too.
        implSearchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(implSearchTextWatcher);
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onsearchCloseClick'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onsearchCloseClick(clickedView);
            }
        });
        // A missing or wrongly typed view for any of these ids makes the constructor throw, so the
        // layout must contain all of them.
        view = Utils.findRequiredView(source, R.id.recycler_view, "field 'fastrecycleView'");
        target.fastrecycleView = Utils.castView(view, R.id.recycler_view, "field 'fastrecycleView'", FastScrollRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txt_favorite, "field 'txtNofavorite'");
        target.txtNofavorite = Utils.castView(view, R.id.txt_favorite, "field 'txtNofavorite'", TypefacedTextView.class);
        view = Utils.findRequiredView(source, R.id.lner_search, "field 'lnerSearchFavoriteList'");
        target.lnerSearchFavoriteList = Utils.castView(view, R.id.lner_search, "field 'lnerSearchFavoriteList'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FavoriteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first, so a repeated call hits the guard above even though the fragment
        // fields are cleared afterwards.
        this.target = null;
        target.implSearchFavorite = null;
        target.imgClose = null;
        target.fastrecycleView = null;
        target.txtNofavorite = null;
        target.lnerSearchFavoriteList = null;

        ((TextView) implSearchView).removeTextChangedListener(implSearchTextWatcher);
        implSearchTextWatcher = null;
        implSearchView = null;
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
    }
}
