/*
 * Groups a station list cached in shared preferences into categories, lists those categories, and
 * on a tap slides in a second panel with that category's stations marked against the favorites
 * table. Each resume rereads the cache, rebuilds the category groups and the category adapter, and
 * returns to the category panel. Opening a category copies its stations into mCategoryDetailList,
 * reads favorites through getDBFavoriteList, merges them in showListWithFavorites and builds the
 * station adapter in showRadioList. Both search fields filter in memory by a case-insensitive
 * substring. Station taps go to the host activity through FragmentInterface and update the recent
 * and favorite tables. EventBus playback strings toggle AppConfig.isRADIOSTARTED.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jalmelix.radio.adapters.CategoriesListModel;
import com.jalmelix.radio.adapters.CategoryAdapter;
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
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CategoriesFragment extends BaseFragment implements CategoryAdapter.OnCategoriesItemClick, RadioAdapter.OnRadioItemClick {

    @BindView(R.id.retv_parent_layout)
    protected RelativeLayout retvParentLayout;

    @BindView(R.id.lner_search)
    protected LinearLayout lnerSearchCategorylist;

    @BindView(R.id.impl_search)
    protected EditText implSearchCategorylist;

    @BindView(R.id.img_close)
    protected ImageView imgListClose;

    @BindView(R.id.recycler_view)
    protected FastScrollRecyclerView recyclerCategoryList;


    @BindView(R.id.retv_category_type)
    protected RelativeLayout retvCategoryType;

    @BindView(R.id.layout_img_type_back)
    protected LinearLayout lnerImgTypeBack;

    @BindView(R.id.img_type_back)
    protected ImageView imgTypeBack;

    @BindView(R.id.img_type_close)
    protected ImageView imgTypeClose;

    @BindView(R.id.impl_search_category_type)
    protected EditText implSearchCategoryType;

    @BindView(R.id.recycler_category_type)
    protected FastScrollRecyclerView recyclerCategoryType;

    @BindView(R.id.lner_search_category_type)
    protected LinearLayout lnerSearchCategoryType;

    @BindView(R.id.txt_category_detail)
    protected TypefacedTextView txtNocategoryDetails;

    @BindView(R.id.retv_category_list)
    protected RelativeLayout retvCategoryList;

    /**
     * Copy of the cached station list, cleared and refilled only when callfetchListFromSP finds a
     * non-empty list.
     */
    private ArrayList<RadioModel> mFetchList = new ArrayList<>();
    /**
     * One entry per category key built by showCategoriesList; it backs the category adapter, the
     * category search and the lookup in onCategorieClickListener.
     */
    private ArrayList<CategoriesListModel> mCategorieList = new ArrayList<>();
    private RadioListModel fetchListModelSF = new RadioListModel();
    protected DatabaseHelper myDb;
    /**
     * Stations of the category now open. showListWithFavorites changes these RadioModel objects in
     * place, and addAll copies references, so the same objects in mFetchList change too.
     */
    private ArrayList<RadioModel> mCategoryDetailList = new ArrayList<>();
    private FragmentInterface callback;

    private CategoryAdapter mCategoriesAdapter;
    private RadioAdapter mRadioAdapter;
    /**
     * Rebuilt from the favorites table on every getDBFavoriteList call.
     */
    private ArrayList<RadioModel> mfavoriteList = new ArrayList<>();
    /**
     * Set true after the first favorites read; nothing shown here sets it back to false.
     * setUserVisibleHint uses it to choose a branch.
     */
    private boolean isDBListFetch;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a HomeActivity, or this cast throws ClassCastException when
        // the fragment attaches.
        callback = (HomeActivity) getActivity();
    }

    @Override
    public void onCategorieClickListener(int pos, String categoryName) {

        // Slides the category panel out to the left while the station panel slides in from the
        // right; reset and clearAnimation drop any half-run animation from an earlier tap.
        Animation pushLeftOut = AnimationUtils.loadAnimation(getActivity(), R.anim.push_to_left);
        pushLeftOut.reset();
        retvCategoryList.clearAnimation();
        retvCategoryList.startAnimation(pushLeftOut);
        retvCategoryList.setVisibility(View.GONE);

        Animation pullLeftIn = AnimationUtils.loadAnimation(getActivity(), R.anim.pull_from_right);
        pullLeftIn.reset();
        retvCategoryType.clearAnimation();
        retvCategoryType.startAnimation(pullLeftIn);
        retvCategoryType.setVisibility(View.VISIBLE);

        mCategoryDetailList.clear();
        CategoriesListModel mCategoriesListModel = new CategoriesListModel();
        // The loop does not break, so if several names match ignoring case, the last match is
        // used.
        for (int i = 0; i < mCategorieList.size(); i++) {
            if (mCategorieList.get(i).getMcategoryName().equalsIgnoreCase(categoryName)) {
                mCategoriesListModel = mCategorieList.get(i);
            }
        }

        if (mCategoriesListModel != null) {
            mCategoryDetailList.addAll(mCategoriesListModel.getMcategoryList());
        }

        // The loader stays up until getDBFavoriteList hides it; an empty category hides it at once
        // and leaves the earlier station adapter in place.
        showListLoader();

        if (mCategoryDetailList.size() > 0) {
            getDBFavoriteList(mCategoryDetailList);
        } else {
            hideLoader();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_categoies_list, container, false);
        ButterKnife.bind(this, view);

        myDb = new DatabaseHelper(getContext());
        return view;
    }

    /**
     * Only PLAYING and STOPPED change state; the flag lives in AppConfig, so other screens read
     * the same value.
     */
    @Subscribe
    public void onEvent(String status) {
        switch (status) {
            case "PlaybackStatus_IDLE":
                break;
            case "PlaybackStatus_LOADING":
                break;
            case "PlaybackStatus_PLAYING":
                AppConfig.isRADIOSTARTED = true;
                break;
            case "PlaybackStatus_PAUSED":
                break;
            case "PlaybackStatus_STOPPED":
                AppConfig.isRADIOSTARTED = false;
                break;
            case "PlaybackStatus_ERROR":
                break;
            default:
                break;
        }
    }

    @Override
    public void onFavoriteClickListner(int pos, boolean checked, RadioModel mRadioModel) {
        if (mRadioModel == null)
            return;

        // The host is told with true before and again after the database changes below.
        callback.onselectedItem(mRadioModel, true);
        if (checked) {
            // A station already in favorites has its recent row deleted by name and inserted
            // again, so its name stays in recents only once. A station not yet in favorites is
            // inserted with the favorite flag "true".
            if (DatabaseHelper.getInstance(context).checkIfFavoriteExist(mRadioModel.getName())) {
                //delete from recent
                DatabaseHelper.getInstance(getActivity()).deleteRecentByName("" + mRadioModel.getName());
                //add into recent
                DatabaseHelper.getInstance(context).InsertRecentItemMaxCheck(mRadioModel.getName(),
                        mRadioModel.getCategory(),
                        mRadioModel.getUrl(),
                        mRadioModel.getLogo(),
                        mRadioModel.isIsfavorite() ? "true" : "false");

            } else {
                DatabaseHelper.getInstance(context).InsertFavoriteItemMaxCheck(mRadioModel.getName(),
                        mRadioModel.getCategory(),
                        mRadioModel.getUrl(),
                        mRadioModel.getLogo(),
                        "true");
            }
        } else {
            //delete from favorite
            DatabaseHelper.getInstance(getActivity()).deleteFavoriteByName("" + mRadioModel.getName());
        }
        callback.onselectedItem(mRadioModel, true);
    }

    @Override
    public void onRadioClickListener(int pos, RadioModel mRadioModel) {
        if (mRadioModel == null)
            return;

        callback.onselectedItem(mRadioModel, false);
        if (!DatabaseHelper.getInstance(context).checkIfRecentExist(mRadioModel.getName())) {
            //add into recent
            DatabaseHelper.getInstance(context).InsertRecentItemMaxCheck(mRadioModel.getName(),
                    mRadioModel.getCategory(),
                    mRadioModel.getUrl(),
                    mRadioModel.getLogo(),
                    mRadioModel.isIsfavorite() ? "true" : "false");

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereading on every resume rebuilds the categories from the current cache and returns the
        // screen to the category panel.
        callfetchListFromSP();
        // The guard stops a second registration, since onResume can run many times while
        // unregistering happens only in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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

    @OnClick(R.id.layout_img_type_back)
    public void onTypeBackClick(View view) {
        if (getActivity() != null) {
            CommanData.hideKeyboard(getActivity());
        }
        // Clearing the text fires onimplSearchCategoryListChanged with an empty query, which puts
        // the full category list back in the adapter.
        implSearchCategorylist.setText("");
        Animation pushLeftOut = AnimationUtils.loadAnimation(getActivity(), R.anim.pull_from_left);
        pushLeftOut.reset();
        retvCategoryList.clearAnimation();
        retvCategoryList.startAnimation(pushLeftOut);
        retvCategoryList.setVisibility(View.VISIBLE);

        Animation pullLeftIn = AnimationUtils.loadAnimation(getActivity(), R.anim.push_to_right);
        pullLeftIn.reset();
        retvCategoryType.clearAnimation();
        retvCategoryType.startAnimation(pullLeftIn);
        retvCategoryType.setVisibility(View.GONE);

    }


    @OnTextChanged(R.id.impl_search)
    public void onimplSearchCategoryListChanged(CharSequence cs) {

        if (mCategorieList != null && mCategorieList.size() > 0) {
            processSearchcategoryList(cs.toString().trim(), mCategorieList);
        } else {
            recyclerCategoryList.setVisibility(View.GONE);
        }
    }


    @OnTextChanged(R.id.impl_search_category_type)
    public void onimplSearchCategoryTypeChanged(CharSequence cs) {


        if (mCategorieList != null && mCategorieList.size() > 0) {
            processSearchcategoryDetails(cs.toString().trim(), mCategoryDetailList);
        } else {
            recyclerCategoryList.setVisibility(View.GONE);
            txtNocategoryDetails.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.img_type_close)
    public void onsearchCloseClick(View view) {
        if (retvCategoryType.getVisibility() == View.VISIBLE) {
            implSearchCategoryType.setText("");
            recyclerCategoryType.setVisibility(View.VISIBLE);
            if (mCategoryDetailList.size() > 0) {
                getDBFavoriteList(mCategoryDetailList);
            }
        }
    }

    @OnClick(R.id.img_close)
    public void onsearchListCloseClick(View view) {
        if (retvCategoryList.getVisibility() == View.VISIBLE) {
            implSearchCategorylist.setText("");
            // mCategoriesAdapter is created only in showCategoriesList, so there is nothing to
            // restore before a list has been shown.
            if (mCategoriesAdapter != null)
                mCategoriesAdapter.setSearchList(mCategorieList);
            recyclerCategoryList.setVisibility(View.VISIBLE);
            txtNocategoryDetails.setVisibility(View.GONE);
        }
    }


    //first get fetch list from shared preferences
    private void callfetchListFromSP() {
        // A missing cache, or one with a null or empty station list, only hides the loader, and
        // the categories shown before stay on screen.
        showListLoader();
        fetchListModelSF = null;
        fetchListModelSF = SharedPreferenceManager.readFetchListModel("fetch_radio_list", fetchListModelSF);
        if (fetchListModelSF != null && fetchListModelSF.getRadioList() != null && fetchListModelSF.getRadioList().size() > 0) {
            mFetchList.clear();
            mFetchList.addAll(fetchListModelSF.getRadioList());

            // A successful reload always forces the category panel visible and hides the station
            // panel, whatever panel was open.
            retvCategoryList.setVisibility(View.VISIBLE);
            retvCategoryType.setVisibility(View.GONE);
            showCategoriesList(mFetchList);

        } else {
            hideLoader();
        }

    }

    //then show categories list
    private void showCategoriesList(List<RadioModel> mRadioList) {

        // Keys are the category strings as read, compared case-sensitively and not trimmed; trim
        // only tests for blank. For example, stations A and B with "Pop", C with "  " and D with
        // null give Pop → [A, B], All → [C] and All Category → [D].
        Map<String, ArrayList<RadioModel>> datahmap = new HashMap<>();
        for (int j = 0; j < mRadioList.size(); j++) {

            // A new list is made for each station but kept only when its key is first added to the
            // map.
            ArrayList<RadioModel> categoryStations = new ArrayList<RadioModel>();

            if (mRadioList.get(j).getCategory() != null) {
                if (mRadioList.get(j).getCategory().trim().length() > 0) {
                    String category = mRadioList.get(j).getCategory();
                    if (datahmap.containsKey(category)) {
                        // ArrayList.toString always yields at least "[]", so this test fails only
                        // when the stored value is null; in that case the key gets the fresh
                        // one-item list.
                        if (datahmap.get(category) != null && !TextUtils.isEmpty(datahmap.get(category).toString().trim())) {
                            datahmap.get(category).add(mRadioList.get(j));
                        } else {
                            categoryStations.add(mRadioList.get(j));
                            datahmap.put(category, categoryStations);
                        }
                    } else {
                        categoryStations.add(mRadioList.get(j));
                        datahmap.put(category, categoryStations);
                    }
                } else {
                    if (datahmap.containsKey("All")) {
                        if (datahmap.get("All") != null && !TextUtils.isEmpty(datahmap.get("All").toString().trim())) {
                            datahmap.get("All").add(mRadioList.get(j));
                        } else {
                            categoryStations.add(mRadioList.get(j));
                            datahmap.put("All", categoryStations);
                        }
                    } else {
                        categoryStations.add(mRadioList.get(j));
                        datahmap.put("All", categoryStations);
                    }
                }
            } else {
                if (datahmap.containsKey("All Category")) {
                    if (datahmap.get("All Category") != null && !TextUtils.isEmpty(datahmap.get("All Category").toString().trim())) {
                        datahmap.get("All Category").add(mRadioList.get(j));
                    } else {
                        categoryStations.add(mRadioList.get(j));
                        datahmap.put("All Category", categoryStations);
                    }
                } else {
                    categoryStations.add(mRadioList.get(j));
                    datahmap.put("All Category", categoryStations);
                }

            }


        }

        // HashMap iteration order is unspecified, so categories do not appear in input or
        // alphabetical order.
        mCategorieList.clear();
        Iterator<Map.Entry<String, ArrayList<RadioModel>>> iterator = datahmap.entrySet().iterator();

        while (iterator.hasNext()) {
            CategoriesListModel mCategoriesListModel = new CategoriesListModel();
            Map.Entry<String, ArrayList<RadioModel>> me = iterator.next();
            mCategoriesListModel.setMcategoryName(me.getKey());
            mCategoriesListModel.setMcategoryList(me.getValue());
            mCategorieList.add(mCategoriesListModel);
        }


        // A new category adapter is built on every load. The search handlers rely on
        // mCategoriesAdapter being set here.
        hideLoader();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerCategoryType.setHasFixedSize(true);
        mCategoriesAdapter = new CategoryAdapter(mCategorieList, getActivity(), this, false);
        recyclerCategoryList.setLayoutManager(mLayoutManager);
        recyclerCategoryList.setAdapter(mCategoriesAdapter);


    }

    /**
     * Keeps categories whose names contain the query, ignoring case, and skips null names; for
     * example "po" keeps both "Pop" and "Sports". mCategoriesAdapter is not null on this path,
     * because mCategorieList is filled only in showCategoriesList, which then builds the adapter.
     */
    private void processSearchcategoryList(String s, ArrayList<CategoriesListModel> mfullList) {

        if (!s.isEmpty()) {
            List<CategoriesListModel> searchList = new ArrayList<>();
            for (CategoriesListModel mItem : mfullList) {
                if (mItem.getMcategoryName() != null)
                    if (mItem.getMcategoryName().toLowerCase().contains(s.toLowerCase()))
                        searchList.add(mItem);
            }

            // With no match the list is only hidden; the adapter keeps its previous contents until
            // the next query or reset.
            if (searchList.isEmpty()) {
                recyclerCategoryList.setVisibility(View.GONE);
            } else {
                mCategoriesAdapter.setSearchList(searchList);
                recyclerCategoryList.setVisibility(View.VISIBLE);
            }

        } else {
            // An empty query restores the full list passed in, and shows it again.
            if (mfullList != null && mfullList.size() > 0) {
                mCategoriesAdapter.setSearchList(mfullList);
                recyclerCategoryList.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same filter on station names. It uses mRadioAdapter, which exists only once showRadioList
     * has run with at least one station. With no match the no-details text replaces the list.
     */
    private void processSearchcategoryDetails(String s, ArrayList<RadioModel> mfullList) {

        if (!s.isEmpty()) {
            List<RadioModel> searchList = new ArrayList<>();
            for (RadioModel mItem : mfullList) {
                if (mItem.getName() != null)
                    if (mItem.getName().toLowerCase().contains(s.toLowerCase()))
                        searchList.add(mItem);
            }

            if (searchList.isEmpty()) {
                recyclerCategoryType.setVisibility(View.GONE);
                txtNocategoryDetails.setVisibility(View.VISIBLE);
            } else {
                mRadioAdapter.setSearchList(searchList);
                recyclerCategoryType.setVisibility(View.VISIBLE);
                txtNocategoryDetails.setVisibility(View.GONE);
            }

        } else {
            // An empty query restores the whole category's stations to the station adapter.
            if (mfullList != null && mfullList.size() > 0) {
                mRadioAdapter.setSearchList(mfullList);
                recyclerCategoryType.setVisibility(View.VISIBLE);
                txtNocategoryDetails.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getActivity() != null) {
            CommanData.hideKeyboard(getActivity());
        }
        // The three branches share one rule: if the fragment becomes visible while the station
        // panel is open, slide back to the categories. The last two also reread the cache and
        // clear the global AppConfig.isFavoriteFragFavClick flag, even when no panel switch was
        // needed. If neither isDBListFetch nor the flag is set, nothing happens.
        if (isVisibleToUser && isDBListFetch && !AppConfig.isFavoriteFragFavClick) {
            if (retvCategoryType.getVisibility() == View.VISIBLE) {
                implSearchCategorylist.setText("");
                Animation pushLeftOut = AnimationUtils.loadAnimation(getActivity(), R.anim.pull_from_left);
                pushLeftOut.reset();
                retvCategoryList.clearAnimation();
                retvCategoryList.startAnimation(pushLeftOut);
                retvCategoryList.setVisibility(View.VISIBLE);

                Animation pullLeftIn = AnimationUtils.loadAnimation(getActivity(), R.anim.push_to_right);
                pullLeftIn.reset();
                retvCategoryType.clearAnimation();
                retvCategoryType.startAnimation(pullLeftIn);
                retvCategoryType.setVisibility(View.GONE);
            }
        } else if (isVisibleToUser && !isDBListFetch && AppConfig.isFavoriteFragFavClick) {
            if (retvCategoryType.getVisibility() == View.VISIBLE) {
                implSearchCategorylist.setText("");
                Animation pushLeftOut = AnimationUtils.loadAnimation(getActivity(), R.anim.pull_from_left);
                pushLeftOut.reset();
                retvCategoryList.clearAnimation();
                retvCategoryList.startAnimation(pushLeftOut);
                retvCategoryList.setVisibility(View.VISIBLE);

                Animation pullLeftIn = AnimationUtils.loadAnimation(getActivity(), R.anim.push_to_right);
                pullLeftIn.reset();
                retvCategoryType.clearAnimation();
                retvCategoryType.startAnimation(pullLeftIn);
                retvCategoryType.setVisibility(View.GONE);
                callfetchListFromSP();
            }
            AppConfig.isFavoriteFragFavClick = false;
        } else if (isVisibleToUser && isDBListFetch && AppConfig.isFavoriteFragFavClick) {
            if (retvCategoryType.getVisibility() == View.VISIBLE) {
                implSearchCategorylist.setText("");
                Animation pushLeftOut = AnimationUtils.loadAnimation(getActivity(), R.anim.pull_from_left);
                pushLeftOut.reset();
                retvCategoryList.clearAnimation();
                retvCategoryList.startAnimation(pushLeftOut);
                retvCategoryList.setVisibility(View.VISIBLE);

                Animation pullLeftIn = AnimationUtils.loadAnimation(getActivity(), R.anim.push_to_right);
                pullLeftIn.reset();
                retvCategoryType.clearAnimation();
                retvCategoryType.startAnimation(pullLeftIn);
                retvCategoryType.setVisibility(View.GONE);
                callfetchListFromSP();
            }
            AppConfig.isFavoriteFragFavClick = false;
        }

    }


    private void getDBFavoriteList(final ArrayList<RadioModel> mCategoryDetailList) {

        // Favorites come from the database on every call, not from memory, so edits made elsewhere
        // are seen.
        Cursor res = DatabaseHelper.getInstance(context).getAllFavoriteList();
        mfavoriteList.clear();

        if (res != null && res.moveToFirst()) {
            do {
                // Columns 0 to 4 go to the RadioModel constructor in order, with the favorite flag
                // fixed at true.
                RadioModel rr = new RadioModel(res.getString(0),
                        res.getString(1),
                        res.getString(2),
                        res.getString(3),
                        res.getString(4),
                        true);
                mfavoriteList.add(rr);
            } while (res.moveToNext());
        }
        // The cursor is closed whether or not it had rows.
        if (res != null)
            res.close();

        // Marks that favorites have been read at least once, which setUserVisibleHint checks.
        isDBListFetch = true;
        hideLoader();

        // An empty favorites table skips the merge and shows the stations as they are.
        if (mfavoriteList.size() > 0) {
            showListWithFavorites(mCategoryDetailList, mfavoriteList);
        } else {
            showRadioList(mCategoryDetailList);
        }


    }

    /**
     * Indexes favorites by trimmed name; with duplicate names, the later row wins.
     */
    private void showListWithFavorites(List<RadioModel> stationList, List<RadioModel> favoriteList) {


        Map<String, RadioModel> map = new HashMap<String, RadioModel>();
        // Put them in the table
        for (int i = 0; i < favoriteList.size(); i++) {
            if (favoriteList.get(i).getName() != null) {
                map.put(favoriteList.get(i).getName().trim(), favoriteList.get(i));
            }
        }

        // Lookup in the table
        for (int i = 0; i < stationList.size(); i++) {
            // A station without a name has nothing to match a favorite by.
            if (stationList.get(i).getName() == null) continue;
            String key = stationList.get(i).getName().trim();
            if (map.containsKey(key)) {
                if (map.get(key) != null && map.get(key).getName() != null && !TextUtils.isEmpty(map.get(key).getName().trim())) {
                    stationList.get(i).setId("" + map.get(key).getId());
                    stationList.get(i).setCategory("" + map.get(key).getCategory());
                    stationList.get(i).setName("" + map.get(key).getName());
                    stationList.get(i).setLogo("" + map.get(key).getLogo());
                    stationList.get(i).setUrl("" + map.get(key).getUrl());
                    stationList.get(i).setIsfavorite(map.get(key).isIsfavorite());
                }
            }
        }

        // An empty station list shows nothing here and leaves the earlier adapter and no-details
        // text as they were.
        if (stationList.size() > 0) {
            showRadioList(stationList);
        }
    }


    /**
     * Builds a new station adapter on each call: a 3-column grid when AppConfig.LISTGRIDVIEW is
     * set, otherwise a vertical list. An empty list shows only the no-details text and keeps the
     * earlier adapter.
     */
    private void showRadioList(List<RadioModel> details) {

        if (details.size() > 0) {
            txtNocategoryDetails.setVisibility(View.GONE);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerCategoryType.setLayoutManager(mLayoutManager);
            recyclerCategoryType.setHasFixedSize(true);
            recyclerCategoryType.setNestedScrollingEnabled(false);
            mRadioAdapter = new RadioAdapter(details, getActivity(), this, false);
            if (AppConfig.LISTGRIDVIEW) {
                recyclerCategoryType.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                recyclerCategoryType.setAdapter(mRadioAdapter);
            } else {
                recyclerCategoryType.setLayoutManager(mLayoutManager);
                recyclerCategoryType.setAdapter(mRadioAdapter);
            }
        } else {
            txtNocategoryDetails.setVisibility(View.VISIBLE);
        }


    }

}
