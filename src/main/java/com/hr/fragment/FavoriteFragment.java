/*
 * Shows one of three paged favorites lists, chosen by the sortType argument: 0 loads group buys, 1
 * loads shops, and any other value loads products. onRefresh asks for page 1 and onLoadMore for
 * the next page, both through loadGroupBuys, loadShops or loadProducts. These post the user id,
 * token, client id, page and page size with a callback that holds this fragment and the request
 * kind. The callbacks fill the list fields, replace or extend the adapter on listView, and set
 * canRefresh or canLoadMore back to true. currentPage is shared state: onLoadMore raises it before
 * posting, and requestNotSent lowers it again when no request went out.
 */
package com.hr.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.loopj.android.http.RequestParams;
import com.hr.adapter.CollectedShopAdapter;
import com.hr.adapter.GoodsAdapter;
import com.hr.adapter.ShopAdapter;
import com.hr.entity.NewShangjiaEntity;
import com.hr.entity.NewShangpinEntity;
import com.hr.entity.ShouCangNewShopEntity;
import com.hr.entity.personaltailor.Artificer;
import com.hr.image.ArtificerListModel;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.NetworkUtil;
import com.hr.util.PrefsUtil;
import com.hr.widgets.XListView;
import com.jalmevex.huaibei.R;

import java.util.ArrayList;

/**
 * Registers itself as the XListView listener, so pull-to-refresh and scroll-to-end on the list
 * call onRefresh and onLoadMore.
 */
