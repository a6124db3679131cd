/*
 * Shows the stations returned by DatabaseHelper.getDBList, lets the user filter them by name, and
 * runs a bottom player bar with play/pause, favorite and record controls. onResume reloads the
 * list, rebuilds the adapter through showRadioList, and restores the last station from the
 * "recent_radio" preference into the bar and streamURL. Item taps come back from RadioAdapter into
 * onRadioClickListener, which plays the station through RadioManager and rewrites its recent row.
 * Playback status then arrives as String events on EventBus and updates the loader and the play
 * icon. The static flags AppConfig.isRADIOSTARTED and AppConfig.RECORDINGFLAG are shared outside
 * this class and decide which icons and recording actions apply.
 */
package com.jalmelix.radio.screens;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jalmelix.radio.adapters.RadioAdapter;
import com.jalmelix.radio.adapters.RadioModel;
import com.jalmelix.radio.base.BaseFragment;
import com.jalmelix.radio.base.DatabaseHelper;
import com.jalmelix.radio.base.FragmentInterface;
import com.jalmelix.radio.base.IOnBackPressed;
import com.jalmelix.radio.base.InternetHelper;
import com.jalmelix.radio.base.SharedPreferenceManager;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.mediaPlayer.MediaRecording;
import com.jalmelix.radio.mediaPlayer.RadioManager;
import com.jalmelix.radio.utils.AppConfig;
import com.jalmelix.radio.utils.CommanData;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;
import com.jalmelix.radio.utils.ErrorTwoButtonDialog;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.droidsonroids.gif.GifImageView;

/**
 * Serves as the adapter's click listener, the back-press handler and the two-button dialog's
 * result handler, so list taps, back presses and dialog answers all land on this one instance.
 */
public class RecentListFragment extends BaseFragment implements RadioAdapter.OnRadioItemClick, IOnBackPressed, ErrorTwoButtonDialog.OnDialogHandleClick {

    @BindView(R.id.gif_music_loader)
    protected GifImageView gifMusicLoader;

    @BindView(R.id.lner_search)
    protected LinearLayout lnerSearch;

    @BindView(R.id.recycler_view)
    protected FastScrollRecyclerView fastrecycleView;
    @BindView(R.id.txt_recent)
    protected TypefacedTextView txtNoRecent;

    @BindView(R.id.layout_search)
    protected LinearLayout lnerSearchRecentList;

    @BindView(R.id.layout_bottom)
    protected RelativeLayout layoutBottom;

    @BindView(R.id.impl_search)
    protected EditText implSearchRecent;

    @BindView(R.id.img_close)
    protected ImageView imgClose;
    @BindView(R.id.layout_player)
    protected LinearLayout layoutPlayer;

    @BindView(R.id.btn_play_pause)
    protected Button btnPlayPause;
    @BindView(R.id.layout_favorite)
    protected LinearLayout lnerFavorite;

    @BindView(R.id.txt_radio_title)
    protected TypefacedTextView txtradioTitle;
    @BindView(R.id.img_favorite)
    protected ImageView imgFavorite;
    @BindView(R.id.layout_record)
    protected LinearLayout lnerRecord;

    @BindView(R.id.img_record)
    protected ImageView imgRecord;
    @BindView(R.id.img_player)
    protected ImageView imgPlayer;

    @BindView(R.id.bottom_border_view)
    protected TypefacedTextView txtBottomBorderView;

    @BindView(R.id.ads_banner)
    protected AdView adsBanner;

    /**
     * Unfiltered list from the last onResume; the search filter and the close button always read
     * from it, so filtering never loses entries.
     */
    private ArrayList<RadioModel> mFinalList = new ArrayList<>();
    /**
     * Recreated by every showRadioList call; search and the close button act on whichever instance
     * was built last.
     */
    private RadioAdapter mRadioAdapter;
    /**
     * Host activity, cast in onAttach; used here only to show the no-internet dialog.
     */
    private FragmentInterface callback;
    /**
     * Station shown in the player bar, set by an item tap or restored in onResume; null until one
     * of those happens.
     */
    private RadioModel PlayRadioDataModel;
    /**
     * Stream of that station; play/pause does nothing while it is null or empty, and list favorite
     * toggles repaint the bar's heart only when the toggled item has this URL.
     */
    private String streamURL;

