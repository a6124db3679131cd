/*
 * Shows the station list saved in shared preferences in a fast-scroll list or a three-column grid,
 * marks the stations that are favorites in the local database, filters by name as the search box
 * changes, and records taps as recent or favorite entries. Loading runs callfetchListFromSP, which
 * keeps stations with a non-empty URL in mRadioList, then getDBFavoriteList, which reads the
 * favorites, then showListWithFavorites or showRadioList, which builds a fresh adapter.
 * isDBListFetch and the shared AppConfig.isFavoriteFragFavClick flag decide, when the page becomes
 * visible, whether to redraw from cached favorites or to reload everything. Playback status
 * strings posted on EventBus update AppConfig.isRADIOSTARTED.
 */
package com.jalmelix.radio.screens;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jalmelix.radio.adapters.RadioAdapter;
import com.jalmelix.radio.adapters.RadioListModel;
import com.jalmelix.radio.adapters.RadioModel;
import com.jalmelix.radio.base.BaseFragment;
import com.jalmelix.radio.base.DatabaseHelper;
import com.jalmelix.radio.base.FragmentInterface;
import com.jalmelix.radio.base.SharedPreferenceManager;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.AppConfig;
import com.jalmelix.radio.utils.CommanData;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RadioListFragment extends BaseFragment implements RadioAdapter.OnRadioItemClick {

    /**
     * Stations read from preferences that have a non-empty URL; this is the source for search and
     * redisplay, and showListWithFavorites writes favorite fields into its items in place.
     */
    private ArrayList<RadioModel> mRadioList = new ArrayList<>();
    private ArrayList<RadioModel> mFinalList = new ArrayList<>();
    /**
     * Favorites read from the database on the last load, kept so a later visibility change or a
     * search close can merge again without a new query.
     */
    private ArrayList<RadioModel> mfavoriteList = new ArrayList<>();
    private RadioListModel fetchListModelSF = new RadioListModel();


    @BindView(R.id.recycler_view)
    protected FastScrollRecyclerView fastrecycleView;
    @BindView(R.id.impl_search)
    protected EditText implSearch;
    @BindView(R.id.img_close)
    protected ImageView imgClose;
    private RadioAdapter mRadioAdapter;
    private FragmentInterface callback;
    /**
     * Set true after each database read of favorites; setUserVisibleHint clears it once it has
     * acted on a visibility change.
     */
    private boolean isDBListFetch;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the hosting activity to be a HomeActivity; any other host throws
        // ClassCastException here.
        callback = (HomeActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_radio_list, container, false);
        // Binding fills implSearch, imgClose and fastrecycleView and hooks up the text and click
        // handlers, so it must run before any of them are used.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getActivity() != null) {
            // Runs on every visibility change, shown or hidden, whenever an activity is attached.
            CommanData.hideKeyboard(getActivity());
        }

        // Each case acts only when shown: if favorites were loaded and no favorite was toggled on
        // the favorites page, the cached data is redrawn; if a favorite was toggled there, the
        // list is reloaded from preferences and the database. With both flags false nothing is
        // reloaded.
        if (isVisibleToUser && isDBListFetch && !AppConfig.isFavoriteFragFavClick) {
            if (mfavoriteList != null) {
                if (mfavoriteList.size() > 0) {
                    showListWithFavorites(mRadioList, mfavoriteList);
                } else {
                    // No cached favorites, so the database is queried again; that path can still
                    // end in the plain list.
                    getDBFavoriteList(mRadioList);
                }
            }
            isDBListFetch = false;

        } else if (isVisibleToUser && !isDBListFetch &&
                AppConfig.isFavoriteFragFavClick) {

            // A new fragment can be made visible before its view exists; onResume loads it then.
            if (mRadioList != null && getView() != null) {
                callfetchListFromSP();
            }
            isDBListFetch = false;
            // Clearing the shared flag makes the reload happen once per favorite change.
            AppConfig.isFavoriteFragFavClick = false;
        } else if (isVisibleToUser && isDBListFetch &&
                AppConfig.isFavoriteFragFavClick) {
            if (mRadioList != null) {
                callfetchListFromSP();
            }
            isDBListFetch = false;
            AppConfig.isFavoriteFragFavClick = false;
        }


    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so returning to the screen picks up changes in preferences or
        // favorites.
        callfetchListFromSP();
        // The guard avoids a second registration when resume runs again without an onDestroyView
        // in between.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void callfetchListFromSP() {

        // The loader shown here is hidden on both outcomes: directly below when nothing is stored,
        // or inside getDBFavoriteList.
        showListLoader();
        fetchListModelSF = null;
        // Passes null as the second argument; whatever the read returns, null included, is checked
        // below.
        fetchListModelSF = SharedPreferenceManager.readFetchListModel("fetch_radio_list", fetchListModelSF);
        if (fetchListModelSF != null &&
                fetchListModelSF.getRadioList() != null
                && fetchListModelSF.getRadioList().size() > 0) {
            // Cleared only when stored data exists, so a missing or empty store leaves the
            // previous list in place.
            mRadioList.clear();
            for (int i = 0; i < fetchListModelSF.getRadioList().size(); i++) {
                // Stations with a null or empty URL are dropped; for example, 5 stored stations
                // with 1 empty URL leave 4 in mRadioList.
                if (fetchListModelSF.getRadioList().get(i).getUrl() != null &&
                        !fetchListModelSF.getRadioList().get(i).getUrl().equalsIgnoreCase("")
                        ) {
                    mRadioList.add(fetchListModelSF.getRadioList().get(i));
                }
            }
            getDBFavoriteList(mRadioList);
        } else {
            hideLoader();
        }
    }

    /**
     * Builds each favorite from cursor columns 0 to 4, passed to RadioModel in that order and
     * flagged as favorite, then chooses the merged or the plain display.
     */
    private void getDBFavoriteList(ArrayList<RadioModel> mRadioList) {

        Cursor cursor = DatabaseHelper.getInstance(context).getAllFavoriteList();

        mfavoriteList.clear();
        // moveToFirst returns false on an empty result, so the do-while body runs only when there
        // is at least one row.
        if (cursor != null && cursor.moveToFirst()) {
            do {

                RadioModel mRadio = new RadioModel(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getString(4),
                        true);

                mfavoriteList.add(mRadio);
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();

        // Set even when no favorites were found, so a later visibility change may take the cached
        // path.
        isDBListFetch = true;
        hideLoader();
        if (mfavoriteList.size() > 0) {
            showListWithFavorites(mRadioList, mfavoriteList);

        } else {
            showRadioList(mRadioList);
        }


    }

    /**
     * Matches stations to favorites by trimmed, case-sensitive name through a map, so the merge is
     * linear in both list sizes, and with duplicate favorite names the later one wins. A match
     * copies every favorite field onto the station object itself; for example, station " Radio One
     * " and favorite "Radio One" match after trimming.
     */
    private void showListWithFavorites(List<RadioModel> fetchRadioList, List<RadioModel> favoriteList) {
        Map<String, RadioModel> hashMap = new HashMap<>();
        for (int i = 0; i < favoriteList.size(); i++) {

            if (favoriteList.get(i).getName() != null) {
                hashMap.put(favoriteList.get(i).getName().trim(), favoriteList.get(i));
            }

        }

        for (int j = 0; j < fetchRadioList.size(); j++) {
            // A station without a name has nothing to match a favorite by.
            if (fetchRadioList.get(j).getName() == null) continue;
            String name = fetchRadioList.get(j).getName().trim();
            if (hashMap.containsKey(name)) {
                if (hashMap.get(name) != null &&
                        hashMap.get(name).getName() != null &&
                        !TextUtils.isEmpty(hashMap.get(name).getName().trim())
                        ) {
                    fetchRadioList.get(j).setId("" + hashMap.get(name).getId());
                    fetchRadioList.get(j).setCategory("" + hashMap.get(name).getCategory());
                    fetchRadioList.get(j).setName("" + hashMap.get(name).getName());
                    fetchRadioList.get(j).setLogo("" + hashMap.get(name).getLogo());
                    fetchRadioList.get(j).setUrl("" + hashMap.get(name).getUrl());
                    fetchRadioList.get(j).setIsfavorite(hashMap.get(name).isIsfavorite());
                }

            }
        }
        // With no stations nothing is redrawn, and the previous adapter stays on screen.
        if (fetchRadioList.size() > 0) {
            showRadioList(fetchRadioList);
        }
    }

    @Override
    public void onFavoriteClickListner(int position, boolean isfavorite, RadioModel radioModel) {
        if (radioModel == null) {
            return;
        }
        callback.onselectedItem(radioModel, true);
        if (isfavorite) {
            if (DatabaseHelper.getInstance(context).checkIfFavoriteExist(radioModel.getName())) {
                DatabaseHelper.getInstance(getActivity()).deleteRecentByName("" + radioModel.getName());
                DatabaseHelper.getInstance(context).
                        InsertRecentItemMaxCheck(radioModel.getName(), radioModel.getCategory(), radioModel.getUrl(),
                                radioModel.getLogo(), radioModel.isIsfavorite() ? "true" : "false");
            } else {
                DatabaseHelper.getInstance(context).
                        InsertFavoriteItemMaxCheck(radioModel.getName(), radioModel.getCategory(), radioModel.getUrl(),
                                radioModel.getLogo(), "true");
            }
        } else {
            DatabaseHelper.getInstance(getActivity()).deleteFavoriteByName("" + radioModel.getName());
        }
    }

    @Override
    public void onRadioClickListener(int position, RadioModel radioModel) {
        if (radioModel == null) {
            return;
        }
        callback.onselectedItem(radioModel, false);
        if (!DatabaseHelper.getInstance(context).checkIfRecentExist(radioModel.getName())) {
            DatabaseHelper.getInstance(context).
                    InsertRecentItemMaxCheck(radioModel.getName(), radioModel.getCategory(), radioModel.getUrl(),
                            radioModel.getLogo(), radioModel.isIsfavorite() ? "true" : "false");
        }
    }


    @OnTextChanged(R.id.impl_search)
    public void onTextChanged(CharSequence s) {
        // With no stations loaded, any typing hides the list.
        if (mRadioList != null && mRadioList.size() > 0) {
            // Trimming means a query of only spaces counts as empty and hands the adapter the full
            // list.
            processSearchText(s.toString().trim(), mRadioList);
        } else {
            fastrecycleView.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.img_close)
    public void onsearchCloseClick(View view) {
        // setText fires onTextChanged first; with no stations that hides the view, and the next
        // line shows it again.
        implSearch.setText("");
        fastrecycleView.setVisibility(View.VISIBLE);
        // Rebuilds in order of preference: merged with cached favorites, the plain list, or a full
        // reload when nothing is loaded.
        if (mRadioList.size() > 0 && mfavoriteList.size() > 0) {

            showListWithFavorites(mRadioList, mfavoriteList);

        } else if (mRadioList.size() > 0) {

            showRadioList(mRadioList);
        } else {
            callfetchListFromSP();
        }
    }

    /**
     * Case-insensitive substring match on the name; for example, "fm" matches "Capital FM", and
     * stations with a null name never match. Requires mRadioAdapter from an earlier showRadioList.
     */
    private void processSearchText(String text, ArrayList<RadioModel> mRadioList) {

        if (!text.isEmpty()) {
            List<RadioModel> searchList = new ArrayList<>();
            for (RadioModel res : mRadioList
                    ) {
                if (res.getName() != null) {
                    if (res.getName().toLowerCase().contains(text.toLowerCase())) {
                        searchList.add(res);
                    }
                }
            }
            // No match hides the list instead of showing an empty adapter; a later matching query
            // or the close button makes it visible again.
            if (searchList.isEmpty()) {
                fastrecycleView.setVisibility(View.GONE);
            } else {

                mRadioAdapter.setSearchList(searchList);

                fastrecycleView.setVisibility(View.VISIBLE);
            }
        } else {
            if (mRadioList != null && mRadioList.size() > 0) {
                mRadioAdapter.setSearchList(mRadioList);
            }
        }

    }

    /*
     * Getting data from event bus
     * update the status according to the start and stop the radio*/

    @Subscribe
    public void onEvent(String status) {

        // Only STOPPED and PLAYING change state; the other listed statuses and any unknown string
        // fall through unchanged.
        switch (status) {
            case "PlaybackStatus_IDLE":
                break;
            case "PlaybackStatus_LOADING":

                break;
            case "PlaybackStatus_ERROR":

                break;
            case "PlaybackStatus_STOPPED":
                AppConfig.isRADIOSTARTED = false;
                break;
            case "PlaybackStatus_PLAYING":
                AppConfig.isRADIOSTARTED = true;
                break;
            case "PlaybackStatus_PAUSED":

                break;
        }
    }

    /**
     * Replaces the adapter on every call rather than updating it, and swaps the vertical linear
     * manager for a three-column grid when AppConfig.LISTGRIDVIEW is set.
     */
    private void showRadioList(List<RadioModel> listing) {
        hideLoader();

        mFinalList.addAll(listing);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fastrecycleView.setLayoutManager(mLayoutManager);
        fastrecycleView.setNestedScrollingEnabled(false);
        fastrecycleView.setHasFixedSize(true);

        // The adapter holds the list passed in, which on the merged path is mRadioList itself.
        mRadioAdapter = new RadioAdapter(listing, getActivity(), this, false);

        if (AppConfig.LISTGRIDVIEW) {
            mLayoutManager = new GridLayoutManager(getActivity(), 3);
            fastrecycleView.setLayoutManager(mLayoutManager);
        }
        fastrecycleView.setAdapter(mRadioAdapter);
    }


}
