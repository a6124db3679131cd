/*
 * Shows the user's favourite radio stations from the local database in a fast-scroll list, and
 * filters them by name as the user types. Each time the fragment becomes visible it hides the
 * keyboard, reloads mFinalList from a cursor, and then builds a fresh adapter and layout manager.
 * Search results are swapped into that adapter without rebuilding it. Item taps go to the
 * HomeActivity callback and update the recent and favourite tables. The fragment also listens on
 * the default EventBus for playback status strings to track whether the radio is playing.
 */
package com.jalmelix.radio.screens;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jalmelix.radio.adapters.FavoriteAdapter;
import com.jalmelix.radio.adapters.RadioModel;
import com.jalmelix.radio.base.BaseFragment;
import com.jalmelix.radio.base.DatabaseHelper;
import com.jalmelix.radio.base.FragmentInterface;
import com.jalmelix.radio.country_malawi.R;
import com.jalmelix.radio.utils.AppConfig;
import com.jalmelix.radio.utils.CommanData;
import com.jalmelix.radio.utils.CustomWidgets.TypefacedTextView;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FavoriteFragment extends BaseFragment implements FavoriteAdapter.OnFavoriteItemClick {

    @BindView(R.id.recycler_view)
    protected FastScrollRecyclerView fastrecycleView;
    @BindView(R.id.img_close)
    protected ImageView imgClose;
    @BindView(R.id.txt_favorite)
    protected TypefacedTextView txtNofavorite;
    @BindView(R.id.impl_search)
    protected EditText implSearchFavorite;
    @BindView(R.id.lner_search)
    protected LinearLayout lnerSearchFavoriteList;
    /**
     * Created only in showRadioList, so it stays null until a non-empty favourite list has been
     * loaded.
     */
    private FavoriteAdapter mFavoriteAdapter;
    /**
     * The hosting HomeActivity, cast in onAttach. Both item-click handlers forward to it.
     */
    private FragmentInterface callback;


    /**
     * Holds the full favourite list from the last database load. Search filters read from it, and
     * the close button restores it.
     */
    private ArrayList<RadioModel> mFinalList = new ArrayList<>();

    //#######################################
    //###############   Private methods ############
    private void getDBFavoriteList() {
        // Refills mFinalList from the favourites cursor and then chooses what to show. With rows,
        // the search bar and list appear and the empty-state text hides; with no rows, the reverse
        // happens. The loader is hidden on both paths.
        showListLoader();
        Cursor cursor = DatabaseHelper.getInstance(context).getAllFavoriteList();
        // The list is cleared first, so a reload replaces its contents instead of appending. Rows
        // are collected in a separate list and added in one step.
        mFinalList.clear();
        ArrayList<RadioModel> mNewradios = new ArrayList<>();

        if (cursor.getCount() == 0) {
            hideLoader();
            lnerSearchFavoriteList.setVisibility(View.GONE);
            fastrecycleView.setVisibility(View.GONE);
            txtNofavorite.setVisibility(View.VISIBLE);
        } else {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Builds one RadioModel per row from the first five cursor columns, in column
                    // order.
                    mNewradios.add(new RadioModel(cursor.getString(0), cursor.getString(1),
                            cursor.getString(2), cursor.getString(3), cursor.getString(4), true));
                } while (cursor.moveToNext());
            }
            hideLoader();
            mFinalList.addAll(mNewradios);
            if (mFinalList.size() > 0) {
                showRadioList(mFinalList);
                lnerSearchFavoriteList.setVisibility(View.VISIBLE);
                fastrecycleView.setVisibility(View.VISIBLE);
                txtNofavorite.setVisibility(View.GONE);
            } else {
                lnerSearchFavoriteList.setVisibility(View.GONE);
                fastrecycleView.setVisibility(View.GONE);
                txtNofavorite.setVisibility(View.VISIBLE);
            }
        }
        cursor.close();
    }

    private void processSearchText(String serachText, ArrayList<RadioModel> mRadioArrayList) {
        // Matches the query as a case-insensitive substring of the station name, and entries with
        // a null name never match. For example, "fm" matches "Capital FM" because both are
        // lower-cased before contains. If nothing matches, only the list is hidden and the adapter
        // keeps its previous contents until the next match.
        if (!serachText.isEmpty()) {
            List<RadioModel> templist = new ArrayList<>();
            for (RadioModel radio : mRadioArrayList) {
                if (radio.getName() != null) {
                    if (radio.getName().toLowerCase().contains(serachText.toLowerCase())) {
                        templist.add(radio);
                    }
                }
            }
            if (templist.isEmpty()) {
                fastrecycleView.setVisibility(View.GONE);
            } else {
                mFavoriteAdapter.setSearchList(templist);
                fastrecycleView.setVisibility(View.VISIBLE);
            }

        } else {
            // An empty query puts the whole list back into the adapter, but only when there is
            // something to show.
            if (mRadioArrayList != null && mRadioArrayList.size() > 0) {
                mFavoriteAdapter.setSearchList(mRadioArrayList);
            }
        }
    }

    private void showRadioList(List<RadioModel> mRadioList) {
        // Builds a new adapter over the given list on each call; setSearchList later replaces its
        // contents. The default layout is a vertical linear layout. AppConfig.LISTGRIDVIEW
        // switches to a three-column grid, which replaces the layout manager set just above.
        if (mRadioList.size() > 0) {
            lnerSearchFavoriteList.setVisibility(View.VISIBLE);
            fastrecycleView.setVisibility(View.VISIBLE);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            fastrecycleView.setLayoutManager(mLayoutManager);
            fastrecycleView.setHasFixedSize(true);
            // Passing this registers the fragment as the adapter's click listener, so taps reach
            // onFavoriteClickListner and onRadioClickListener.
            mFavoriteAdapter = new FavoriteAdapter(mRadioList, getActivity(), this, false);
            if (AppConfig.LISTGRIDVIEW) {
                fastrecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                fastrecycleView.setAdapter(mFavoriteAdapter);
            } else {
                fastrecycleView.setLayoutManager(mLayoutManager);
                fastrecycleView.setAdapter(mFavoriteAdapter);
            }
        } else {
            lnerSearchFavoriteList.setVisibility(View.GONE);
            fastrecycleView.setVisibility(View.GONE);
        }
    }


    //#######################################
    //############    Override methods    ###############


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // callback is set only when an activity is attached. The cast requires the host to be a
        // HomeActivity, otherwise it throws ClassCastException.
        if (getActivity() != null) {
            callback = (HomeActivity) getActivity();
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite_list, container, false);
        // Binding fills the @BindView fields and hooks up the @OnTextChanged and @OnClick methods
        // below. The returned Unbinder is not kept.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getActivity() != null)
                CommanData.hideKeyboard(getActivity());
            // Runs on every change to visible, so favourites changed on other pages show up when
            // the user returns here.
            getDBFavoriteList();
        }
    }

    @Override
    public void onFavoriteClickListner(int position, boolean favoriteFlag, RadioModel radioModel) {
        // The model is marked as not favourite and sent to the activity with true before the
        // database is touched. AppConfig.isFavoriteFragFavClick records that the click came from
        // this screen. With favoriteFlag set and the favourite already stored, its recent row is
        // deleted and re-inserted with "false" because of setIsfavorite above; otherwise the
        // favourite is inserted with "true". With favoriteFlag clear, the favourite row is deleted
        // by name.
        if (radioModel == null) return;
        radioModel.setIsfavorite(false);
        callback.onselectedItem(radioModel, true);
        AppConfig.isFavoriteFragFavClick = true;

        if (favoriteFlag) {
            if (DatabaseHelper.getInstance(context).checkIfFavoriteExist(radioModel.getName())) {
                // Concatenating with "" turns a null name into the text "null" instead of passing
                // null.
                DatabaseHelper.getInstance(getActivity()).deleteRecentByName("" + radioModel.getName());
                DatabaseHelper.getInstance(context).InsertRecentItemMaxCheck(radioModel.getName(), radioModel.getCategory(), radioModel.getUrl(), radioModel.getLogo(), radioModel.isIsfavorite() ? "true" : "false");
            } else {
                DatabaseHelper.getInstance(context).InsertFavoriteItemMaxCheck(radioModel.getName(), radioModel.getCategory(), radioModel.getUrl(), radioModel.getLogo(), "true");
            }
        } else {
            DatabaseHelper.getInstance(getActivity()).deleteFavoriteByName("" + radioModel.getName());
        }
    }


    @Override
    public void onRadioClickListener(int position, RadioModel item) {
        // Sends the station to the activity with false. It is then added to recents only if no
        // recent entry has that name, so repeated taps do not create duplicates.
        if (item == null) return;
        callback.onselectedItem(item, false);
        if (!DatabaseHelper.getInstance(context).checkIfRecentExist(item.getName())) {
            DatabaseHelper.getInstance(context).InsertRecentItemMaxCheck(item.getName(), item.getCategory(), item.getUrl(), item.getLogo(), item.isIsfavorite() ? "true" : "false");
        }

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
    public void onResume() {
        super.onResume();
        // The registration check is needed because onResume runs on each return to the foreground,
        // and registering the same subscriber twice with EventBus throws.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters when the view is destroyed, which pairs with the registration in onResume.
        EventBus.getDefault().unregister(this);
    }

    @OnTextChanged(R.id.impl_search)
    public void onTextChanged(CharSequence s) {
        // With no loaded favourites, any typing just hides the list. The text is trimmed, so
        // leading and trailing spaces do not affect the match.
        if (mFinalList != null && mFinalList.size() > 0) {
            processSearchText(s.toString().trim(), mFinalList);
        } else {
            fastrecycleView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.img_close)
    public void onsearchCloseClick(View clickedView) {
        // Clearing the text also fires onTextChanged, and the empty query resets the adapter
        // there. The lines after it restore the full list again and hide the empty-state text.
        implSearchFavorite.setText("");
        mFavoriteAdapter.setSearchList(mFinalList);
        fastrecycleView.setVisibility(View.VISIBLE);
        txtNofavorite.setVisibility(View.GONE);
    }

    //#######################################
    //############    Event bus methods    ###############

    @Subscribe
    public void onEvent(String status) {
        // Only the playing and stopped statuses have an effect, setting AppConfig.isRADIOSTARTED
        // to true or false. Every other string is ignored, including unknown ones. A switch on a
        // String throws if status is null.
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

}
