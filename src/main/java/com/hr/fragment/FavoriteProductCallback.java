/*
 * Handles the response to the product favorites request. It parses "favoriteslist" into
 * FavoriteFragment.favoriteProducts and either installs a new GoodsAdapter on a refresh or appends
 * the page to the existing one on a load more, resetting the matching guard. Unlike the shop and
 * group-buy callbacks, its string failure handler also hides the loading layout when the first
 * refresh fails.
 */
package com.hr.fragment;

import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.adapter.GoodsAdapter;
import com.hr.entity.NewShangpinEntity;
import com.hr.util.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class FavoriteProductCallback extends JsonHttpResponseHandler {
    final FavoriteFragment fragment;
    final int requestFlag;

    FavoriteProductCallback(FavoriteFragment uFragment, int uRequestFlag) {
        fragment = uFragment;
        requestFlag = uRequestFlag;
    }

    @Override
    public void onSuccess(final JSONObject response) {
        // A missing or non-array "favoriteslist" gives null, and the page is then treated as
        // empty.
        final JSONArray favorites = response
                .optJSONArray("favoriteslist");
        com.hr.util.Logger.log(fragment.logTag, response.toString());

        // Holds only this page; rows that earlier pages loaded stay in the adapter.
        fragment.favoriteProducts = new ArrayList<NewShangpinEntity>();

        if (favorites != null && !favorites.equals("")) {
            for (int i = 0; i < favorites.length(); i++) {
                final NewShangpinEntity f = new NewShangpinEntity(
                        favorites.optJSONObject(i));
                fragment.favoriteProducts.add(f);
            }
        }

        // The request kind from construction picks the branch: refresh replaces the list contents,
        // while load more appends.
        if (requestFlag == fragment.refreshFlag) {
            if (fragment.favoriteProducts.size() == 0 && fragment.getActivity() != null) {
                AppUtils.showToast(fragment.getActivity(), "没有收藏的商品");

            }
            fragment.listView.setRefreshTime("刚刚");
            fragment.listView.setPullLoadEnable(true);

            // The loading layout is hidden on the first refresh only; firstLoad then stays false.
            if (fragment.firstLoad == true) {
                fragment.loadingLayout.setVisibility(View.GONE);
                fragment.firstLoad = false;
            }

            fragment.listView.stopRefresh();
            fragment.canRefresh = true;

            // A fresh adapter on every refresh discards the rows that earlier load-more pages
            // added.
            fragment.productAdapter = new GoodsAdapter(fragment.getActivity()
            );
            fragment.productAdapter.setGoods(fragment.favoriteProducts);
            fragment.listView.setAdapter(fragment.productAdapter);
            fragment.productAdapter.notifyDataSetChanged();
        } else {
            fragment.canLoadMore = true;
            fragment.listView.stopLoadMore();
            // Appends to the adapter that an earlier refresh created.
            fragment.productAdapter.addGoods(fragment.favoriteProducts);
            fragment.productAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // A failed first refresh still hides the loading layout, so the list behind it becomes
        // visible.
        if (requestFlag == fragment.refreshFlag && fragment.firstLoad == true) {
            fragment.loadingLayout.setVisibility(View.GONE);
            fragment.firstLoad = false;
        }
        // Stops the header or footer and allows the same kind of request again.
        fragment.endRequest(requestFlag);
    }

    @Override
    public void onFailure(final Throwable error,
                                    final JSONObject errorResponse) {
    }
}
