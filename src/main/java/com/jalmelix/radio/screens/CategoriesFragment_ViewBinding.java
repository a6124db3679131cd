/*
 * Wires a CategoriesFragment to its inflated layout. The constructor looks up each required view
 * by id and casts it into the matching fragment field. It also attaches text watchers and click
 * listeners that forward to the fragment's handler methods. Each view that gets a listener is also
 * kept in this object's own fields, so unbind can detach that listener later. unbind clears every
 * fragment field and removes every listener, and a second call throws IllegalStateException.
 */
package com.jalmelix.radio.screens;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public class CategoriesFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. unbind sets it to null, and that null is also the marker that the
     * bindings were cleared.
     */
    private CategoriesFragment target;

    /**
     * Views that received a listener are held here together with their watchers, so unbind can
     * remove exactly the instances that were added.
     */
    private View implSearchView;
    private TextWatcher implSearchTextWatcher;
    private View imgListCloseView;
    private View layoutImgTypeBackView;
    private View implSearchCategoryTypeView;
    private TextWatcher implSearchCategoryTypeTextWatcher;
    private View imgTypeCloseView;

    public CategoriesFragment_ViewBinding(final CategoriesFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, and the quoted text names the
        // field in that error. castView fails the same way if the view is not of the expected
        // class.
        view = Utils.findRequiredView(source, R.id.retv_parent_layout, "field 'retvParentLayout'");
        target.retvParentLayout = Utils.castView(view, R.id.retv_parent_layout, "field 'retvParentLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.retv_category_list, "field 'retvCategoryList'");
        target.retvCategoryList = Utils.castView(view, R.id.retv_category_list, "field 'retvCategoryList'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.lner_search, "field 'lnerSearchCategorylist'");
        target.lnerSearchCategorylist = Utils.castView(view, R.id.lner_search, "field 'lnerSearchCategorylist'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.impl_search, "field 'implSearchCategorylist' and method 'onimplSearchCategoryListChanged'");
        target.implSearchCategorylist = Utils.castView(view, R.id.impl_search, "field 'implSearchCategorylist'", EditText.class);
        implSearchView = view;
        // Every text change in the list search box passes the current text to
        // onimplSearchCategoryListChanged, including changes made through setText. The before and
        // after callbacks do nothing.
        implSearchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onimplSearchCategoryListChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(implSearchTextWatcher);
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgListClose' and method 'onsearchListCloseClick'");
        target.imgListClose = Utils.castView(view, R.id.img_close, "field 'imgListClose'", ImageView.class);
        imgListCloseView = view;
        // ButterKnife's debouncing listener collapses rapid repeated taps into one, so a quick
        // double tap reaches onsearchListCloseClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onsearchListCloseClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerCategoryList'");
        target.recyclerCategoryList = Utils.castView(view, R.id.recycler_view, "field 'recyclerCategoryList'", FastScrollRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.retv_category_type, "field 'retvCategoryType'");
        target.retvCategoryType = Utils.castView(view, R.id.retv_category_type, "field 'retvCategoryType'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.lner_search_category_type, "field 'lnerSearchCategoryType'");
        target.lnerSearchCategoryType = Utils.castView(view, R.id.lner_search_category_type, "field 'lnerSearchCategoryType'", LinearLayout.class);
        // The back action is bound to the LinearLayout wrapper. Taps anywhere in that layout reach
        // onTypeBackClick, not just taps on the imgTypeBack icon bound below.
        view = Utils.findRequiredView(source, R.id.layout_img_type_back, "field 'lnerImgTypeBack' and method 'onTypeBackClick'");
        target.lnerImgTypeBack = Utils.castView(view, R.id.layout_img_type_back, "field 'lnerImgTypeBack'", LinearLayout.class);
        layoutImgTypeBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTypeBackClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_type_back, "field 'imgTypeBack'");
        target.imgTypeBack = Utils.castView(view, R.id.img_type_back, "field 'imgTypeBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.impl_search_category_type, "field 'implSearchCategoryType' and method 'onimplSearchCategoryTypeChanged'");
        target.implSearchCategoryType = Utils.castView(view, R.id.impl_search_category_type, "field 'implSearchCategoryType'", EditText.class);
        implSearchCategoryTypeView = view;
        // Follows the same pattern as the list search: every change in the type search box is
        // forwarded to onimplSearchCategoryTypeChanged.
        implSearchCategoryTypeTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onimplSearchCategoryTypeChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(implSearchCategoryTypeTextWatcher);
        // The type-screen close icon calls onsearchCloseClick. This is a different handler from
        // onsearchListCloseClick, which the list-screen close icon uses.
        view = Utils.findRequiredView(source, R.id.img_type_close, "field 'imgTypeClose' and method 'onsearchCloseClick'");
        target.imgTypeClose = Utils.castView(view, R.id.img_type_close, "field 'imgTypeClose'", ImageView.class);
        imgTypeCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onsearchCloseClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.recycler_category_type, "field 'recyclerCategoryType'");
        target.recyclerCategoryType = Utils.castView(view, R.id.recycler_category_type, "field 'recyclerCategoryType'", FastScrollRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txt_category_detail, "field 'txtNocategoryDetails'");
        // The cast requires the layout to declare a TypefacedTextView under this id.
        target.txtNocategoryDetails = Utils.castView(view, R.id.txt_category_detail, "field 'txtNocategoryDetails'", TypefacedTextView.class);
    }

    @Override
    public void unbind() {
        CategoriesFragment target = this.target;
        // Guards against a second unbind. target is read into a local first, so the fields can
        // still be cleared after the member has been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fragment's view fields lets the view hierarchy be released even if the
        // fragment outlives its views.
        target.retvParentLayout = null;
        target.retvCategoryList = null;
        target.lnerSearchCategorylist = null;
        target.implSearchCategorylist = null;
        target.imgListClose = null;
        target.recyclerCategoryList = null;
        target.retvCategoryType = null;
        target.lnerSearchCategoryType = null;
        target.lnerImgTypeBack = null;
        target.imgTypeBack = null;
        target.implSearchCategoryType = null;
        target.imgTypeClose = null;
        target.recyclerCategoryType = null;
        target.txtNocategoryDetails = null;

        ((TextView) implSearchView).removeTextChangedListener(implSearchTextWatcher);
        implSearchTextWatcher = null;
        implSearchView = null;
        imgListCloseView.setOnClickListener(null);
        imgListCloseView = null;
        layoutImgTypeBackView.setOnClickListener(null);
        layoutImgTypeBackView = null;
        ((TextView) implSearchCategoryTypeView).removeTextChangedListener(implSearchCategoryTypeTextWatcher);
        implSearchCategoryTypeTextWatcher = null;
        implSearchCategoryTypeView = null;
        imgTypeCloseView.setOnClickListener(null);
        imgTypeCloseView = null;
    }
}