    /**
     * Keeps the entries whose name contains the query, ignoring case, so "fm" matches "Capital
     * FM"; entries with a null name never match. An empty query restores the whole list.
     */
    private void processSearchText(String s, ArrayList<RadioModel> arrRadio) {
        if (!s.isEmpty()) {
            List<RadioModel> temp = new ArrayList<>();
            for (RadioModel d : arrRadio) {

                if (d.getName() != null &&
                        d.getName().toLowerCase().contains(s.toLowerCase())) {
                    temp.add(d);
                }
            }

            // No match hides the recycler and leaves the adapter's previous list in place, so
            // those rows reappear once a later query matches something.
            if (temp.isEmpty()) {
                fastrecycleView.setVisibility(View.GONE);
            } else {
                mRadioAdapter.setSearchList(temp);
                fastrecycleView.setVisibility(View.VISIBLE);
            }
        } else {
            // Empty query with an empty list leaves visibility unchanged.
            if (arrRadio != null && arrRadio.size() > 0) {
                mRadioAdapter.setSearchList(arrRadio);
                fastrecycleView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a new adapter on every call. The linear manager is installed first. It is swapped for
     * a three-column grid only when the list is non-empty and LISTGRIDVIEW is set. A non-empty list
     * shows the search bar; an empty list leaves the adapter unattached, hides the search bar and
     * shows the empty-state text.
     * hideLoader runs in both cases.
     */
    private void showRadioList(List<RadioModel> radioList) {
        // The linear manager is installed before the branch so the recycler has a manager even on
        // the empty path, which never installs the grid.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fastrecycleView.setLayoutManager(layoutManager);

        fastrecycleView.setHasFixedSize(true);
        mRadioAdapter = new RadioAdapter(radioList, getActivity(), this,false);

        if (!radioList.isEmpty()) {
            lnerSearchRecentList.setVisibility(View.VISIBLE);
            txtNoRecent.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.VISIBLE);

            RecyclerView.LayoutManager mGridLayoutManager;
            if (AppConfig.LISTGRIDVIEW) {
                mGridLayoutManager = new GridLayoutManager(getActivity(), 3);
            } else {
                mGridLayoutManager = layoutManager;
            }
            fastrecycleView.setLayoutManager(mGridLayoutManager);
            fastrecycleView.setAdapter(mRadioAdapter);
        } else {
            lnerSearchRecentList.setVisibility(View.GONE);
            txtNoRecent.setVisibility(View.VISIBLE);

            layoutBottom.setVisibility(View.GONE);
        }

        hideLoader();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be HomeActivity; any other activity makes this cast throw
        // ClassCastException on attach.
        callback = (HomeActivity) getActivity();
    }

    /**
     * Delegates back handling to HomeActivity and reports the press as handled by returning true.
     */
    @Override
    public boolean onBackPressed() {
        ((HomeActivity) getActivity()).activtyBackpressMethod(true);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_recent_list, container, false);
        // Fills every @BindView field and attaches the click and text listeners; all later code
        // touching those fields depends on this having run.
        ButterKnife.bind(this, view);

        if (getActivity() != null) {
            // The RadioManager bind and the banner both need an activity as context, so both are
            // skipped while detached.
            RadioManager.getInstance(getActivity()).bind();
            CommanData.showBannerAds(getActivity(), adsBanner, AdSize.SMART_BANNER);
        }
        return view;
    }

    /**
     * Receives playback status strings while registered, from onResume until onDestroyView. Only
     * PLAYING sets isRADIOSTARTED; STOPPED and PAUSED clear it, and LOADING, ERROR, IDLE or
     * unknown strings leave it unchanged. The button shows pause only for PLAYING, so LOADING
     * already shows the play icon.
     */
    @Subscribe
    public void onEvent(String status) {

        switch (status) {
            case "PlaybackStatus_PLAYING":
                gifMusicLoader.setVisibility(View.GONE);
                AppConfig.isRADIOSTARTED = true;
                break;
            case "PlaybackStatus_LOADING":
                gifMusicLoader.setVisibility(View.VISIBLE);
                break;

            case "PlaybackStatus_ERROR":
                gifMusicLoader.setVisibility(View.GONE);
                break;

            case "PlaybackStatus_STOPPED":
                gifMusicLoader.setVisibility(View.GONE);
                AppConfig.isRADIOSTARTED = false;
                break;

            case "PlaybackStatus_PAUSED":
                gifMusicLoader.setVisibility(View.GONE);
                AppConfig.isRADIOSTARTED = false;
                break;

            case "PlaybackStatus_IDLE":
                gifMusicLoader.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        if (getActivity() != null) {
            btnPlayPause.setBackground((status.equals("PlaybackStatus_PLAYING")) ?
                    ContextCompat.getDrawable(getActivity(), R.drawable.new_ic_pause_white) :
                    ContextCompat.getDrawable(getActivity(), R.drawable.new_ic_play_white));
        }
    }

    /**
     * Called by the adapter when an item's heart is toggled; Checkflag true means add. Adding
     * skips the insert when a favorite with that name already exists; removing deletes by name.
     * Either way the bar's heart is repainted from the model's isIsfavorite value, but only when
     * the item's URL equals streamURL ignoring case. It also raises
     * AppConfig.isFavoriteFragFavClick.
     */
    @Override
    public void onFavoriteClickListner(int position, boolean Checkflag, RadioModel radioModel) {
        if (radioModel == null)
            return;

        AppConfig.isFavoriteFragFavClick = true;
        if (Checkflag) {

            if (getActivity() != null && (streamURL != null && !streamURL.equalsIgnoreCase("") && streamURL.equalsIgnoreCase(radioModel.getUrl()))) {

                if (radioModel.isIsfavorite()) {
                    imgFavorite.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.new_ic_favorite_red));
                } else {
                    imgFavorite.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.new_ic_favorite_white));
                }
            }
            boolean checkExist = DatabaseHelper.getInstance(context).checkIfFavoriteExist(radioModel.getName());
            if (!checkExist) {
                DatabaseHelper.getInstance(context).InsertFavoriteItemMaxCheck(radioModel.getName(), radioModel.getCategory(), radioModel.getUrl(), radioModel.getLogo(), "true");
            }

        } else {

            DatabaseHelper.getInstance(getActivity()).deleteFavoriteByName("" + radioModel.getName());
            if (getActivity() != null && (streamURL != null && !streamURL.equalsIgnoreCase("") && streamURL.equalsIgnoreCase(radioModel.getUrl()))) {

                if (radioModel.isIsfavorite()) {
                    imgFavorite.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.new_ic_favorite_red));
                } else {
                    imgFavorite.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.new_ic_favorite_white));
                }
            }
        }
    }

    /**
     * Toggles the current stream through RadioManager; offline it shows the host's no-internet
     * dialog and hides the loader. The icon itself changes later, when the status event arrives in
     * onEvent.
     */
    @OnClick(R.id.btn_play_pause)
    public void onPlayPauseClick(View v) {
        if (TextUtils.isEmpty(streamURL))
            return;

        if (InternetHelper.isInternetConnection(getActivity())) {
            RadioManager.getInstance(getActivity()).playOrPause(streamURL);
        } else {
            callback.showNoIntenetDialog(true);
            hideLoader();
        }
    }

    /**
     * Puts the tapped station in the bar, saves it under "recent_radio" so onResume can restore
     * it, and starts or toggles it through RadioManager. Then it rewrites the station's recent
     * row: an existing row with the same name is deleted first, so both branches end in a fresh
     * InsertRecentItemMaxCheck with the current favorite flag as "true" or "false".
     */
    @Override
    public void onRadioClickListener(int position, RadioModel radioModel) {
        if (radioModel == null)
            return;

        PlayRadioDataModel = radioModel;
        txtradioTitle.setText("" + PlayRadioDataModel.getName());

        txtradioTitle.setSelected(true);
        txtradioTitle.setHorizontallyScrolling(true);

        if (getActivity() != null) {
            imgFavorite.setBackground(PlayRadioDataModel.isIsfavorite() ? ContextCompat.getDrawable(getActivity(), R.drawable.new_ic_favorite_red) : ContextCompat.getDrawable(getActivity(), R.drawable.new_ic_favorite_white));
        }

        streamURL = PlayRadioDataModel.getUrl();

        SharedPreferenceManager.writeRecentModel("recent_radio", PlayRadioDataModel);

        if (InternetHelper.isInternetConnection(getActivity())) {
            RadioManager.getInstance(getActivity()).playOrPause(streamURL);
        } else {
            callback.showNoIntenetDialog(true);
            hideLoader();
        }

        // This runs even when offline, so a station that failed to start is still written as
        // recent.
        boolean getCheckRecent = DatabaseHelper.getInstance(context).checkIfRecentExist(radioModel.getName());
        if (getCheckRecent) {
            DatabaseHelper.getInstance(getActivity()).deleteRecentByName("" + radioModel.getName());
            DatabaseHelper.getInstance(context).InsertRecentItemMaxCheck(radioModel.getName(), radioModel.getCategory(), radioModel.getUrl(), radioModel.getLogo(), radioModel.isIsfavorite() ? "true" : "false");

        } else {
            DatabaseHelper.getInstance(context).InsertRecentItemMaxCheck(radioModel.getName(), radioModel.getCategory(), radioModel.getUrl(), radioModel.getLogo(), radioModel.isIsfavorite() ? "true" : "false");
        }
    }

    @OnClick(R.id.layout_record)
    public void onRecordClick(View v) {

        if (getActivity() != null) {
            // Without the permissions, asks for microphone and storage access under request code 3
            // and returns, so the tap starts nothing and recording needs another tap after
            // granting.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) + ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                return;
            }

            // Recording is allowed only while the radio is started. A running recording is stopped
            // here, even after the radio was paused. Otherwise the naming dialog opens, and the
            // recording itself starts in processOkButton.
            if (AppConfig.isRADIOSTARTED || AppConfig.RECORDINGFLAG) {
                if (AppConfig.RECORDINGFLAG) {
                    imgRecord.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.new_ic_start_recording));
                    // The running recording is stopped before RECORDINGFLAG is cleared, and the
                    // icon is reset to the start state first.
                    MediaRecording.getMediaRecordingInstance(getActivity(), "").onStopMedia(AppConfig.RECORDINGFLAG);
                    AppConfig.RECORDINGFLAG = false;
                } else {
                    new ErrorTwoButtonDialog(getActivity(), this, false, "Name for recording", getResources().getString(R.string.simple_exit), getResources().getString(R.string.btn_clear_text), getResources().getString(R.string.btn_save_text), AppConfig.OkButtonHandle.RECORDING).show();
                }
            } else {
                CommanData.showToast(getActivity(), getString(R.string.start_radio_first));
            }
        }
    }

    /**
     * Registers for status events, repaints the play and record icons from the shared flags,
     * reloads the list, then restores the bar.
     */
    @Override
    public void onResume() {
        super.onResume();

        // EventBus rejects registering the same subscriber twice, and onResume runs on every
        // return while unregistering happens only in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        btnPlayPause.setBackground((AppConfig.isRADIOSTARTED) ?
                ContextCompat.getDrawable(getActivity(), R.drawable.new_ic_pause_white) :
                ContextCompat.getDrawable(getActivity(), R.drawable.new_ic_play_white));

        // The record icon is refreshed only while the radio runs; otherwise it keeps whatever it
        // last showed.
        if (AppConfig.isRADIOSTARTED) {
            imgRecord.setBackground((AppConfig.RECORDINGFLAG) ? ContextCompat.getDrawable(getActivity(), R.drawable.new_ic_stop_recording) : ContextCompat.getDrawable(getActivity(), R.drawable.new_ic_start_recording));
        }
        // The loader is shown before the database read, and showRadioList ends with hideLoader, so
        // the loader covers the reload.
        showListLoader();
        setLoaderMessage("");
        mFinalList.clear();
        mFinalList = DatabaseHelper.getInstance(getActivity()).getDBList();
        showRadioList(mFinalList);

        // If the read yields null the method returns and the bar keeps its current title, heart
        // and streamURL.
        PlayRadioDataModel = SharedPreferenceManager.readRecentModel("recent_radio", PlayRadioDataModel);

        if (PlayRadioDataModel == null)
            return;

        txtradioTitle.setText("" + PlayRadioDataModel.getName());

        txtradioTitle.setSelected(true);
        txtradioTitle.setHorizontallyScrolling(true);
        imgFavorite.setBackground(PlayRadioDataModel.isIsfavorite() ? ContextCompat.getDrawable(getActivity(), R.drawable.new_ic_favorite_red) : ContextCompat.getDrawable(getActivity(), R.drawable.new_ic_favorite_white));

        streamURL = PlayRadioDataModel.getUrl();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onResume, so no status event reaches the views after they are
        // torn down.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Runs on every edit through the TextWatcher in the binding class, including setText(""); the
     * query is trimmed, so "  fm " filters like "fm". With nothing loaded the list stays hidden.
     */
    @OnTextChanged(value = R.id.impl_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s) {

        if (mFinalList != null && mFinalList.size() > 0) {
            String sname = s.toString().trim();
            processSearchText(sname, mFinalList);
        } else {
            fastrecycleView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the full player for the bar's station, or asks the user to start a radio first when
     * none was chosen or restored.
     */
    @OnClick(R.id.layout_player)
    public void onplayClick(View v) {
        if (PlayRadioDataModel != null)
            startActivity(PlayerActivity.getStartIntent(getActivity(), PlayRadioDataModel));
        else
            CommanData.showToast(getActivity(), getString(R.string.start_radio_first));
    }

    /**
     * Toggles the bar station's favorite by name. An existing favorite is deleted; otherwise the
     * boolean from InsertFavoriteItemMaxCheck sets both the heart and the model flag, so a refused
     * insert leaves it white and false.
     */
    @OnClick(R.id.layout_favorite)
    public void onFavoriteClick(View v) {
        if (getActivity() != null && PlayRadioDataModel != null) {
            boolean checkExist = DatabaseHelper.getInstance(context).checkIfFavoriteExist(PlayRadioDataModel.getName());
            if (checkExist) {
                DatabaseHelper.getInstance(getActivity()).deleteFavoriteByName("" + PlayRadioDataModel.getName());
                imgFavorite.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.new_ic_favorite_white));
                PlayRadioDataModel.setIsfavorite(false);
            } else {
                boolean addedTofavorite = DatabaseHelper.getInstance(context).InsertFavoriteItemMaxCheck(PlayRadioDataModel.getName(), PlayRadioDataModel.getCategory(), PlayRadioDataModel.getUrl(), PlayRadioDataModel.getLogo(), "true");
                if (addedTofavorite) {
                    imgFavorite.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.new_ic_favorite_red));
                    PlayRadioDataModel.setIsfavorite(true);
                } else {
                    imgFavorite.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.new_ic_favorite_white));
                    PlayRadioDataModel.setIsfavorite(false);
                }
            }
            // onResume restores the bar from this preference, so it keeps the new state.
            SharedPreferenceManager.writeRecentModel("recent_radio", PlayRadioDataModel);
        }
    }


    /**
     * setText("") already runs onTextChanged with an empty query; the calls below then restore the
     * full list and show the recycler even when onTextChanged had hidden it because mFinalList was
     * empty.
     */
    @OnClick(R.id.img_close)
    public void onsearchCloseClick(View v) {
        implSearchRecent.setText("");
        mRadioAdapter.setSearchList(mFinalList);
        fastrecycleView.setVisibility(View.VISIBLE);
    }


    /**
     * Cancel on the recording dialog resets the record icon to its start state; other dialog kinds
     * are ignored.
     */
    @Override
    public void processCancelButton(AppConfig.OkButtonHandle flag) {
        if (getActivity() != null) {

            if (flag == AppConfig.OkButtonHandle.RECORDING) {
                imgRecord.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.new_ic_start_recording));
            }
        }
    }

    /**
     * For RECORDING, starts a recording under the entered name and stores in RECORDINGFLAG whether
     * it started, and the icon follows that flag. For APP_EXIT, stops a running recording only
     * while the radio is also flagged as started.
     */
    @Override
    public void processOkButton(AppConfig.OkButtonHandle flag, String recordingName) {
        if (getActivity() != null) {

            if (flag == AppConfig.OkButtonHandle.RECORDING) {
                AppConfig.RECORDINGFLAG = MediaRecording.getMediaRecordingInstance(getActivity(), recordingName).onStartMedia();
                imgRecord.setBackground(ContextCompat.getDrawable(getActivity(), AppConfig.RECORDINGFLAG ? R.drawable.new_ic_stop_recording : R.drawable.new_ic_start_recording));
            }else if(flag == AppConfig.OkButtonHandle.APP_EXIT){

                if (AppConfig.isRADIOSTARTED && AppConfig.RECORDINGFLAG) {
                    MediaRecording.getMediaRecordingInstance(getActivity(), "").onStopMedia(AppConfig.RECORDINGFLAG);
                    AppConfig.RECORDINGFLAG = false;
                }
            }
        }
    }

    /**
     * Hides the soft keyboard each time the fragment is marked visible and attached.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible && getActivity() != null) {
            CommanData.hideKeyboard(getActivity());
        }
    }
}
