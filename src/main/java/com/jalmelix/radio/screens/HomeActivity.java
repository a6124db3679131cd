/*
 * Drives the main radio screen: a three-tab pager of station lists, a bottom player bar with
 * play/pause, favorite and record controls, a navigation drawer that swaps the tabs for
 * full-screen fragments, and a banner ad. On creation a background task reads the saved day/night
 * and list/grid flags and the recent-station list. setData then builds the pager and, when a
 * recent station exists, starts it 1.5 seconds later. Playback state arrives as strings through
 * EventBus in onEvent, which sets the static AppConfig.isRADIOSTARTED that the record, icon and
 * exit logic read together with AppConfig.RECORDINGFLAG. Two containers alternate, retvHome
 * holding the tabs and frameContainerLayout holding a drawer fragment, and isBackPressClick is
 * true while the tabs are the visible one.
 */
package com.jalmelix.radio.screens;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jalmelix.radio.adapters.RadioListModel;
import com.jalmelix.radio.adapters.RadioModel;
import com.jalmelix.radio.base.BaseActivity;
import com.jalmelix.radio.base.DatabaseHelper;
import com.jalmelix.radio.base.FragmentCallbacks;
import com.jalmelix.radio.base.FragmentInterface;
import com.jalmelix.radio.base.IOnBackPressed;
import com.jalmelix.radio.base.InternetHelper;
import com.jalmelix.radio.base.SharedPreferenceManager;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.mediaPlayer.MediaRecording;
import com.jalmelix.radio.mediaPlayer.RadioManager;
import com.jalmelix.radio.utils.AppConfig;
import com.jalmelix.radio.utils.CommanData;
import com.jalmelix.radio.utils.CustomWidgets.SmartTabLayout;
import com.jalmelix.radio.utils.CustomWidgets.TabLayoutPagerAdapter;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;
import com.jalmelix.radio.utils.ErrorTwoButtonDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements the drawer listener, the FragmentInterface callbacks that hosted fragments call back
 * into, and the two-button dialog callbacks; each dialog it opens is tagged with an
 * AppConfig.OkButtonHandle so processOkButton and processCancelButton can tell which dialog was
 * answered.
 */
