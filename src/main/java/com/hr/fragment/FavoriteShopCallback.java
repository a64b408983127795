/*
 * Handles the response to the shop favorites request. It parses "favoriteslist" into
 * FavoriteFragment.favoriteShops, then builds a new ShopAdapter on a refresh or appends to the
 * current one on a load more. requestFlag, fixed when loadShops creates the callback, decides
 * which branch runs and which guard is set back to true.
 */
package com.hr.fragment;

import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.adapter.ShopAdapter;
import com.hr.entity.NewShangjiaEntity;
import com.hr.util.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class FavoriteShopCallback extends JsonHttpResponseHandler {

    final FavoriteFragment fragment;
    final int requestFlag;

    FavoriteShopCallback(FavoriteFragment uFragment, int uRequestFlag) {
        fragment = uFragment;
        requestFlag = uRequestFlag;
    }

    @Override
    public void onSuccess(final JSONObject response) {
        // optJSONArray returns null for a missing or non-array value, which yields an empty page.
        final JSONArray favorites = response.optJSONArray("favoriteslist");
        com.hr.util.Logger.log(fragment.logTag, response.toString());

        fragment.favoriteShops = new ArrayList<NewShangjiaEntity>();

        if (favorites != null && !favorites.equals("")) {
            for (int i = 0; i < favorites.length(); i++) {
                // Each JSON entry becomes one NewShangjiaEntity, in server order.
                final NewShangjiaEntity f = new NewShangjiaEntity(favorites.optJSONObject(i));
                fragment.favoriteShops.add(f);
            }
        }

        // Only a refresh can show the empty-list toast, and only while the fragment still has an
        // activity.
        if (requestFlag == fragment.refreshFlag) {
            if (fragment.favoriteShops.size() == 0 && fragment.getActivity() != null) {
                AppUtils.showToast(fragment.getActivity(), "没有收藏的商家");

            }
            fragment.listView.setRefreshTime("刚刚");
            fragment.listView.setPullLoadEnable(true);

            // The first successful refresh hides the loading layout once.
            if (fragment.firstLoad == true) {
                fragment.loadingLayout.setVisibility(View.GONE);
                fragment.firstLoad = false;
            }

            fragment.listView.stopRefresh();
            fragment.canRefresh = true;

            // Replacing the adapter on refresh drops any rows that earlier load-more pages added.
            fragment.shopAdapter = new ShopAdapter(fragment.getActivity());
            fragment.shopAdapter.setShops(fragment.favoriteShops);
            fragment.listView.setAdapter(fragment.shopAdapter);
            fragment.shopAdapter.notifyDataSetChanged();
        } else {
            fragment.canLoadMore = true;
            fragment.listView.stopLoadMore();
            // A load more adds this page to the rows already shown by the adapter from the last
            // refresh.
            fragment.shopAdapter.addShops(fragment.favoriteShops);
            fragment.shopAdapter.notifyDataSetChanged();
        }
    }

    /**
     * On failure the header or footer stops and the matching in-flight guard is set back to true.
     */
    @Override
    public void onFailure(Throwable error, String content) {
        fragment.endRequest(requestFlag);
    }

    @Override
    public void onFailure(final Throwable error, final JSONObject errorResponse) {
        super.onFailure(error, errorResponse);
    }
}