public class FavoriteFragment extends Fragment implements
        XListView.OnXListViewListener {
    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    public static final String SORT_TYPE = "sortType";
    /**
     * Result code that onActivityResult reacts to; other result codes are ignored.
     */
    public static final int RESULT_CODE_ARTIFICER = 20;

    /**
     * 0 for group buys, 1 for shops, anything else for products; FavoriteItemClickListener reads
     * it too, to pick the detail screen.
     */
    int sortType;

    XListView listView;
    LinearLayout loadingLayout;

    /**
     * Each list holds only the page parsed last, because its callback builds a new list on every
     * success before giving it to the adapter.
     */
    ArrayList<ShouCangNewShopEntity> favoriteGroupBuys;
    ArrayList<NewShangjiaEntity> favoriteShops;
    ArrayList<NewShangpinEntity> favoriteProducts;

    /**
     * Built anew by the matching callback on each successful refresh and reused when a load more
     * appends rows.
     */
    CollectedShopAdapter groupBuyAdapter;
    ShopAdapter shopAdapter;
    GoodsAdapter productAdapter;

    /**
     * Index in artificerStore that onActivityResult overwrites.
     */
    private int selectedPosition;

    /**
     * Keeps sortType in the fragment arguments, which onCreate reads, so the list kind is
     * available whenever the fragment is created.
     */
    public static FavoriteFragment newInstance(int sortType) {
        FavoriteFragment fragment = new FavoriteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SORT_TYPE, sortType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sent as "pagesize" with every request of the three kinds.
     */
    private int pageSize = 10;

    /**
     * Starts at 0, becomes 1 on each refresh and grows by one per load more; after a refresh the
     * first load more asks for page 2.
     */
    private int currentPage = 0;

    private ArtificerListModel artificerStore;
    /**
     * Guards that keep a second refresh or load-more from starting while one is in flight. A
     * response, a failure or a request that could not be sent sets them back to true.
     */
    boolean canRefresh = true;
    boolean canLoadMore = true;
    // Request kinds: refreshFlag reloads the first page, loadMoreFlag appends the next one
    int refreshFlag = 1;
    private int loadMoreFlag = 2;
    /**
     * True until the loading layout is hidden, which happens on the first successful refresh, or
     * for products also on a failed first refresh.
     */
    boolean firstLoad = true;

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        // Needs the arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        sortType = getArguments().getInt(SORT_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nail_list, null);
        listView = (XListView) view.findViewById(R.id.lv_income);
        listView.setXListViewListener(this);
        loadingLayout = (LinearLayout) view.findViewById(R.id.theme_loading_layout);
        listView = (XListView) view.findViewById(R.id.lv_income);
        listView.setXListViewListener(this);
        loadingLayout = (LinearLayout) view.findViewById(R.id.theme_loading_layout);
        // The click listener reads sortType at click time, so it casts each row to the entity type
        // of the current list.
        listView.setOnItemClickListener(new FavoriteItemClickListener(this));
        // Starts the first page load each time the view is created; if a refresh is still pending,
        // canRefresh is false and this call does nothing.
        onRefresh();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result must carry an "artificer" extra, because data is read without a null check.
        // artificerStore is never assigned in this class, so the update is skipped while it is null.
        if (resultCode == RESULT_CODE_ARTIFICER) {
            Artificer artificer = (Artificer) data.getSerializableExtra("artificer");
            if (artificer != null && artificerStore != null) {
                artificerStore.data.set(selectedPosition, artificer);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Drops the pull while an earlier refresh is pending; the callback or endRequest sets the
        // flag back to true.
        if (canRefresh) {
            canRefresh = false;
            // A refresh always restarts from page 1, whatever load more has reached.
            currentPage = 1;

            if (sortType == 0) {
                loadGroupBuys(currentPage, refreshFlag);
            } else if (sortType == 1) {
                loadShops(currentPage, refreshFlag);
            } else {
                loadProducts(currentPage, refreshFlag);
            }
        }
    }

    /**
     * Posts without a network check and takes values as strings, e.g. page 3 goes out as "3";
     * results and failures arrive in FavoriteGroupBuyCallback.
     */
    public void loadGroupBuys(int page, final int requestFlag) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("userid", PrefsUtil.getUserId());
        requestParams.put("curpage", page + "");
        requestParams.put("token", PrefsUtil.getToken());
        requestParams.put("clientid", PrefsUtil.getString("clientid", ""));
        requestParams.put("pagesize", pageSize + "");
        RestClient.post(ApiConstants.groupbuyFavoritesListApi, requestParams, new FavoriteGroupBuyCallback(this, requestFlag));
    }

    public void loadShops(int page, final int requestFlag) {
        // With no network, nothing is posted and the guard for this request kind is set back to
        // true. loadGroupBuys has no such check.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            RequestParams requestParams = new RequestParams();
            requestParams.put("userid", PrefsUtil.getUserId());
            requestParams.put("token", PrefsUtil.getToken());
            // Coordinates come from stored preferences as strings and default to "0" when none
            // were saved.
            requestParams.put("longitude", PrefsUtil.getString("lon", "0"));
            requestParams.put("clientid", PrefsUtil.getString("clientid", ""));
            requestParams.put("latitude", PrefsUtil.getString("lat", "0"));
            requestParams.put("curpage", page + "");
            requestParams.put("pagesize", pageSize + "");
            RestClient.post(ApiConstants.shopFavoritesListAltApi, requestParams, new FavoriteShopCallback(this, requestFlag));
        } else {
            requestNotSent(requestFlag);
        }
    }

    /**
     * Same pattern as loadShops, without coordinates; when offline nothing is posted and
     * requestNotSent ends the request.
     */
    public void loadProducts(int page, final int requestFlag) {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {

            RequestParams requestParams = new RequestParams();
            requestParams.put("userid", PrefsUtil.getUserId());
            requestParams.put("token", PrefsUtil.getToken());
            requestParams.put("clientid", PrefsUtil.getString("clientid", ""));
            requestParams.put("curpage", page + "");
            requestParams.put("pagesize", pageSize + "");

            RestClient.post(ApiConstants.productFavoritesListApi, requestParams, new FavoriteProductCallback(this, requestFlag));
        } else {
            requestNotSent(requestFlag);
        }
    }

    /**
     * Ends a request that was never posted; for a load more it also undoes the increment from
     * onLoadMore, so with currentPage at 2 it falls back to 1 and the next load more asks for page
     * 2 again.
     */
    private void requestNotSent(int requestFlag) {
        endRequest(requestFlag);
        if (requestFlag != refreshFlag) {
            currentPage--;
        }
    }

    /** Stops the refresh or load more of a request that ended without a page and allows it again. */
    void endRequest(int requestFlag) {
        // The request kind picks which indicator stops and which guard reopens: refresh uses the
        // header and canRefresh, load more the footer and canLoadMore.
        if (requestFlag == refreshFlag) {
            listView.stopRefresh();
            canRefresh = true;
        } else {
            listView.stopLoadMore();
            canLoadMore = true;
        }
    }

    @Override
    public void onLoadMore() {
        // Ignores the request while an earlier load more is pending.
        if (canLoadMore) {
            canLoadMore = false;
            // Moves to the next page before posting; requestNotSent lowers it again if the request
            // could not be sent.
            currentPage++;

            if (sortType == 0) {
                loadGroupBuys(currentPage, loadMoreFlag);
            } else if (sortType == 1) {
                loadShops(currentPage, loadMoreFlag);
            } else {
                loadProducts(currentPage, loadMoreFlag);
            }
        }
    }

    /**
     * Tag that the callbacks pass to the logger together with each raw response; the callbacks
     * share this package, so they can read it directly.
     */
    protected String logTag = "ShouCangFragment";

}
