/*
 * Callbacks a host is expected to provide to fragments: showing a fragment, choosing a station,
 * toggling the no-internet dialog, and reporting a sleep stop.
 */
package com.jalmelix.radio.base;

import android.support.v4.app.Fragment;

import com.jalmelix.radio.adapters.RadioModel;

public interface FragmentInterface {
    void loadFragmentToBackStack(Fragment fragment);

    void onselectedItem(RadioModel radioModel, boolean isFavorite);

    void showNoIntenetDialog(boolean show);

    void sleepTimeCloseFlag(boolean isSleepMethod);
}
