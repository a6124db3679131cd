/*
 * Shows one radio station and controls its playback, recording, sleep timer, favourite state and
 * volume, with a scrollable list of other stations below. onCreate binds the views, reads the
 * RadioModel extra, binds the RadioManager singleton and calls init to fill the header, artwork,
 * favourite buttons, volume bar and banner ad. onResume registers with EventBus and reloads the
 * list from DatabaseHelper. Playback status arrives later as plain String events in onEvent, which
 * redraw the play/pause and loader views. The static AppConfig fields isRADIOSTARTED,
 * RECORDINGFLAG and SLEEPTIMESTOPRADIO are read and written here, so their values carry over
 * between instances of this screen. Dialog answers come back through processOkButton,
 * processCancelButton and processSleepYesClick, which branch on the OkButtonHandle each dialog was
 * opened with.
 */
package com.jalmelix.radio.screens;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jalmelix.radio.adapters.RadioAdapter;
import com.jalmelix.radio.adapters.RadioModel;
import com.jalmelix.radio.base.BaseActivity;
import com.jalmelix.radio.base.DatabaseHelper;
import com.jalmelix.radio.base.InternetHelper;
import com.jalmelix.radio.base.SharedPreferenceManager;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.mediaPlayer.MediaRecording;
import com.jalmelix.radio.mediaPlayer.RadioManager;
import com.jalmelix.radio.utils.AppConfig;
import com.jalmelix.radio.utils.CommanData;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;
import com.jalmelix.radio.utils.ErrorTwoButtonDialog;
import com.jalmelix.radio.utils.SleepTimeDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.droidsonroids.gif.GifImageView;

/**
 * Adapter taps, two-button dialog answers and sleep-time choices all return to this activity
 * through the three implemented callback interfaces.
 */
public class PlayerActivity extends BaseActivity implements RadioAdapter.OnRadioItemClick, ErrorTwoButtonDialog.OnDialogHandleClick, SleepTimeDialog.OnSleepTimeHandleClick {

    /**
     * Station currently on screen: taken from the intent in onCreate and replaced by
     * onRadioClickListener. It is null when the activity starts without the extra, which is why
     * the click handlers check it first.
     */
    private RadioModel mRadioModel;
    /**
     * Stream passed to RadioManager.playOrPause; while it is null or empty the play/pause tap does
     * nothing.
     */
    String streamURL;
    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;
    @BindView(R.id.appbar)
    protected AppBarLayout Appbar;
    @BindView(R.id.layout_back)
    protected LinearLayout lnerBack;
    @BindView(R.id.txt_page_header)
    protected TypefacedTextView txtPageHeader;
    @BindView(R.id.img_back)
    protected ImageView imgBack;
    @BindView(R.id.layout_country_logo)
    protected LinearLayout lnerContryLogo;
    @BindView(R.id.img_country_logo)
    protected ImageView imgContryLogo;
    @BindView(R.id.txt_radio_name)
    protected TypefacedTextView txtRadioName;
    @BindView(R.id.txt_radio_categories)
    protected TypefacedTextView txtRadioCategories;
    @BindView(R.id.lner_main_layout)
    protected LinearLayout lnerMainLayout;
    @BindView(R.id.img_player_icon_blur)
    protected ImageView imgPlayerblur;
    @BindView(R.id.retv_parent_layout)
    protected RelativeLayout retvMainLayout;
    @BindView(R.id.gif_player_loader)
    protected GifImageView gifPlayerLoader;
    @BindView(R.id.img_player_icon)
    protected ImageView imgPlayerIcon;
    @BindView(R.id.gif_music_loader)
    protected GifImageView gifMusicLoader;
    @BindView(R.id.img_player_play_pause)
    protected ImageView imgPlayerPlayPause;
    @BindView(R.id.layout_play_pause)
    protected RelativeLayout layoutPlayPause;
    @BindView(R.id.img_volume_down)
    protected ImageView imgVolumeDown;
    @BindView(R.id.volume_seek_bar)
    protected SeekBar volumeSeekBar;
    @BindView(R.id.img_volume_up)
    protected ImageView imgVolumeUp;
    @BindView(R.id.retv_volumn)
    protected RelativeLayout retvVolumn;
    @BindView(R.id.img_sleeptime)
    protected ImageView imgSleepTime;
    @BindView(R.id.img_record)
    protected ImageView imgRecord;
    @BindView(R.id.img_favourite)
    protected ImageView imgFavourite;
    @BindView(R.id.img_unfavourite)
    protected ImageView imgUnFavourite;
    @BindView(R.id.img_rateus)
    protected ImageView imgRateus;
    @BindView(R.id.img_share)
    protected ImageView imgShare;
    @BindView(R.id.lner_actions)
    protected LinearLayout lnerActions;
    @BindView(R.id.lner_upper_player)
    protected LinearLayout lnerUpperPlayer;
    @BindView(R.id.layout_rateus)
    protected LinearLayout lnerRateus;
    @BindView(R.id.layout_sleeptime)
    protected LinearLayout layoutSleepTime;
    @BindView(R.id.layout_record)
    protected LinearLayout layoutRecord;
    @BindView(R.id.layout_favourite)
    protected LinearLayout layoutFavourite;
    @BindView(R.id.layout_unfavourite)
    protected LinearLayout layoutUnFavourite;
    @BindView(R.id.layout_share)
    protected LinearLayout layoutShare;
    @BindView(R.id.retv_lable_view)
    protected RelativeLayout retvLableView;
    @BindView(R.id.view_below_lbl)
    protected TypefacedTextView viewBelowLbl;
    @BindView(R.id.txt_recentlist)
    protected TypefacedTextView txtRecentList;
    @BindView(R.id.recycler_recentlist)
    protected RecyclerView recyclerRecentList;
    @BindView(R.id.txt_no_data)
    protected TypefacedTextView txtNoRecentData;
    @BindView(R.id.lner_recycleview)
    protected LinearLayout lnerRecycleview;
    @BindView(R.id.lner_bottom_list)
    protected LinearLayout lnerBottomList;
    @BindView(R.id.ads_banner_two)
    protected AdView adsBannerTwo;
    @BindView(R.id.lner_ads_two)
    protected LinearLayout lnerAdsTwo;
    @BindView(R.id.lner_bottom_player)
    protected LinearLayout lnerBottomPlayer;
    /**
     * Rebuilt by every showRadioList call rather than updated in place.
     */
    private RadioAdapter mRadioAdapter;
    /**
     * Replaced, not filled, by each getDBList call in onResume and onFavoriteClickListner.
     */
    private ArrayList<RadioModel> mFinalList = new ArrayList<>();

