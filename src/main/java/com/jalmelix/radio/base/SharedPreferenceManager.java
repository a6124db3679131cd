/*
 * Static wrapper over the default shared preferences: it stores boolean flags under the caller's
 * key and keeps two objects as Gson JSON. init must run before any other method, because until
 * then the preferences field is null. The two JSON objects always go under the fixed names
 * "fetch_radio_list" and "recent_radio".
 */
package com.jalmelix.radio.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.jalmelix.radio.adapters.RadioListModel;
import com.jalmelix.radio.adapters.RadioModel;

public class SharedPreferenceManager {
    private static SharedPreferences mSharedPref;

    /**
     * Only the first call has any effect; later calls keep the preferences already loaded.
     */
    public static void init(Context context) {
        if (mSharedPref == null) {
            mSharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        }
    }

    /**
     * Gson returns null for the empty default, so the caller gets null until a list has been
     * written.
     */
    public static RadioListModel readFetchListModel(String key, RadioListModel fetchRecentListModel) {
        return new Gson().fromJson(mSharedPref.getString("fetch_radio_list", ""), RadioListModel.class);
    }

    public static boolean readFlags(String key, boolean assign) {
        return mSharedPref.getBoolean(key, assign);
    }

    public static RadioModel readRecentModel(String key, RadioModel model) {
        return new Gson().fromJson(mSharedPref.getString("recent_radio", ""), RadioModel.class);
    }

    /**
     * apply writes to disk in the background, but later reads in this process already see the new
     * value.
     */
    public static void writeFetchListModel(String key, RadioListModel fetchRecentListModel) {
        SharedPreferences.Editor edit = mSharedPref.edit();
        edit.putString("fetch_radio_list", new Gson().toJson(fetchRecentListModel));
        edit.apply();
    }

    public static void writeFlag(String key, boolean assign) {
        SharedPreferences.Editor edit = mSharedPref.edit();
        edit.putBoolean(key, assign);
        edit.apply();
    }

    /**
     * Overwrites the single stored recent station; only one is kept.
     */
    public static void writeRecentModel(String key, RadioModel model) {
        SharedPreferences.Editor edit = mSharedPref.edit();
        edit.putString("recent_radio", new Gson().toJson(model));
        edit.apply();
    }
}
