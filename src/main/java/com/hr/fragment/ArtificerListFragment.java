/*
 * Shows a paged, pull-to-refresh list of artificers: either search results filtered by sort type
 * and name, or favorites for one industry, depending on which factory built it. onRefresh and
 * onLoadMore choose the page and a token (0 for refresh, 1 for load-more) and use canRefresh and
 * canLoadMore to block repeat requests. Each then posts a request whose callback stores the parsed
 * page in data and sends the Message to handler. The order argument is kept so it can be handed on
 * to the detail screen opened from the list.
 */
package com.hr.fragment;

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
import com.hr.adapter.ArtificerAdapter;
import com.hr.entity.OrderEnty;
import com.hr.image.ArtificerListModel;
import com.hr.net.RestClient;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;

public class ArtificerListFragment extends Fragment implements
        XListView.OnXListViewListener {

    public static final String SORT_TYPE = "sortType";
    public static final String LOAD_FLAG = "loadFlag";
    public static final int REQUEST_CODE = 20;

    XListView listView;
    LinearLayout loadingLayout;
    ArtificerListModel data;
    ArtificerAdapter adapter;
    private int sortType;
    private String searchStr;
    OrderEnty order;// 传递过来的预约信息
    private DHotelApplication app;
    private boolean isFavorites = false;
    private int industryId;//行业ID
    int pageSize = 10;
    private int currentPage = 1;
    boolean canRefresh = true;
    boolean canLoadMore = true;
    int refreshToken = 0;
    private int loadMoreToken = 1;
    boolean firstLoad = true;
    /**
     * Created with the fragment, so its messages are handled on the looper of the constructing
     * thread.
     */
    Handler handler = new RefreshHandler(this);


    /**
     * Search mode: LOAD_FLAG is left unset, so onCreate reads false and industryId 0.
     */
    public static ArtificerListFragment newSearchInstance(int sortType,String searchStr,OrderEnty order) {//通过排序跟关键词跟预约的数据进行查找
        ArtificerListFragment fragment = new ArtificerListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SORT_TYPE, sortType);
        bundle.putString("searchStr", searchStr);
        bundle.putSerializable("order", order);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Favorites mode: in onCreate, sortType reads as 0 and searchStr and order as null.
     */
    public static ArtificerListFragment newFavoritesInstance(boolean isFavorites,int industryId) {//关注的时候
        ArtificerListFragment fragment = new ArtificerListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(LOAD_FLAG, isFavorites);
        bundle.putInt("industryId",industryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so the fragment needs arguments set, as
        // both factory methods do.
        sortType = getArguments().getInt(SORT_TYPE);
        searchStr = getArguments().getString("searchStr");
        order = (OrderEnty) getArguments().getSerializable("order");
        app = (DHotelApplication) getActivity().getApplicationContext();
        isFavorites = getArguments().getBoolean(LOAD_FLAG);
        industryId = getArguments().getInt("industryId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nail_list, null);
        listView = (XListView) view.findViewById(R.id.lv_income);
        listView.setXListViewListener(this);
        adapter = new ArtificerAdapter(getActivity());
        loadingLayout = (LinearLayout) view
                .findViewById(R.id.theme_loading_layout);
        listView.setAdapter(adapter);
        listView = (XListView) view.findViewById(R.id.lv_income);
        listView.setXListViewListener(this);
        adapter = new ArtificerAdapter(getActivity());
        loadingLayout = (LinearLayout) view
                .findViewById(R.id.theme_loading_layout);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ArtificerItemClickListener(this));

        // The first page is requested once the views are in place.
        onRefresh();
        return view;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 whenever the returned result code equals REQUEST_CODE (20), for example
        // when the detail screen opened by ArtificerItemClickListener returns that code.
        if (resultCode == REQUEST_CODE) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // A second pull while a refresh is pending does nothing until the flag is set back to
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
            // Pages count from 1, so the first load-more after a refresh requests page 2.
            currentPage++;
            if (isFavorites) {
                requestFavoritesPage(currentPage, loadMoreToken);
            } else {
                requestSearchPage(currentPage, loadMoreToken);
            }

        }

    }

    /**
     * With no network, the message gets what = 0 and is sent to the handler at once, so
     * canRefresh or canLoadMore is set back by the handler.
     */
    public void requestSearchPage(int currentPage, int requestToken) {
        Message message = new Message();
        message.what = 1;
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            message.what = 0;
            // The token travels in arg1 even on this path.
            message.arg1 = requestToken;
            handler.sendMessage(message);
        } else{
            RequestParams params = new RequestParams();
            params.put("sortType", ""+ sortType );
            params.put("pageno", "" + currentPage);
            params.put("token",PrefsUtil.getToken());
            // agentId, industryId and industryCategoryId come from application-wide getters, not
            // from this fragment's arguments.
            params.put("agentId", "" + app.getSortMode());
            params.put("industryId", "" + app.getOrderStatus());
            params.put("industryCategoryId", "" + app.getTabIndex());
            params.put("pageno", "" + currentPage);
            params.put("name", searchStr);
            params.put("pagesize", "" + pageSize);
            // cityId falls back to 0 when no city is stored in preferences.
            params.put("cityId", "" + PrefsUtil.getInt("personnal_cityid",0));
            String url = "personaltailor/searchArtificerPage";
            // The callback gets the same Message and the token, which it copies into arg1 on
            // success.
            RestClient.post(url, params, new SearchArtificerCallback(this, message,  requestToken));

        }
    }

    /**
     * Favorites request: uses the industryId from the arguments rather than the application
     * values; offline it sends what = 0, the same as requestSearchPage.
     */
    public void requestFavoritesPage(int currentPage, int requestToken) {
        Message message = new Message();
        message.what = 1;
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            message.what = 0;
            message.arg1 = requestToken;
            handler.sendMessage(message);
        } else{
            RequestParams params = new RequestParams();
            params.put("pageno", "" + currentPage);
            params.put("token",PrefsUtil.getToken());
            params.put("pageno", "" + currentPage);
            params.put("pagesize", "" + pageSize);
            params.put("industryId", "" + industryId);
            String url = "personaltailor/favoritesArtificerPage";
            RestClient.post(url, params, new FavoritesArtificerCallback(this, message, requestToken));
        }
    }

}
