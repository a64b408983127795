/*
 * Shows a paged, pull-to-refresh list of masseurs, fetched from a search endpoint or, when built
 * with the favorites flag, from a favorites endpoint. onRefresh and onLoadMore choose the page
 * number and a token (0 for refresh, 1 for load-more). They then call a request method, which
 * posts the parameters through RestClient with a callback holding a new Message. The callback
 * writes the parsed page into data and sends that message to MasseurHandler. The handler updates
 * the adapter and sets canRefresh or canLoadMore back to true; those flags block a second request
 * of the same kind while one is pending.
 */
package com.hr.artificer.list;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.loopj.android.http.RequestParams;
import com.hr.DHotelApplication;
import com.hr.adapter.MasseurListAdapter;
import com.hr.image.ArtificerListModel;
import com.hr.net.RestClient;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;

public class MasseurListFragment extends Fragment implements
        XListView.OnXListViewListener {

    public static final String SORT_TYPE = "sortType";
    public static final int REQUEST_CODE = 20;
    public static final String LOAD_FLAG = "loadFlag";

    XListView listView;
    LinearLayout loadingLayout;
    /**
     * Holds only the most recently received page, written by the callbacks before they message the
     * handler; null until the first success.
     */
    ArtificerListModel data;
    MasseurListAdapter adapter;

    private int sortType;
    private String searchStr;
    private DHotelApplication app;
    private int industryId;
    private boolean isFavorites = false;

    /**
     * Rows requested per page; a refresh page shorter than this disables load-more.
     */
    int pageSize = 10;
    /**
     * One-based page index: reset to 1 by onRefresh and advanced by onLoadMore before its request
     * is sent.
     */
    private int currentPage = 1;
    boolean canRefresh = true;
    boolean canLoadMore = true;
    /**
     * Tokens pass through the callbacks into Message.arg1; the handler compares arg1 with
     * refreshToken to choose between replacing and appending.
     */
    int refreshToken = 0;
    private int loadMoreToken = 1;
    boolean firstLoad = true;

    /**
     * The no-argument Handler constructor ties this handler to the looper of the thread that
     * creates the fragment.
     */
    Handler handler = new MasseurHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (DHotelApplication) getActivity().getApplicationContext();

        // Without arguments, as from newInstance, the fragment stays in search mode with
        // industryId 0.
        if (getArguments() != null) {
            isFavorites = getArguments().getBoolean(LOAD_FLAG);
            industryId = getArguments().getInt("industryId");
        }
    }

    public static MasseurListFragment newInstance() {
        MasseurListFragment fragment = new MasseurListFragment();
        return fragment;
    }

    public static MasseurListFragment newFavoritesInstance(boolean isFavorites,int
            industryId) {
        MasseurListFragment fragment = new MasseurListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(LOAD_FLAG, isFavorites);
        bundle.putInt("industryId",industryId);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nail_list, null);

        listView = (XListView) view.findViewById(R.id.lv_income);
        listView.setXListViewListener(this);

        adapter = new MasseurListAdapter(getActivity());
        loadingLayout = (LinearLayout) view
                .findViewById(R.id.theme_loading_layout);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MasseurItemClickListener(this));

        // Requested only after listView, adapter and loadingLayout are assigned, because
        // MasseurHandler uses all three.
        onRefresh();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 whenever the returned result code equals REQUEST_CODE (20).
        if (resultCode == REQUEST_CODE) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // A pull while a refresh is pending is ignored; only MasseurHandler sets the flag back to
        // true.
        if (canRefresh) {
            canRefresh = false;
            currentPage = 1;
            if (isFavorites) {
                requestFavoritesPage(currentPage, refreshToken);
            } else {
                requestSearchPage(currentPage, refreshToken);
            }
        }
    }

    @Override
    public void onLoadMore() {
        if (canLoadMore) {
            canLoadMore = false;
            // For example, after a refresh (page 1) the first load-more asks for page 2 and the
            // next one for page 3.
            currentPage++;
            if (isFavorites) {
                requestFavoritesPage(currentPage, loadMoreToken);
            } else {
                requestSearchPage(currentPage, loadMoreToken);
            }
        }
    }

    /**
     * With no network the message is sent right away with what set to 5, as for a failed request.
     */
    public void requestSearchPage(int currentPage, int requestToken) {
        Message message = new Message();
        message.what = 1;
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            message.what = 5;
            message.arg1 = requestToken;
            handler.sendMessage(message);
        } else{
            RequestParams params = new RequestParams();
            params.put("token", PrefsUtil.getToken());
            params.put("agentId", ""+ app.getSortMode());
            params.put("industryId", "" + app.getOrderStatus());
            params.put("industryCategoryId", "101");
            params.put("sortType", "" + sortType);
            params.put("pageno", "" + currentPage);
            params.put("name", searchStr);
            params.put("pagesize", "" + pageSize);
            params.put("longitude", PrefsUtil.getString("lon","0"));
            params.put("latitude", PrefsUtil.getString("lat","0"));
            params.put("cityId", "" + PrefsUtil.getInt("personnal_cityid",0));
            String url = "personaltailor/searchArtificerPage";
            // The callback receives this same Message and the token, so the handler later sees
            // this request's token in arg1.
            RestClient.post(url, params, new SearchMasseurCallback(this, message, requestToken));
        }
    }

    /**
     * Same flow as requestSearchPage against the favorites endpoint, sending only the token, the
     * paging values and the industryId from the arguments.
     */
    public void requestFavoritesPage(int currentPage, int requestToken) {
        Message message = new Message();
        message.what = 1;
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            message.what = 5;
            message.arg1 = requestToken;
            handler.sendMessage(message);
        } else{
            RequestParams params = new RequestParams();
            params.put("token",PrefsUtil.getToken());
            params.put("pageno", "" + currentPage);
            params.put("pagesize", "" + pageSize);
            params.put("industryId", "" + industryId);
            String url = "personaltailor/favoritesArtificerPage";
            RestClient.post(url, params, new FavoritesMasseurCallback(this, message, requestToken));
        }
    }

}
