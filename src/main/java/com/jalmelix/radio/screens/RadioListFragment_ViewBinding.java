/*
 * Wires views from the fragment's layout into its fields and routes text changes and close-button
 * clicks to its handlers, then undoes all of it on unbind. The constructor looks up each view by
 * id and throws if one is missing or of the wrong type. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.jalmelix.radio.screens;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalmelix.radio.country_malawi.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public class RadioListFragment_ViewBinding implements Unbinder {
  private RadioListFragment target;

  /**
   * Kept so unbind can remove exactly the watcher added in the constructor.
   */
  private View view7f0900ad;

  private TextWatcher view7f0900adTextWatcher;

  private View view7f090093;

  public RadioListFragment_ViewBinding(final RadioListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.impl_search, "field 'implSearch' and method 'onTextChanged'");
    target.implSearch = Utils.castView(view, R.id.impl_search, "field 'implSearch'", EditText.class);
    view7f0900ad = view;
    // Only the during-change callback forwards, passing the field's full current text on each
    // edit.
    view7f0900adTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0900adTextWatcher);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onsearchCloseClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view7f090093 = view;
    // The debouncing listener ignores further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onsearchCloseClick(clickedView);
      }
    });
    target.fastrecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'fastrecycleView'", FastScrollRecyclerView.class);
  }

  @Override
  public void unbind() {
    RadioListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw instead of touching released views.
    this.target = null;

    target.implSearch = null;
    target.imgClose = null;
    target.fastrecycleView = null;

    ((TextView) view7f0900ad).removeTextChangedListener(view7f0900adTextWatcher);
    view7f0900adTextWatcher = null;
    view7f0900ad = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
  }
}