public class HomeActivity extends BaseActivity implements
        NavigationView.OnNavigationItemSelectedListener, FragmentInterface, ErrorTwoButtonDialog.OnDialogHandleClick {

    /**
     * Builds the explicit intent other screens use to open this activity.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    /**
     * Replaces whatever fragment is in frag_container; every call in this class passes false, so
     * drawer fragments replace each other without adding back-stack entries.
     */
    private void gotoShowFragment(Fragment fragment, boolean isChangeBackstackCount) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (isChangeBackstackCount) {
            ft.addToBackStack(null);
        }
        ft.replace(R.id.frag_container, fragment).commit();
    }

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.drawer)
    protected DrawerLayout navDarawerLayout;

    @BindView(R.id.tablayout)
    protected SmartTabLayout tabLayout;
    @BindView(R.id.viewpager)
    protected ViewPager viewPager;

    @BindView(R.id.retv_bootom_layout)
    protected RelativeLayout retvBootomLayout;
    @BindView(R.id.img_country_logo)
    protected ImageView imgContryLogo;
    @BindView(R.id.txt_radio_title)
    protected TypefacedTextView txtRadioTitle;
    @BindView(R.id.img_favorite)
    protected ImageView imgFavorite;
    @BindView(R.id.img_record)
    protected ImageView imgRecord;
    @BindView(R.id.img_player)
    protected ImageView imgPlayer;
    @BindView(R.id.img_ads)
    protected ImageView imgAds;

    @BindView(R.id.layout_country_logo)
    protected LinearLayout lnerContryLogo;
    @BindView(R.id.layout_favorite)
    protected LinearLayout lnerFavorite;
    @BindView(R.id.layout_record)
    protected LinearLayout lnerRecord;
    @BindView(R.id.layout_ads)
    protected LinearLayout lnerAds;

    @BindView(R.id.btn_play_pause)
    protected Button btnPlayPause;
    @BindView(R.id.frag_container)
    protected FrameLayout frameContainerLayout;

    @BindView(R.id.img_grid)
    protected ImageView imgGridView;
    @BindView(R.id.img_list)
    protected ImageView imgListView;

    @BindView(R.id.layout_grid)
    protected LinearLayout lnerGridView;
    @BindView(R.id.layout_list)
    protected LinearLayout lnerListView;
    @BindView(R.id.border_view)
    protected TypefacedTextView txtBorderView;
    @BindView(R.id.bottom_border_view)
    protected TypefacedTextView txtBottomBorderView;
    @BindView(R.id.gif_music_loader)
    protected GifImageView gifMusicLoader;
    @BindView(R.id.ads_banner)
    protected AdView adsBanner;

    @BindView(R.id.retv_home_continer)
    protected RelativeLayout retvHome;
    @BindView(R.id.layout_right)
    protected RelativeLayout rtvListGridLayoutRight;
    @BindView(R.id.layout_player)
    protected LinearLayout retvPlayerLayout;

    /**
     * Read only by onIdealTimeOut, which reloads the database data only when this is null.
     */
    private RadioListModel fetchListModel = new RadioListModel();

    @OnClick
    public void onAdsClick(View view) {
    }

    @OnClick
    public void onBootomPlayerLayoutClick(View view) {
        // PlayRadioDataModel is null until setData finds a recent station or a list selection
        // arrives, so the player screen can only open once a station exists.
        if (PlayRadioDataModel != null)
            startActivity(PlayerActivity.getStartIntent(this, PlayRadioDataModel));
        else
            CommanData.showToast(this, getString(R.string.start_radio_first));
    }

    @OnClick
    public void onRecordClick(View view) {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both are
        // granted; with one denied it is -1, with both denied -2, and either way the request below
        // runs.
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO)
                + ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // In this branch the tap only asks for both permissions (request code 3) and neither
            // starts nor stops a recording.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.RECORD_AUDIO,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
        } else {
            // A running recording can be stopped even after the radio was paused.
            if (AppConfig.isRADIOSTARTED || AppConfig.RECORDINGFLAG) {
                // A running recording is stopped right away and the icon reset; otherwise a naming
                // dialog opens and the recording itself starts only in processOkButton when the
                // user confirms a name.
                if (AppConfig.RECORDINGFLAG) {
                    imgRecord.setBackground(ContextCompat.getDrawable(this, R.drawable.new_ic_start_recording));
                    MediaRecording.getMediaRecordingInstance(this, "").onStopMedia(AppConfig.RECORDINGFLAG);
                    AppConfig.RECORDINGFLAG = false;
                } else {
                    ErrorTwoButtonDialog showingWrongDialog = new ErrorTwoButtonDialog(this, this, false, "Name for recording", getResources().getString(R.string.simple_exit), getResources().getString(R.string.btn_clear_text), getResources().getString(R.string.btn_save_text), AppConfig.OkButtonHandle.RECORDING);
                    showingWrongDialog.show();
                }
            } else
                CommanData.showToast(this, getString(R.string.start_radio_first));

        }
    }

    @OnClick
    public void onFavoriteClick(View view) {
        // Toggles the current station's favorite state by name in the database and keeps the icon
        // and the model's isfavorite field in step with the result.
        if (PlayRadioDataModel != null) {
            if (DatabaseHelper.getInstance(this).checkIfFavoriteExist(PlayRadioDataModel.getName())) {
                DatabaseHelper.getInstance(this).deleteFavoriteByName(PlayRadioDataModel.getName() + "");
                imgFavorite.setBackground(ContextCompat.getDrawable(this, R.drawable.new_ic_favorite_white));

                PlayRadioDataModel.setIsfavorite(false);

            } else {
                // When the insert reports false, the station is shown and stored in the model as
                // not favorite, so the icon reflects what the database accepted rather than the
                // tap.
                if (DatabaseHelper.getInstance(this).InsertFavoriteItemMaxCheck(PlayRadioDataModel.getName(), PlayRadioDataModel.getCategory(), PlayRadioDataModel.getUrl(), PlayRadioDataModel.getLogo(), "true")) {
                    imgFavorite.setBackground(ContextCompat.getDrawable(this, R.drawable.new_ic_favorite_red));

                    PlayRadioDataModel.setIsfavorite(true);
                } else {
                    imgFavorite.setBackground(ContextCompat.getDrawable(this, R.drawable.new_ic_favorite_white));

                    PlayRadioDataModel.setIsfavorite(false);
                }
            }
        }
    }

    @OnClick
    public void onCountryLogoClick() {
        // Only acts while a drawer fragment is shown: the fragment container slides out, the tab
        // area slides in, and the back key again leads to the exit dialog.
        if (frameContainerLayout.getVisibility() == View.VISIBLE) {
            rtvListGridLayoutRight.setVisibility(View.VISIBLE);
            Animation aniSlideOut = AnimationUtils.loadAnimation(this, R.anim.push_to_left);
            aniSlideOut.reset();
            frameContainerLayout.clearAnimation();
            frameContainerLayout.startAnimation(aniSlideOut);
            frameContainerLayout.setVisibility(View.GONE);

            Animation aniSlideOut1 = AnimationUtils.loadAnimation(this, R.anim.pull_from_right);
            aniSlideOut1.reset();
            retvHome.clearAnimation();
            retvHome.startAnimation(aniSlideOut1);
            retvHome.setVisibility(View.VISIBLE);

            isBackPressClick = true;
            // The record icon is refreshed only while the radio is flagged as started; otherwise
            // it keeps its previous drawable.
            if (AppConfig.isRADIOSTARTED) {
                if (AppConfig.RECORDINGFLAG)
                    imgRecord.setBackground(ContextCompat.getDrawable(this, R.drawable.new_ic_stop_recording));
                else
                    imgRecord.setBackground(ContextCompat.getDrawable(this, R.drawable.new_ic_start_recording));
            }
        }
    }

    @OnClick
    public void onGridViewClick(View view) {
        // The flag is set before the delay so setupViewPager, which builds fresh fragments, sees
        // the new mode when it runs 2000 ms later behind the loader.
        AppConfig.LISTGRIDVIEW = true;
        showListLoader();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    setupViewPager(viewPager);
                    // Persisting the flag lets AsyncFechDBData restore grid mode on the next
                    // launch.
                    SharedPreferenceManager.writeFlag("is_listgrid_flag", AppConfig.LISTGRIDVIEW);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideLoader();
                // The button left visible is the one that switches to the other mode, matching the
                // startup rule in AsyncFechDBData where a true flag shows the list button.
                lnerGridView.setVisibility(View.GONE);
                lnerListView.setVisibility(View.VISIBLE);
            }
        }, 2000);
    }

    @OnClick
    public void onListViewClick(View view) {
        // Mirror of onGridViewClick: false selects list mode, the pager is rebuilt after 2000 ms
        // and the flag saved, and then the grid button becomes the visible switch.
        AppConfig.LISTGRIDVIEW = false;
        showListLoader();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    setupViewPager(viewPager);
                    SharedPreferenceManager.writeFlag("is_listgrid_flag", AppConfig.LISTGRIDVIEW);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideLoader();
                lnerListView.setVisibility(View.GONE);
                lnerGridView.setVisibility(View.VISIBLE);
            }
        }, 2000);
    }

    @OnClick
    public void onPlayerLayoutClick(View view) {
        if (PlayRadioDataModel != null)
            startActivity(PlayerActivity.getStartIntent(this, PlayRadioDataModel));
        else
            CommanData.showToast(this, getString(R.string.start_radio_first));
    }

    @OnClick
    public void onPlayPauseClick(View view) {
        // An empty or null streamURL means no station has been chosen yet, so the tap does
        // nothing.
        if (TextUtils.isEmpty(streamURL))
            return;

        if (InternetHelper.isInternetConnection(this)) {
            RadioManager.getInstance(this).playOrPause(streamURL);
        } else {
            // Without a connection the stream is not touched and the no-internet dialog is shown;
            // its OK branch in processOkButton does nothing further.
            ErrorTwoButtonDialog showingWrongDialog = new ErrorTwoButtonDialog(this, this, true, "", getResources().getString(R.string.no_internet), getResources().getString(R.string.btn_no), getResources().getString(R.string.btn_ok), AppConfig.OkButtonHandle.NO_INTERNET);
            showingWrongDialog.show();
            hideLoader();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before setSupportActionBar and init because both use the bound
        // views; the database task starts last so its callbacks find the views ready.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        RadioManager.getInstance(this).bind();
        init();
        new AsyncFechDBData().execute("");
    }

    /**
     * True while the tab area is showing, so back shows the exit dialog; set false whenever a
     * drawer fragment fills the container.
     */
    public boolean isBackPressClick = true;

    public void showAppExitAlert() {
        // When the tab area is active the exit dialog is shown, tagged APP_EXIT so processOkButton
        // stops any recording and exits; otherwise a visible fragment container is slid away as in
        // onCountryLogoClick.
        if (isBackPressClick) {
            ErrorTwoButtonDialog showingWrongDialog = new ErrorTwoButtonDialog(this, this, false, "Exit Application", getResources().getString(R.string.simple_exit), getResources().getString(R.string.btn_no), getResources().getString(R.string.btn_yes), AppConfig.OkButtonHandle.APP_EXIT);
            showingWrongDialog.show();
        } else {
            if (frameContainerLayout.getVisibility() == View.VISIBLE) {

                Animation aniSlideOut = AnimationUtils.loadAnimation(this, R.anim.push_to_left);
                aniSlideOut.reset();
                frameContainerLayout.clearAnimation();
                frameContainerLayout.startAnimation(aniSlideOut);
                frameContainerLayout.setVisibility(View.GONE);

                rtvListGridLayoutRight.setVisibility(View.VISIBLE);
                Animation aniSlideOut1 = AnimationUtils.loadAnimation(this, R.anim.pull_from_right);
                aniSlideOut1.reset();
                retvHome.clearAnimation();
                retvHome.startAnimation(aniSlideOut1);
                retvHome.setVisibility(View.VISIBLE);
                isBackPressClick = true;
                if (AppConfig.isRADIOSTARTED) {
                    if (AppConfig.RECORDINGFLAG)
                        imgRecord.setBackground(ContextCompat.getDrawable(this, R.drawable.new_ic_stop_recording));
                    else
                        imgRecord.setBackground(ContextCompat.getDrawable(this, R.drawable.new_ic_start_recording));
                }
            }
        }
    }

    /**
     * Returns from a fragment to the tab area using the right/left animation pair, the reverse of
     * the other slide-backs; unlike them it does not refresh the record icon.
     */
    public void activtyBackpressMethod(boolean isBackPress) {
        if (isBackPress && frameContainerLayout.getVisibility() == View.VISIBLE) {

            Animation aniSlideOut = AnimationUtils.loadAnimation(this, R.anim.push_to_right);
            aniSlideOut.reset();
            frameContainerLayout.clearAnimation();
            frameContainerLayout.startAnimation(aniSlideOut);
            frameContainerLayout.setVisibility(View.GONE);

            rtvListGridLayoutRight.setVisibility(View.VISIBLE);
            Animation aniSlideOut1 = AnimationUtils.loadAnimation(this, R.anim.pull_from_left);
            aniSlideOut1.reset();
            retvHome.clearAnimation();
            retvHome.startAnimation(aniSlideOut1);
            retvHome.setVisibility(View.VISIBLE);
            isBackPressClick = true;
        }
    }

    @Override
    public void onBackPressed() {
        // While a fragment fills the container, it gets the first chance to consume back if it
        // implements IOnBackPressed and returns true; otherwise the default activity handling
        // runs.
        if (frameContainerLayout.getVisibility() == View.VISIBLE) {
            Fragment fragInList = getSupportFragmentManager().findFragmentById(R.id.frag_container);
            if (!(fragInList instanceof IOnBackPressed) || !((IOnBackPressed) fragInList).onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            // With the tabs showing, back first closes an open drawer and only then leads to
            // showAppExitAlert.
            DrawerLayout drawer = findViewById(R.id.drawer);
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                showAppExitAlert();
            }
        }
    }

    /**
     * Recent stations read from the database in the background; only the first entry is used, as
     * the station to resume in setData.
     */
    private ArrayList<RadioModel> mDBRecentListItem = new ArrayList<RadioModel>();
    /**
     * Replaced with a new adapter on every setupViewPager call.
     */
    private TabLayoutPagerAdapter mTabLayoutPagerAdapter;

    /**
     * The station shown in the bottom bar; read by the player, favorite and selection handlers and
     * saved as "recent_radio" whenever it is set.
     */
    RadioModel PlayRadioDataModel;

    /**
     * The flags and recent list are read in doInBackground; the buttons that follow the flag are
     * set on the main thread. onPreExecute shows the loader first and onPostExecute builds the
     * screen afterwards, both on the main thread.
     */
    private class AsyncFechDBData extends AsyncTask<String, String, String> {
        /**
         * Stays null unless an exception is caught, in which case it carries the message;
         * onPostExecute ignores the result either way.
         */
        private String resp;

        @Override
        protected String doInBackground(String... params) {
            try {
                // Both flags are static in AppConfig, so later code such as setupViewPager and the
                // grid/list handlers reads the values loaded here.
                AppConfig.DAYNIGHTINTERFACE = SharedPreferenceManager.readFlags("is_daynight_interface", false);
                AppConfig.LISTGRIDVIEW = SharedPreferenceManager.readFlags("is_listgrid_flag", false);
                // Views may only be changed on the main thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (AppConfig.LISTGRIDVIEW) {
                            lnerListView.setVisibility(View.VISIBLE);
                            lnerGridView.setVisibility(View.GONE);
                        } else {
                            lnerGridView.setVisibility(View.VISIBLE);
                            lnerListView.setVisibility(View.GONE);
                        }
                    }
                });
                // The field is then pointed at the list returned by getDBList, replacing the
                // cleared one.
                mDBRecentListItem.clear();
                mDBRecentListItem = DatabaseHelper.getInstance(HomeActivity.this).getDBList();
            } catch (Exception e) {
                e.printStackTrace();
                resp = e.getMessage();
            }
            return resp;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread once the background read finishes, even when it failed,
            // because doInBackground catches every exception.
            setData();
        }

        @Override
        protected void onPreExecute() {
            showListLoader();
        }
    }

    private void setData() {
        // With three tabs, an off-screen limit of 3 keeps every page alive while the user switches
        // tabs.
        hideLoader();
        viewPager.setOffscreenPageLimit(3);
        setupViewPager(viewPager);
        tabLayout.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int position) {
                // Re-selects the page without smooth scrolling whenever a page becomes selected.
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // With no recent station nothing is selected and streamURL stays unset, so play/pause
        // stays inert until a list selection arrives.
        if (mDBRecentListItem.size() > 0) {
            this.PlayRadioDataModel = mDBRecentListItem.get(0);
            txtRadioTitle.setText(PlayRadioDataModel.getName() + "");
            txtRadioTitle.setSelected(true);
            txtRadioTitle.setHorizontallyScrolling(true);
            if (PlayRadioDataModel.isIsfavorite())
                imgFavorite.setBackground(ContextCompat.getDrawable(this, R.drawable.new_ic_favorite_red));
            else
                imgFavorite.setBackground(ContextCompat.getDrawable(this, R.drawable.new_ic_favorite_white));

            // streamURL must be set before the delayed start, because the runnable reads the field
            // when it fires 1500 ms later, not the value at posting time.
            this.streamURL = this.PlayRadioDataModel.getUrl();
            SharedPreferenceManager.writeRecentModel("recent_radio", PlayRadioDataModel);
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            if (InternetHelper.isInternetConnection(HomeActivity.this)) {
                                RadioManager.getInstance(HomeActivity.this).playOrPause(streamURL);
                            } else {
                                ErrorTwoButtonDialog showingWrongDialog = new ErrorTwoButtonDialog(HomeActivity.this, HomeActivity.this, true, "", getResources().getString(R.string.no_internet), getResources().getString(R.string.btn_no), getResources().getString(R.string.btn_ok), AppConfig.OkButtonHandle.NO_INTERNET);
                                showingWrongDialog.show();
                                hideLoader();
                            }
                        }
                    },
                    1500);
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        // Every call creates new fragments and a new adapter, which is how a grid/list switch
        // takes effect in all three tabs.
        RadioListFragment fragmentRadioList = new RadioListFragment();
        CategoriesFragment fragmentCategory = new CategoriesFragment();
        FavoriteFragment fragmentFavorite = new FavoriteFragment();
        mTabLayoutPagerAdapter = new TabLayoutPagerAdapter(getSupportFragmentManager());
        // The titles are padded with spaces inside the strings; the spacing is part of the tab
        // label text.
        mTabLayoutPagerAdapter.addFragment(fragmentRadioList, "    Radio    ");
        mTabLayoutPagerAdapter.addFragment(fragmentCategory, "  Categories ");
        mTabLayoutPagerAdapter.addFragment(fragmentFavorite, "  Favorites  ");
        viewPager.setAdapter(mTabLayoutPagerAdapter);
    }

    private void init() {
        // syncState aligns the toolbar's drawer icon with the drawer's current open or closed
        // state after the listener is attached.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, navDarawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        navDarawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The AppConfig flags are static, so a new instance of this screen shows the record state
        // left by an earlier one; when the radio is not flagged as started the layout's default
        // icon stays.
        if (AppConfig.isRADIOSTARTED) {
            if (AppConfig.RECORDINGFLAG)
                imgRecord.setBackground(ContextCompat.getDrawable(this, R.drawable.new_ic_stop_recording));
            else
                imgRecord.setBackground(ContextCompat.getDrawable(this, R.drawable.new_ic_start_recording));
        }

        CommanData.showBannerAds(this, adsBanner, AdSize.SMART_BANNER);
    }

    /**
     * Each item closes the drawer at the end; returning false tells NavigationView not to show the
     * tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home restores the tab area and, only when a fragment is showing, slides it back in
            // with the same steps as onCountryLogoClick.
            case R.id.nav_home:
                rtvListGridLayoutRight.setVisibility(View.VISIBLE);
                if (frameContainerLayout.getVisibility() == View.VISIBLE) {

                    Animation aniSlideOut = AnimationUtils.loadAnimation(this, R.anim.push_to_left);
                    aniSlideOut.reset();
                    frameContainerLayout.clearAnimation();
                    frameContainerLayout.startAnimation(aniSlideOut);
                    frameContainerLayout.setVisibility(View.GONE);

                    Animation aniSlideOut1 = AnimationUtils.loadAnimation(this, R.anim.pull_from_right);
                    aniSlideOut1.reset();
                    retvHome.clearAnimation();
                    retvHome.startAnimation(aniSlideOut1);
                    retvHome.setVisibility(View.VISIBLE);

                    isBackPressClick = true;
                    if (AppConfig.isRADIOSTARTED) {
                        if (AppConfig.RECORDINGFLAG)
                            imgRecord.setBackground(ContextCompat.getDrawable(this, R.drawable.new_ic_stop_recording));
                        else
                            imgRecord.setBackground(ContextCompat.getDrawable(this, R.drawable.new_ic_start_recording));
                    }
                }
                break;
            // Recent list, sleep time and about follow one pattern: fade out the right-hand
            // list/grid controls, hide the tabs, show the container, replace its fragment, and set
            // isBackPressClick false.
            case R.id.nav_recent_list:
                Animation animFadeout = AnimationUtils.loadAnimation(this, R.anim.abc_fade_out);
                animFadeout.reset();
                if (rtvListGridLayoutRight.getVisibility() == View.VISIBLE) {
                    rtvListGridLayoutRight.clearAnimation();
                    rtvListGridLayoutRight.startAnimation(animFadeout);
                    rtvListGridLayoutRight.setVisibility(View.GONE);
                }
                retvHome.setVisibility(View.GONE);
                frameContainerLayout.setVisibility(View.VISIBLE);
                RecentListFragment recentListFragment = new RecentListFragment();
                gotoShowFragment(recentListFragment, false);
                isBackPressClick = false;
                break;
            case R.id.nav_sleeptime:
                Animation animFadeout1 = AnimationUtils.loadAnimation(this, R.anim.abc_fade_out);
                animFadeout1.reset();
                if (rtvListGridLayoutRight.getVisibility() == View.VISIBLE) {
                    rtvListGridLayoutRight.clearAnimation();
                    rtvListGridLayoutRight.startAnimation(animFadeout1);
                    rtvListGridLayoutRight.setVisibility(View.GONE);
                }
                retvHome.setVisibility(View.GONE);
                frameContainerLayout.setVisibility(View.VISIBLE);
                SleepTimeFragment sleepTimeFragment = new SleepTimeFragment();
                gotoShowFragment(sleepTimeFragment, false);
                isBackPressClick = false;
                break;
            // Share and rate switch straight back to the tab area without animation and leave
            // isBackPressClick unchanged before acting.
            case R.id.nav_shareapp:
                rtvListGridLayoutRight.setVisibility(View.VISIBLE);
                retvHome.setVisibility(View.VISIBLE);
                frameContainerLayout.setVisibility(View.GONE);
                // Sharing is skipped while the activity is finishing.
                if (!isFinishing())
                    CommanData.shareApplictionURL(this);
                break;
            case R.id.nav_about_app:
                Animation animFadeout2 = AnimationUtils.loadAnimation(this, R.anim.abc_fade_out);
                animFadeout2.reset();
                if (rtvListGridLayoutRight.getVisibility() == View.VISIBLE) {
                    rtvListGridLayoutRight.clearAnimation();
                    rtvListGridLayoutRight.startAnimation(animFadeout2);
                    rtvListGridLayoutRight.setVisibility(View.GONE);
                }
                retvHome.setVisibility(View.GONE);
                frameContainerLayout.setVisibility(View.VISIBLE);
                AboutAppFragment aboutAppFragment = new AboutAppFragment();
                gotoShowFragment(aboutAppFragment, false);
                isBackPressClick = false;
                break;
            case R.id.nav_rateus:
                rtvListGridLayoutRight.setVisibility(View.VISIBLE);
                retvHome.setVisibility(View.VISIBLE);
                frameContainerLayout.setVisibility(View.GONE);
                // The dialog is tagged APP_RATE, so its confirm button leads to
                // CommanData.rateOurApplication in processOkButton.
                ErrorTwoButtonDialog showingWrongDialog = new ErrorTwoButtonDialog(this, this, false, "Rate this app", "If you enjoy using " + getResources().getString(R.string.app_name) + ", please take a moment to rate it. Thanks for your support!", getResources().getString(R.string.btn_Later), getResources().getString(R.string.btn_rate_now), AppConfig.OkButtonHandle.APP_RATE);
                showingWrongDialog.show();
                break;
        }
        DrawerLayout drawer = findViewById(R.id.drawer);
        drawer.closeDrawer(GravityCompat.START);
        return false;
    }

    /**
     * Null until setData or onselectedItem stores a station's URL; onPlayPauseClick does nothing
     * while it is empty.
     */
    private String streamURL;

    /**
     * EventBus delivers playback status strings here; unknown strings match no case but still
     * reach the icon update at the end.
     */
    @Subscribe
    public void onEvent(String status) {
        resetPlayerTimer();
        switch (status) {
            case "PlaybackStatus_LOADING":
                resetPlayerTimer();
                gifMusicLoader.setVisibility(View.VISIBLE);
                break;
            case "PlaybackStatus_PLAYING":
                // Only the playing state calls stopPlayerTrubbleTimer instead of resetPlayerTimer,
                // and only playing sets isRADIOSTARTED true; stopped and paused clear it, while
                // idle and error leave it unchanged.
                stopPlayerTrubbleTimer();
                gifMusicLoader.setVisibility(View.GONE);
                AppConfig.isRADIOSTARTED = true;
                break;
            case "PlaybackStatus_STOPPED":
                resetPlayerTimer();
                gifMusicLoader.setVisibility(View.GONE);
                AppConfig.isRADIOSTARTED = false;
                break;
            case "PlaybackStatus_PAUSED":
                resetPlayerTimer();
                gifMusicLoader.setVisibility(View.GONE);
                AppConfig.isRADIOSTARTED = false;
                break;
            case "PlaybackStatus_IDLE":
                resetPlayerTimer();
                gifMusicLoader.setVisibility(View.GONE);
                break;
            case "PlaybackStatus_ERROR":
                resetPlayerTimer();
                CommanData.showToast(this, "Error: Try another radio");
                gifMusicLoader.setVisibility(View.GONE);
                break;
        }
        // Only "PlaybackStatus_PLAYING" shows the pause icon; every other status, including
        // loading and unrecognised strings, shows the play icon.
        btnPlayPause.setBackground(ContextCompat.getDrawable(this, status.equals("PlaybackStatus_PLAYING") ? R.drawable.new_ic_pause_white : R.drawable.new_ic_play_white));
    }

    @Override
    public void loadFragmentToBackStack(Fragment fragment) {
        // Fragments use this to push content into the same frag_container that gotoShowFragment
        // fills.
        FragmentCallbacks.loadContentFragmentBackStack(this, R.id.frag_container, fragment);
    }

    @Override
    public void onIdealTimeOut(boolean isIdealTimeOut) {
        // Reloads the stations only when fetchListModel is null; it starts out non-null and
        // nothing in this class reassigns it.
        if (fetchListModel == null)
            new AsyncFechDBData().execute("");
    }

    @Override
    public void onselectedItem(RadioModel radioModel, boolean isFavorite) {
        // With isFavorite set (a heart tap), a station other than the current stream,
        // compared by URL ignoring case, changes nothing here.
        if (isFavorite && radioModel != null && (streamURL == null || streamURL.equalsIgnoreCase("") || !streamURL.equalsIgnoreCase(radioModel.getUrl())))
            return;
        // A null radioModel still clears the current station before the early return, so later
        // play and favorite taps see no station.
        PlayRadioDataModel = radioModel;
        if (PlayRadioDataModel == null)
            return;
        // Every accepted selection, including a favorite change on the current stream, is saved as
        // the recent radio.
        SharedPreferenceManager.writeRecentModel("recent_radio", PlayRadioDataModel);
        // With isFavorite set, only the favorite icon is refreshed. Playback is left alone.
        if (isFavorite) {
            if (PlayRadioDataModel.isIsfavorite())
                imgFavorite.setBackground(ContextCompat.getDrawable(this, R.drawable.new_ic_favorite_red));
            else
                imgFavorite.setBackground(ContextCompat.getDrawable(this, R.drawable.new_ic_favorite_white));
            return;
        } else {
            txtRadioTitle.setText(PlayRadioDataModel.getName() + "");
            txtRadioTitle.setSelected(true);
            txtRadioTitle.setHorizontallyScrolling(true);
            // Example: picking station B while A plays sets streamURL to B's URL and passes it to
            // playOrPause; picking the playing station again passes the same URL.
            this.streamURL = this.PlayRadioDataModel.getUrl();
            if (InternetHelper.isInternetConnection(this)) {
                RadioManager.getInstance(this).playOrPause(streamURL);
            } else {
                ErrorTwoButtonDialog showingWrongDialog = new ErrorTwoButtonDialog(this, this, true, "", getResources().getString(R.string.no_internet), getResources().getString(R.string.btn_no), getResources().getString(R.string.btn_ok), AppConfig.OkButtonHandle.NO_INTERNET);
                showingWrongDialog.show();
                hideLoader();
            }
            // The icon is set from the model's own isfavorite value, whatever the connection
            // state.
            if (PlayRadioDataModel.isIsfavorite())
                imgFavorite.setBackground(ContextCompat.getDrawable(this, R.drawable.new_ic_favorite_red));
            else
                imgFavorite.setBackground(ContextCompat.getDrawable(this, R.drawable.new_ic_favorite_white));
        }
    }

    @Override
    public void showNoIntenetDialog(boolean show) {
        // A false argument shows nothing.
        if (show) {
            ErrorTwoButtonDialog showingWrongDialog = new ErrorTwoButtonDialog(this, this, true, "", getResources().getString(R.string.no_internet), getResources().getString(R.string.btn_no), getResources().getString(R.string.btn_ok), AppConfig.OkButtonHandle.NO_INTERNET);
            showingWrongDialog.show();
        }
    }

    @Override
    public void sleepTimeCloseFlag(boolean isSleepMethod) {
        // Closes the sleep-time screen the same way as the Home drawer item: controls shown,
        // container slid out, tabs slid in, and the record icon refreshed when the radio is
        // started.
        rtvListGridLayoutRight.setVisibility(View.VISIBLE);
        if (frameContainerLayout.getVisibility() == View.VISIBLE) {

            Animation aniSlideOut = AnimationUtils.loadAnimation(this, R.anim.push_to_left);
            aniSlideOut.reset();
            frameContainerLayout.clearAnimation();
            frameContainerLayout.startAnimation(aniSlideOut);
            frameContainerLayout.setVisibility(View.GONE);

            Animation aniSlideOut1 = AnimationUtils.loadAnimation(this, R.anim.pull_from_right);
            aniSlideOut1.reset();
            retvHome.clearAnimation();
            retvHome.startAnimation(aniSlideOut1);
            retvHome.setVisibility(View.VISIBLE);

            isBackPressClick = true;
            if (AppConfig.isRADIOSTARTED) {
                if (AppConfig.RECORDINGFLAG)
                    imgRecord.setBackground(ContextCompat.getDrawable(this, R.drawable.new_ic_stop_recording));
                else
                    imgRecord.setBackground(ContextCompat.getDrawable(this, R.drawable.new_ic_start_recording));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the screen and EventBus rejects registering the same
        // subscriber twice, hence the check; registration lasts until onDestroy, so status events
        // keep arriving while the screen is paused.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void processOkButton(AppConfig.OkButtonHandle mButtonClick, String textEditData) {
        if (mButtonClick == AppConfig.OkButtonHandle.RECORDING) {
            // textEditData is the name typed into the recording dialog; onStartMedia's boolean
            // becomes the recording flag, so a failed start leaves the flag false and the start
            // icon shown.
            AppConfig.RECORDINGFLAG = MediaRecording.getMediaRecordingInstance(this, textEditData).onStartMedia();
            imgRecord.setBackground(ContextCompat.getDrawable(this, AppConfig.RECORDINGFLAG ? R.drawable.new_ic_stop_recording : R.drawable.new_ic_start_recording));
        } else if (mButtonClick == AppConfig.OkButtonHandle.NO_INTERNET) {

        } else if (mButtonClick == AppConfig.OkButtonHandle.APP_EXIT) {
            // An active recording is stopped before the app exits, playing or not.
            if (AppConfig.RECORDINGFLAG) {
                // The recording is stopped before exiting, whatever the playback state.
                MediaRecording.getMediaRecordingInstance(HomeActivity.this, "").onStopMedia(AppConfig.RECORDINGFLAG);
                AppConfig.RECORDINGFLAG = false;
            }
            AppExit(this);
        } else if (mButtonClick == AppConfig.OkButtonHandle.APP_RATE) {
            CommanData.rateOurApplication(this);
        } else if (mButtonClick == AppConfig.OkButtonHandle.APP_SHARE) {

        }
    }

    @Override
    public void processCancelButton(AppConfig.OkButtonHandle mButtonClick) {
        // Cancelling the naming dialog only resets the record icon; no recording was started by
        // onRecordClick, so there is nothing to stop.
        if (mButtonClick == AppConfig.OkButtonHandle.RECORDING) {
            imgRecord.setBackground(ContextCompat.getDrawable(this, R.drawable.new_ic_start_recording));
        }
    }
}
