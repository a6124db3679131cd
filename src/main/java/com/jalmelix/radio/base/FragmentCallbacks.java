/*
 * Replaces the content of a container with a fragment, using slide animations, and adds the change
 * to the back stack under the fragment's simple class name. The commit is allowed after the
 * activity has saved its state and is run at once, so the new fragment is in place when the call
 * returns.
 */
package com.jalmelix.radio.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.jalmelix.radio.country_malawi.R;

public class FragmentCallbacks {
    public static void loadContentFragmentBackStack(FragmentActivity activity, int container_id, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.pull_from_right, R.anim.push_to_left, R.anim.enter, R.anim.exit).replace(container_id, fragment).addToBackStack(fragment.getClass().getSimpleName()).commitAllowingStateLoss();
        activity.getSupportFragmentManager().executePendingTransactions();
    }
}
