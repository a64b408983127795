/*
 * Handles the response to the group-buy favorites request. It parses the "favoriteslist" array
 * into FavoriteFragment.favoriteGroupBuys, then either installs a new CollectedShopAdapter on a
 * refresh or appends to the existing one on a load more. requestFlag is fixed at construction and
 * tells the two cases apart, which also decides whether canRefresh or canLoadMore is set back to
 * true.
 */
package com.hr.fragment;

import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.adapter.CollectedShopAdapter;
import com.hr.entity.ShouCangNewShopEntity;
import com.hr.util.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class FavoriteGroupBuyCallback extends JsonHttpResponseHandler {
    final FavoriteFragment fragment;
    final int requestFlag;

    FavoriteGroupBuyCallback(FavoriteFragment uFragment, int uRequestFlag) {
        fragment = uFragment;
        requestFlag = uRequestFlag;
    }

    @Override
    public void onSuccess(final JSONObject response) {
        // optJSONArray yields null when the key is absent or not an array, which leaves the page
        // empty.
        final JSONArray favorites = response.optJSONArray("favoriteslist");
        com.hr.util.Logger.log(fragment.logTag, response.toString());

        fragment.favoriteGroupBuys = new ArrayList<ShouCangNewShopEntity>();

        if (favorites != null && !favorites.equals("")) {
            for (int i = 0; i < favorites.length(); i++) {
                // optJSONObject yields null for an entry that is not an object, and that null goes
                // to the entity constructor as it is.
                final ShouCangNewShopEntity f = new ShouCangNewShopEntity(favorites.optJSONObject(i));
                fragment.favoriteGroupBuys.add(f);
            }
        }

        // On a refresh, an empty page also shows a toast, but only while the fragment is still
        // attached to an activity.
        if (requestFlag == fragment.refreshFlag) {
            if (fragment.favoriteGroupBuys.size() == 0 && fragment.getActivity() != null) {
                AppUtils.showToast(fragment.getActivity(), "没有收藏的团购");
            }

            fragment.listView.setRefreshTime("刚刚");
            fragment.listView.setPullLoadEnable(true);

            // The loading layout is hidden only once, on the first successful refresh.
            if (fragment.firstLoad == true) {
                fragment.loadingLayout.setVisibility(View.GONE);
                fragment.firstLoad = false;
            }

            fragment.listView.stopRefresh();
            fragment.canRefresh = true;

            // A new adapter replaces the old one, so rows that earlier load-more pages added are
            // dropped on refresh.
            fragment.groupBuyAdapter = new CollectedShopAdapter(fragment.getActivity());
            fragment.groupBuyAdapter.setFavorites(fragment.favoriteGroupBuys);
            fragment.listView.setAdapter(fragment.groupBuyAdapter);
            fragment.groupBuyAdapter.notifyDataSetChanged();
        } else {
            fragment.canLoadMore = true;
            fragment.listView.stopLoadMore();
            // Load more appends to the adapter that an earlier refresh created.
            fragment.groupBuyAdapter.addFavorites(fragment.favoriteGroupBuys);
            fragment.groupBuyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Failures stop the pending refresh or load more and re-enable its guard, so the list keeps
     * responding to further pulls.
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
