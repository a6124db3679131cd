/*
 * Static helpers shared by the screens: initials for a name, hiding the keyboard, a custom
 * centered toast, loading the station list from a raw JSON resource, composing contact, share and
 * rating intents, and requesting banner ads. Most methods take the caller's Context and work on it
 * directly; several report failures through showToast or a printed stack trace rather than
 * throwing. getInstance keeps one lazily created instance that carries the first Context it was
 * given and a typeface field read by ErrorTwoButtonDialog.
 */
package com.jalmelix.radio.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.GsonBuilder;
import com.jalmelix.radio.adapters.RadioListModel;
import com.jalmelix.radio.adapters.RadioModel;
import com.jalmelix.radio.country_malawi.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommanData {

    /**
     * Set only on the first getInstance call; contexts passed on later calls are ignored.
     */
    private static Context mContext;
    public static CommanData app_instance = null;
    public Typeface latoRegular;
    private static int screenHeight;
    private static int screenWidth;

    /**
     * Builds up to two uppercase initials from the first two space-separated words; any further
     * words are ignored. For example, "radio one fm" splits into three words and returns "RO",
     * "jazz" returns "J", and null returns an empty string.
     */
    public static String getImageName(String merchantName) {
        String[] split = new String[1];

        if (merchantName != null) {

            if (merchantName.contains(" ")) {
                // String.split keeps leading empty strings but drops trailing ones, so " jazz"
                // gives ["", "jazz"], the empty first word adds nothing, and the result is "J".
                split = merchantName.split(" ");
            } else {
                split[0] = merchantName;
            }

            // Trailing spaces collapse as well: "jazz " splits to ["jazz"] and takes this branch,
            // giving "J".
            if (split.length == 1) {
                return ("" +
                        (TextUtils.isEmpty(split[0]) ? "" : split[0].charAt(0))).toUpperCase();
            } else if (split.length == 2) {
                return ("" +
                        (TextUtils.isEmpty(split[0]) ? "" : split[0].charAt(0)) +
                        (TextUtils.isEmpty(split[1]) ? "" : split[1].charAt(0))).toUpperCase();
            } else if (split.length > 2) {
                return ("" +
                        (TextUtils.isEmpty(split[0]) ? "" : split[0].charAt(0)) +
                        (TextUtils.isEmpty(split[1]) ? "" : split[1].charAt(0))).toUpperCase();
            }
        }
        // Reached for null and for input made only of spaces, whose split yields an empty array.
        return "";
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static CommanData getInstance(Context context) {
        if (app_instance == null) {
            app_instance = new CommanData();
            mContext = context;
        }
        return app_instance;
    }


    public static void hideKeyboard(Activity activity) {
        if (activity == null)
            return;

        // A finishing activity is skipped so no window work is done on a screen being torn down.
        if (activity.isFinishing()) {
            return;
        }
        try {
            View view = activity.getCurrentFocus();
            // Only a focused view supplies the window token hideSoftInputFromWindow needs; with
            // nothing focused the keyboard is left as it is.
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToast(Context context, String message) {
        if (context == null) {
            return;
        }
        try {
            // The context must be an Activity: any other type fails this cast, the catch below
            // swallows it, and no toast appears.
            if (((Activity) context).isFinishing()) {
                return;
            }
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View layout = inflater.inflate(R.layout.view_custom_toast, null);
            // The toast shows the inflated custom layout, centered vertically, for the short
            // duration.
            Toast mToast = new Toast(context.getApplicationContext());
            layout.findViewById(R.id.customToastImage);
            TextView text = layout.findViewById(R.id.customToastText);
            text.setText(message);
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            mToast.setView(layout);
            mToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the raw country_list resource whole and parses it into a RadioListModel only when its
     * top-level country_name equals the county_list_name string, ignoring case. A read failure
     * returns null; a JSON error or a name mismatch returns the empty model created above, and the
     * mismatch also shows a toast.
     */
    public static RadioListModel loadJSONFromAsset(Context context) {
        List<RadioModel> mRadioMainData = new ArrayList<>();
        String json = null;
        String country_name = null;
        RadioListModel mRadioListMain = new RadioListModel();
        try {
            InputStream is = context.getResources().openRawResource(R.raw.country_list);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
            try {
                JSONObject mJsonObject = new JSONObject(json);
                // A missing country_name key throws JSONException, handled below by keeping the
                // empty model.
                country_name = (String) mJsonObject.get("country_name");

                if (country_name.equalsIgnoreCase(context.getString(R.string.county_list_name))) {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // Only fields marked with @Expose in the model classes are filled from the
                    // JSON; the rest keep their defaults.
                    gsonBuilder.excludeFieldsWithoutExposeAnnotation();
                    gsonBuilder.disableHtmlEscaping();

                    mRadioListMain = gsonBuilder.create().fromJson(json, RadioListModel.class);

                } else {
                    CommanData.showToast(context, "List not found");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return mRadioListMain;
    }

    /**
     * Opens an email composer addressed to the support mailbox, with a subject naming this country
     * build and a body of blank lines followed by device details. Gmail is targeted directly when
     * installed; otherwise the system picks a handler.
     */
    public static void sendContactUSMail(Context context) {
        String emailSend[] = new String[]{"support@mail.example"};
        String emailCC[] = new String[]{""};
        String deviceDetails = "";

        // If reading any device property throws, deviceDetails stays empty and the body is just
        // the Query label.
        try {
            String deviceBrand = "" + Build.BRAND;
            String deviceVersion = "" + Build.VERSION.RELEASE;
            String deviceVersionINT = "" + Build.VERSION.SDK_INT;
            String deviceModel = "" + Build.MODEL;
            String deviceResolution = "" + Build.DISPLAY;
            deviceDetails = "\n\n\n\n\n\n\n " +
                    "Send from Radio " +
                    context.getResources().getString(R.string.county_list_name) +
                    " for Android" +
                    "\n" +
                    "- - - - - - - - - - - - - - - - - - - - - - - - - - " +
                    "\n" +
                    "Device Brand :  " +
                    deviceBrand +
                    "\n" +
                    "Android Version :  " +
                    deviceVersion +
                    "\n" +
                    "Android Version Int :  " +
                    deviceVersionINT +
                    "\n" +
                    "Model :  " +
                    deviceModel +
                    "\n" +
                    "Device Resolution :  " +
                    deviceResolution +
                    "\n";

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The body is the Query label, then the blank lines that open deviceDetails, then the
        // device list, leaving room to type between them.
        SpannableString bold = new SpannableString("Query" + " : " + deviceDetails + "");
        final Intent emailClient = new Intent(Intent.ACTION_SEND);
        emailClient.setData(Uri.parse("mailto:"));
        emailClient.setType("text/plain");
        emailClient.putExtra(Intent.EXTRA_EMAIL, emailSend);
        emailClient.putExtra(Intent.EXTRA_CC, emailCC);
        emailClient.putExtra(Intent.EXTRA_SUBJECT, "Radio " + context.getResources().getString(R.string.county_list_name) + " Contact");
        emailClient.putExtra(Intent.EXTRA_TEXT, String.valueOf(bold));

        final PackageManager pm = context.getPackageManager();
        // Only activities that declare they can handle this send intent are considered.
        final List<ResolveInfo> matches = pm.queryIntentActivities(emailClient, 0);
        ResolveInfo best = null;
        // Prefer the Gmail app when it is installed
        for (final ResolveInfo info : matches) {
            // Matches by package suffix or by activity name; when several activities match, the
            // last one in the list wins.
            if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail"))
                best = info;
        }
        try {
            if (best != null) {
                emailClient.setClassName(best.activityInfo.packageName, best.activityInfo.name);
            }
            context.startActivity(emailClient);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(context, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares the app name, this app's store link and the other-apps link as plain text through a
     * system chooser.
     */
    public static void shareApplictionURL(Context context) {
        // The web store URL is built from this app's package name, so each country build links to
        // its own listing.
        String appUrl = String.valueOf(Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName()));
        SpannableString bold = new SpannableString("Application Name" + " : " + context.getString(R.string.app_name) + ", " + context.getString(R.string.county_list_name) + "" + "\n\n" + "Application URL" + " : " + "\n" + appUrl + "\n\n" + "Our Other App's" + " : " + "\n" + AppConfig.OTHER_APPS_LIST + "\n");
        // The first span covers exactly "Application Name : ", which is 16 letters plus " : ", 19
        // characters.
        bold.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 19, 0);
        bold.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 20, 32, 0);

        final Intent mIntent = new Intent(android.content.Intent.ACTION_SEND);
        mIntent.setType("text/plain");
        String shareBodyText = bold + "" + "\n";
        mIntent.putExtra(Intent.EXTRA_SUBJECT, "Example Application ");
        mIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
        context.startActivity(Intent.createChooser(mIntent, "Sharing Option"));
    }

    /**
     * Works like shareApplictionURL but adds the station's name and stream URL; mRadioSongsData
     * must be non-null, and the store link uses the market: scheme rather than the web URL.
     */
    public static void shareMusicDetails(Context context, RadioModel mRadioSongsData) {

        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());

        SpannableString bold = new SpannableString("Application Name" + " : " + context.getString(R.string.app_name) + ", " + context.getString(R.string.county_list_name) + "" + "\n\n" + "Music Name" + " : " + mRadioSongsData.getName() + "\n" + "URL" + " : " + mRadioSongsData.getUrl() + "" + "\n\n" + "Application URL" + " : " + uri + "\n\n" + "Our Other App's" + " : " + AppConfig.OTHER_APPS_LIST + "\n");
        bold.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 19, 0);
        bold.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 20, 32, 0);

        final Intent mIntent = new Intent(android.content.Intent.ACTION_SEND);
        mIntent.setType("text/plain");
        String shareBodyText = "Music Details :" + "\n" + "\n" + bold + "\n";
        mIntent.putExtra(Intent.EXTRA_SUBJECT, "Example Application ");
        mIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
        context.startActivity(Intent.createChooser(mIntent, "Sharing Option"));
    }

    /**
     * Opens the store listing through the market: scheme; if no app handles it, a toast asks the
     * user to retry, shown only when the context is an Activity.
     */
    public static void rateOurApplication(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(mIntent);
        } catch (ActivityNotFoundException e) {
            CommanData.showToast(context, "Please try after some time");
        }
    }

    /**
     * Loads a default ad request into the given view. The listener is attached after loadAd and
     * each of its five callbacks is empty, so load results are not acted on.
     */
    public static void showBannerAds(Context context, AdView mAdView, AdSize bannerSize) {

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }
}
