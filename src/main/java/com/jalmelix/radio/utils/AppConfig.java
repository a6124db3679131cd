/*
 * Holds process-wide mutable static flags and counters that screens read and write directly, plus
 * the action types that tell a dialog how to lay itself out and which callback to fire.
 */
package com.jalmelix.radio.utils;

public class AppConfig {


    public static boolean RECORDINGFLAG = false;
    /**
     * Read by TandCFAQFragment.onBackPressed to decide its return value.
     */
    public static boolean ABOUTUS_DETAILCLICK = false;
    public static boolean isRADIOSTARTED = false;
    public static boolean LISTGRIDVIEW = false;
    public static boolean DAYNIGHTINTERFACE = false;
    public static boolean isFavoriteFragFavClick = false;
    public static long InterestitialAdsCount = 0;
    public static long SLEEPTIMESTOPRADIO = 0;
    public static String OTHER_APPS_LIST = "https://play.google.com/store/apps/developer?id=Example+Publisher&hl=en";

    public enum OkButtonHandle {
        PERMISSION,
        APP_EXIT,
        OK,
        CANCLE,
        RECORDING,
        APP_SHARE,
        APP_RATE,
        SLEEPTIME,
        NO_INTERNET
    }
}