    /**
     * Matches the seek bar's range to the music stream's maximum volume and its position to the
     * current volume, so one bar step is one system volume step. For example, with a maximum of 15
     * and a current volume of 6, the bar runs 0 to 15 and starts at 6.
     */
    private void VolumnChange() {
        final AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        try {
            volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            // The progress is set before the listener is attached, so this first sync does not
            // write the volume back.
            volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // fromUser is ignored, so any later programmatic setProgress also changes the
                    // system music volume. FLAG_PLAY_SOUND plays the platform's feedback sound on
                    // each change.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_PLAY_SOUND);
                }
            });
        } catch (Exception e) {
            // On failure the exception is only printed and init carries on with the bar left as it
            // was.
            e.printStackTrace();
        }

    }

    /**
     * Builds the intent this screen expects; the extra key must match the one onCreate reads.
     */
    public static Intent getStartIntent(Context context, RadioModel mDataModel) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("EXTRA_RADIODATA_MODEL", mDataModel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        ButterKnife.bind(this);

        mRadioModel = getIntent().getParcelableExtra("EXTRA_RADIODATA_MODEL");

        // Binds the shared RadioManager before any play/pause tap or list tap can call playOrPause
        // on it.
        RadioManager.getInstance(this).bind();

        init();
    }

    private void init() {

        // Because these flags are static, a station left playing by an earlier screen shows the
        // pause icon and the animated loader here at once. The record icon is only set while the
        // radio runs; otherwise it keeps the layout's drawable.
        if (AppConfig.isRADIOSTARTED) {
            if (AppConfig.RECORDINGFLAG) {
                imgRecord.setBackground(ContextCompat.getDrawable(this, R.drawable.new_ic_stop_recording));
            } else {
                imgRecord.setBackground(ContextCompat.getDrawable(this, R.drawable.new_ic_start_recording));
            }
            gifMusicLoader.setVisibility(View.VISIBLE);
            imgPlayerPlayPause.setBackground(ContextCompat.getDrawable(this, R.drawable.new_ic_pause_white));
        } else {
            gifMusicLoader.setVisibility(View.GONE);
            imgPlayerPlayPause.setBackground(ContextCompat.getDrawable(this, R.drawable.new_ic_play_white));
        }

        // With no model the header, artwork and favourite buttons keep their layout defaults and
        // streamURL stays null.
        if (mRadioModel != null) {
            // The empty-string concatenation turns a null name into the text "null" instead of
            // failing.
            txtRadioName.setText("" + mRadioModel.getName());
            txtRadioName.setSelected(true);
            txtRadioName.setHorizontallyScrolling(true);
            // Null, empty and the literal word "null" in any case all count as no category and
            // show "All Category".
            if (mRadioModel.getCategory() != null && !mRadioModel.getCategory().equalsIgnoreCase("") && !mRadioModel.getCategory().equalsIgnoreCase("null")) {
                txtRadioCategories.setText("" + mRadioModel.getCategory());
            } else {
                txtRadioCategories.setText("All Category");
            }
            txtRadioCategories.setSelected(true);
            txtRadioCategories.setHorizontallyScrolling(true);
            // Without a logo, a dimmed radio icon at half alpha and a black blur backdrop stand in
            // for the artwork.
            if (mRadioModel.getLogo() != null && !mRadioModel.getLogo().equalsIgnoreCase("")) {
                Glide.with(this).load(Uri.parse(mRadioModel.getLogo())).into(imgPlayerIcon);
                Glide.with(this).load(Uri.parse(mRadioModel.getLogo())).into(imgPlayerblur);
            } else {
                imgPlayerIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.new_icon_radio_white));
                imgPlayerIcon.setAlpha(0.5f);
                imgPlayerblur.setBackgroundColor(Color.parseColor("#000000"));
            }
            streamURL = mRadioModel.getUrl();

            // Here the favourite buttons follow the flag carried in the model, whereas
            // onRadioClickListener asks the database.
            if (mRadioModel.isIsfavorite()) {
                layoutUnFavourite.setVisibility(View.VISIBLE);
                layoutFavourite.setVisibility(View.GONE);
            } else {
                layoutFavourite.setVisibility(View.VISIBLE);
                layoutUnFavourite.setVisibility(View.GONE);
            }

        }

        VolumnChange();
        // MULTIPLY with white tints the bar's progress drawable.
        volumeSeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
        CommanData.showBannerAds(this, adsBannerTwo, AdSize.SMART_BANNER);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @OnClick(R.id.layout_back)
    public void onBackClick(View view) {
        finish();
    }

    /**
     * The back key closes the screen directly, the same as the toolbar back layout and the home
     * menu item.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick(R.id.layout_country_logo)
    public void onCountryLogoClick() {
    }

    /**
     * Every String posted on the default EventBus reaches this handler, not only playback
     * statuses. Only PLAYING sets isRADIOSTARTED to true; PAUSED and STOPPED set it to false;
     * IDLE, LOADING and ERROR leave it as it was. An unrecognised string skips the switch but
     * still falls through to the icon updates below.
     */
    @Subscribe
    public void onEvent(String event) {
        resetPlayerTimer();
        switch (event) {
            case "PlaybackStatus_IDLE":
                resetPlayerTimer();
                gifPlayerLoader.setVisibility(View.GONE);
                break;
            case "PlaybackStatus_LOADING":
                resetPlayerTimer();
                gifPlayerLoader.setVisibility(View.VISIBLE);
                break;
            case "PlaybackStatus_PLAYING":
                // PLAYING is the one status that stops the trouble timer instead of resetting it.
                stopPlayerTrubbleTimer();
                gifPlayerLoader.setVisibility(View.GONE);
                AppConfig.isRADIOSTARTED = true;
                break;
            case "PlaybackStatus_PAUSED":
                resetPlayerTimer();
                gifPlayerLoader.setVisibility(View.GONE);
                AppConfig.isRADIOSTARTED = false;
                break;
            case "PlaybackStatus_STOPPED":
                resetPlayerTimer();
                gifPlayerLoader.setVisibility(View.GONE);
                AppConfig.isRADIOSTARTED = false;
                break;
            case "PlaybackStatus_ERROR":
                resetPlayerTimer();
                CommanData.showToast(this, "Error: Try another radio");
                gifPlayerLoader.setVisibility(View.GONE);
                break;
        }

        // Any event other than PLAYING, including unrecognised strings, shows the play icon.
        imgPlayerPlayPause.setBackground(ContextCompat.getDrawable(this, event.equals("PlaybackStatus_PLAYING") ? R.drawable.new_ic_pause_white : R.drawable.new_ic_play_white));

        // The music animation runs only while the latest event is PLAYING.
        if (event.equals("PlaybackStatus_PLAYING")) {
            gifMusicLoader.setVisibility(View.VISIBLE);
        } else {
            gifMusicLoader.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.img_sleeptime)
    public void onSleepTimeClick(View view) {
        // The dialog receives the stored sleep time, and its answer returns through
        // processSleepYesClick with the SLEEPTIME handle.
        new SleepTimeDialog(PlayerActivity.this, PlayerActivity.this, AppConfig.OkButtonHandle.SLEEPTIME, AppConfig.SLEEPTIMESTOPRADIO).show();
    }

    @OnClick(R.id.img_record)
    public void onRecordClick(View view) {

        // permission is not granted
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) + ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) != PackageManager.PERMISSION_GRANTED) {

            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the summed check is non-zero
            // when either permission is missing. For example, granted plus denied gives -1, and
            // both are requested together.
            String[] premission = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Request code 3 identifies this request in the permission result.
            ActivityCompat.requestPermissions(this, premission, 3);

        } else {
            // Recording is only offered while the radio is playing; a running one can be stopped
            // after a pause too. RECORDINGFLAG decides whether this tap stops or starts it.
            if (AppConfig.isRADIOSTARTED || AppConfig.RECORDINGFLAG) {
                if (AppConfig.RECORDINGFLAG) {
                    imgRecord.setBackground(ContextCompat.getDrawable(this, R.drawable.new_ic_start_recording));
                    // The stop call passes the current flag, which is true on this branch, and an
                    // empty recording name.
                    MediaRecording.getMediaRecordingInstance(this, "").onStopMedia(AppConfig.RECORDINGFLAG);
                    AppConfig.RECORDINGFLAG = false;
                } else {
                    // Starting does not record yet: it asks for a name first, and recording begins
                    // in processOkButton under the RECORDING handle.
                    new ErrorTwoButtonDialog(this, this, false, "Name for recording", getResources().getString(R.string.simple_exit), getResources().getString(R.string.btn_clear_text), getResources().getString(R.string.btn_save_text), AppConfig.OkButtonHandle.RECORDING).show();
                }
            } else {
                CommanData.showToast(this, getString(R.string.start_radio_first));
            }
        }
    }

    @OnClick(R.id.img_favourite)
    public void onFavoriteClick(View view) {
        // The station is added only when no favourite with this name exists. The favourite button
        // stays visible if the insert returns false.
        if (mRadioModel != null && !DatabaseHelper.getInstance(context).checkIfFavoriteExist(mRadioModel.getName())) {
            if (DatabaseHelper.getInstance(context).InsertFavoriteItemMaxCheck(mRadioModel.getName(), mRadioModel.getCategory(), mRadioModel.getUrl(), mRadioModel.getLogo(), "true")) {
                layoutFavourite.setVisibility(View.GONE);
                layoutUnFavourite.setVisibility(View.VISIBLE);
            } else {
                layoutFavourite.setVisibility(View.VISIBLE);
                layoutUnFavourite.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.img_unfavourite)
    public void onUnFavoriteClick(View view) {
        if (mRadioModel != null) {
            // The buttons switch back to "favourite" without checking the result of the delete.
            DatabaseHelper.getInstance(this).deleteFavoriteByName("" + mRadioModel.getName());
            layoutFavourite.setVisibility(View.VISIBLE);
            layoutUnFavourite.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.img_share)
    public void onShareClick(View view) {
        if (mRadioModel != null) {
            CommanData.shareMusicDetails(this, mRadioModel);
        }
    }

    @OnClick(R.id.layout_rateus)
    public void onRateUsClick(View view) {
        // "Later" goes to processCancelButton, which does nothing for APP_RATE; "rate now" reaches
        // processOkButton.
        new ErrorTwoButtonDialog(this, this, false, "Rate this app", "If you enjoy using " + getResources().getString(R.string.app_name) + ", please take a moment to rate it. Thanks for your support!", getResources().getString(R.string.btn_Later), getResources().getString(R.string.btn_rate_now), AppConfig.OkButtonHandle.APP_RATE).show();
    }

    @OnClick(R.id.layout_play_pause)
    public void onPlayPauseClick(View view) {
        // Covers both a null model and a station with no URL.
        if (TextUtils.isEmpty(streamURL)) {
            return;
        }
        // The icons are not changed here; they follow the status strings that arrive in onEvent.
        if (InternetHelper.isInternetConnection(this)) {
            RadioManager.getInstance(this).playOrPause(streamURL);
        } else {
            // processOkButton has no NO_INTERNET branch, so both buttons only close the dialog.
            new ErrorTwoButtonDialog(this, this, true, "", getResources().getString(R.string.no_internet), getResources().getString(R.string.btn_no), getResources().getString(R.string.btn_ok), AppConfig.OkButtonHandle.NO_INTERNET).show();
            hideLoader();
        }
    }

    @Override
    public void processCancelButton(AppConfig.OkButtonHandle handle) {
        // Cancelling the name dialog puts back the start-recording icon, because no recording was
        // begun.
        if (handle == AppConfig.OkButtonHandle.RECORDING) {
            imgRecord.setBackground(ContextCompat.getDrawable(this, R.drawable.new_ic_start_recording));
        }
    }

    @Override
    public void processOkButton(AppConfig.OkButtonHandle handle, String recordingName) {
        if (handle == AppConfig.OkButtonHandle.RECORDING) {
            // The flag takes onStartMedia's result, so a failed start leaves recording off and the
            // icon on "start".
            AppConfig.RECORDINGFLAG = MediaRecording.getMediaRecordingInstance(this, recordingName).onStartMedia();
            imgRecord.setBackground(ContextCompat.getDrawable(this, AppConfig.RECORDINGFLAG ? R.drawable.new_ic_stop_recording : R.drawable.new_ic_start_recording));
        } else if (handle == AppConfig.OkButtonHandle.APP_EXIT) {
            // An exit confirmation stops a running recording only while the radio is also marked
            // as started.
            if (AppConfig.isRADIOSTARTED && AppConfig.RECORDINGFLAG) {
                MediaRecording.getMediaRecordingInstance(this, "").onStopMedia(AppConfig.RECORDINGFLAG);
                AppConfig.RECORDINGFLAG = false;
            }
        } else if (handle == AppConfig.OkButtonHandle.APP_RATE) {
            CommanData.rateOurApplication(this);
        }
    }

    @Override
    public void processSleepYesClick(AppConfig.OkButtonHandle handle, long sleepTime) {
        if (handle == AppConfig.OkButtonHandle.SLEEPTIME) {
            // The choice is kept in the static field, so the next dialog opens with it, and it is
            // then scheduled through sleepTimeRadioService.
            AppConfig.SLEEPTIMESTOPRADIO = sleepTime;
            sleepTimeRadioService(sleepTime);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity registers in onResume but unregisters only here, so it keeps receiving
        // status events while paused or stopped.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The isRegistered check matters because EventBus throws when the same subscriber
        // registers twice, which every resume after the first would otherwise do.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The list is emptied and then replaced by whatever getDBList returns, so it matches the
        // database each time the screen comes back to the front.
        mFinalList.clear();
        showListLoader();
        mFinalList = DatabaseHelper.getInstance(this).getDBList();
        // With an empty result the "no data" text replaces the list, and the previous adapter is
        // left attached but hidden.
        if (mFinalList.size() > 0) {
            showRadioList(mFinalList);
            hideLoader();
            txtNoRecentData.setVisibility(View.INVISIBLE);
            recyclerRecentList.setVisibility(View.VISIBLE);
        } else {
            hideLoader();
            txtNoRecentData.setVisibility(View.VISIBLE);
            recyclerRecentList.setVisibility(View.INVISIBLE);
        }
    }

    private void showRadioList(List<RadioModel> mFinalList) {
        // Lays out two rows that scroll sideways; a new layout manager and adapter are created on
        // every call.
        recyclerRecentList.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        recyclerRecentList.setHasFixedSize(true);
        recyclerRecentList.setNestedScrollingEnabled(false);
        mRadioAdapter = new RadioAdapter(mFinalList, this, this, false, true);
        recyclerRecentList.setAdapter(mRadioAdapter);
    }

    @Override
    public void onRadioClickListener(int position, RadioModel mDataModel) {
        // Tapping a listed station switches to it. The header and favourite buttons are updated,
        // playback starts, and the station is written to recents and to the "recent_radio"
        // preference.
        if (mDataModel == null) {
            return;
        }
        mRadioModel = mDataModel;
        txtRadioName.setText("" + mDataModel.getName());
        txtRadioName.setSelected(true);
        txtRadioName.setHorizontallyScrolling(true);
        if (mDataModel.getCategory() != null && !mDataModel.getCategory().equalsIgnoreCase("") && !mDataModel.getCategory().equalsIgnoreCase("null")) {
            txtRadioCategories.setText("" + mDataModel.getCategory());
        } else {
            txtRadioCategories.setText("All Category");
        }
        txtRadioCategories.setSelected(true);
        txtRadioCategories.setHorizontallyScrolling(true);
        // Black is loaded into both views first, so the previous station's artwork is cleared
        // before the new logo arrives or when there is none.
        Glide.with(this).load(R.drawable.bg_black).into(imgPlayerIcon);
        Glide.with(this).load(R.drawable.bg_black).into(imgPlayerblur);
        if (mDataModel.getLogo() != null && !mDataModel.getLogo().equalsIgnoreCase("")) {
            // A transparent background and full alpha undo the dimmed placeholder state left by a
            // station without a logo.
            imgPlayerIcon.setBackgroundColor(Color.parseColor("#00acacac"));
            imgPlayerIcon.setAlpha(1f);
            Glide.with(this).load(Uri.parse(mDataModel.getLogo())).into(imgPlayerIcon);
            Glide.with(this).load(Uri.parse(mDataModel.getLogo())).into(imgPlayerblur);
        } else {
            Glide.with(this).load(R.drawable.new_icon_radio_white).into(imgPlayerIcon);
            Glide.with(this).load(R.drawable.bg_black).into(imgPlayerblur);
            imgPlayerIcon.setAlpha(0.5f);
        }
        streamURL = mDataModel.getUrl();
        // The favourite buttons follow the new station, as stored now.
        if (DatabaseHelper.getInstance(this).checkIfFavoriteExist(mDataModel.getName())) {
            layoutUnFavourite.setVisibility(View.VISIBLE);
            layoutFavourite.setVisibility(View.GONE);
        } else {
            layoutFavourite.setVisibility(View.VISIBLE);
            layoutUnFavourite.setVisibility(View.GONE);
        }
        SharedPreferenceManager.writeRecentModel("recent_radio", mDataModel);
        // Playback is toggled for the new URL at once; without a connection only the dialog
        // appears.
        if (InternetHelper.isInternetConnection(this)) {
            RadioManager.getInstance(this).playOrPause(streamURL);
        } else {
            new ErrorTwoButtonDialog(this, this, true, "", getResources().getString(R.string.no_internet), getResources().getString(R.string.btn_no), getResources().getString(R.string.btn_ok), AppConfig.OkButtonHandle.NO_INTERNET).show();
            hideLoader();
        }

        // An existing recent row with this name is deleted first, so the insert does not add a
        // second row for the same station. Both branches then insert the same values, storing the
        // favourite flag as the text "true" or "false".
        if (DatabaseHelper.getInstance(context).checkIfRecentExist(mDataModel.getName())) {
            DatabaseHelper.getInstance(this).deleteRecentByName("" + mDataModel.getName());
            DatabaseHelper.getInstance(context).InsertRecentItemMaxCheck(mDataModel.getName(), mDataModel.getCategory(), mDataModel.getUrl(), mDataModel.getLogo(), mDataModel.isIsfavorite() ? "true" : "false");
        } else {
            DatabaseHelper.getInstance(context).InsertRecentItemMaxCheck(mDataModel.getName(), mDataModel.getCategory(), mDataModel.getUrl(), mDataModel.getLogo(), mDataModel.isIsfavorite() ? "true" : "false");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home button closes the screen, the same as the back key.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onFavoriteClickListner(int position, boolean isFavoriteClick, RadioModel mDataModel) {
        if (mDataModel == null) {
            return;
        }
        if (isFavoriteClick) {
            if (!DatabaseHelper.getInstance(context).checkIfFavoriteExist(mDataModel.getName())) {
                DatabaseHelper.getInstance(context).InsertFavoriteItemMaxCheck(mDataModel.getName(), mDataModel.getCategory(), mDataModel.getUrl(), mDataModel.getLogo(), "true");
            }
        } else {
            DatabaseHelper.getInstance(this).deleteFavoriteByName("" + mDataModel.getName());
        }

        mFinalList.clear();
        mFinalList = DatabaseHelper.getInstance(this).getDBList();
        showRadioList(mFinalList);
    }

    @Override
    public void onIdealTimeOut(boolean isIdealTimeOut) {
    }

}
