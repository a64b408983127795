/*
 * Shows a paged, pull-to-refresh list of projects, fetched from a search endpoint or, in favorites
 * mode, from a favorites endpoint. onRefresh (page 1, token 0) and onLoadMore (next page, token 1)
 * each use canRefresh or canLoadMore to block a repeat request. Each posts the request with a
 * callback that owns a new Message, and ProjectHandler then applies the parsed page held in data
 * and releases the flag. The package-private fields are the state those helper classes share.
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
import com.hr.adapter.ProjectAdapter;
import com.hr.image.ProjectListModel;
import com.hr.net.RestClient;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;

public class ProjectListFragment extends Fragment implements
        XListView.OnXListViewListener {

    public static final String SORT_TYPE = "sortType";
    public static final int REQUEST_CODE = 20;
    public static final String LOAD_FLAG = "loadFlag";

    XListView listView;
    LinearLayout loadingLayout;
    private int sortType;
    /**
     * Latest page only; the adapter keeps the accumulated rows.
     */
    ProjectListModel data;
    ProjectAdapter adapter;
    private String searchStr;
    private DHotelApplication app;
    private boolean isFavorites = false;
    private int industryId;
    int pageSize = 10;
    /**
     * Reset to 1 on refresh and incremented before each load-more request: 1, then 2, then 3.
     */
    private int currentPage = 1;
    boolean canRefresh = true;
    boolean canLoadMore = true;
    int refreshToken = 0;
    private int loadMoreToken = 1;
    boolean firstLoad = true;

    /**
     * Bound to the looper of the thread that constructs the fragment, so messages from the
     * callbacks and from the offline path are handled there.
     */
    Handler handler = new ProjectHandler(this);

    public static ProjectListFragment newInstance() {
        ProjectListFragment fragment = new ProjectListFragment();
        return fragment;
    }

    public static ProjectListFragment newFavoritesInstance(boolean isFavorites,int
            industryId) {
        ProjectListFragment fragment = new ProjectListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(LOAD_FLAG, isFavorites);
        bundle.putInt("industryId",industryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (DHotelApplication) getActivity().getApplicationContext();
        // newInstance sets no arguments, which leaves search mode and industryId 0.
        if (getArguments() != null) {
            isFavorites = getArguments().getBoolean(LOAD_FLAG);
            industryId = getArguments().getInt("industryId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nail_list, null);
        view.setBackgroundColor(getResources().getColor(R.color.color_background));
        listView = (XListView) view.findViewById(R.id.lv_income);
        adapter = new ProjectAdapter(getActivity());
        listView.setXListViewListener(this);
        loadingLayout = (LinearLayout) view
                .findViewById(R.id.theme_loading_layout);
        // No adapter is attached to listView here; ProjectHandler attaches it after the first
        // successful refresh.
        listView.setOnItemClickListener(new ProjectItemClickListener(this));

        // Issued after listView, adapter and loadingLayout exist, because the handler uses them.
        onRefresh();
        return view;
    }

    @Override
    public void onRefresh() {
        // Ignored while a refresh is pending; only ProjectHandler sets the flag back to true.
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
            currentPage++;
            if (isFavorites) {
                requestFavoritesPage(currentPage, loadMoreToken);
            } else {
                requestSearchPage(currentPage, loadMoreToken);
            }
        }

    }

    /**
     * Offline, a failure message (what = 5) is sent at once, so the handler resets the busy flag.
     */
    public void requestSearchPage(int currentPage, int requestToken) {
        Message message = new Message();
        message.what = 1;
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            message.what = 5;
            // arg1 is left at 0; the what = 5 case in ProjectHandler does not read it.
            handler.sendMessage(message);
        } else{
            RequestParams params = new RequestParams();
            params.put("agentId", "" + app.getSortMode());
            params.put("token",PrefsUtil.getToken());
            params.put("industryId", "" + app.getOrderStatus());
            // Unlike the masseur search, industryCategoryId here comes from the application's
            // getTabIndex value.
            params.put("industryCategoryId", "" +app.getTabIndex());
            params.put("sortType", "" + sortType);
            params.put("name", searchStr);
            params.put("pageno", "" + currentPage);
            params.put("pagesize", "" + pageSize);
            params.put("cityId", "" + PrefsUtil.getInt("personnal_cityid",0));
            String url = "personaltailor/searchProjectPage";
            // The callback receives this Message and the token, which it writes to arg1 on
            // success.
            RestClient.post(url, params, new SearchProjectCallback(this, message, requestToken));

        }
    }

    /**
     * Favorites request: only the token, the paging values and the industryId from the arguments
     * are sent.
     */
    public void requestFavoritesPage(int currentPage, int requestToken) {
        Message message = new Message();
        message.what = 1;
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            message.what = 5;
            handler.sendMessage(message);
        } else{
            RequestParams params = new RequestParams();
            params.put("token",PrefsUtil.getToken());
            params.put("pageno", "" + currentPage);
            params.put("pagesize", "" + pageSize);
            params.put("industryId", "" + industryId);
            String url = "personaltailor/favoritesProjectPage";
            RestClient.post(url, params, new FavoritesProjectCallback(this, message, requestToken));

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 whenever the returned result code equals REQUEST_CODE (20).
        if (resultCode == REQUEST_CODE) {
            onRefresh();
        }
    }
}
