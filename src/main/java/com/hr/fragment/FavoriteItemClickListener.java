/*
 * Opens the detail screen for a tapped favorite, choosing the screen and extras by the fragment's
 * sortType. Each row is cast to the entity type of that list, so sortType must match the adapter
 * in place. Group buys open GroupBuyDetailActivity with shop and buy ids, shops open ShopsActivity
 * with a shop id, and products open NewShopDetailAcitivity with product id, isguqing and shop id.
 */
package com.hr.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.DHotelApplication;
import com.hr.order.activity.GroupBuyDetailActivity;
import com.hr.order.activity.NewShopDetailAcitivity;
import com.hr.order.activity.ShopsActivity;
import com.hr.entity.NewShangjiaEntity;
import com.hr.entity.NewShangpinEntity;
import com.hr.entity.ShouCangNewShopEntity;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener {

    final FavoriteFragment fragment;

    FavoriteItemClickListener(FavoriteFragment uFragment) {
        fragment = uFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.sortType == 0) {
            Intent i = new Intent();
            // Concatenating with "" stores the ids as string extras whatever type their getters
            // return.
            i.putExtra("shopid", "" + ((ShouCangNewShopEntity) (parent.getAdapter().getItem(position))).getShopid());
            i.putExtra("buyId", "" + ((ShouCangNewShopEntity) (parent.getAdapter().getItem(position))).getBuyid());
            i.setClass(fragment.getActivity(), GroupBuyDetailActivity.class);
            fragment.startActivity(i);
        } else if (fragment.sortType == 1) {

            // Sets the static display mode before starting the screen: 1 for shops and 2 for
            // products; a group-buy tap leaves it unchanged.
            DHotelApplication.displayMode = 1;
            Intent i = new Intent();
            i.putExtra("shopid", "" + ((NewShangjiaEntity) parent.getAdapter().getItem(position)).getShopid());
            i.setClass(fragment.getActivity(), ShopsActivity.class);
            fragment.startActivity(i);
        } else {

            DHotelApplication.displayMode = 2;
            Intent i = new Intent(fragment.getActivity(), NewShopDetailAcitivity.class);
            // These extras are put with the getters' own types, unlike the group-buy and shop
            // branches, which convert to strings.
            i.putExtra("productid", ((NewShangpinEntity) parent.getAdapter().getItem(position)).getProductid());
            i.putExtra("isguqing", ((NewShangpinEntity) parent.getAdapter().getItem(position)).getIsguqing());
            i.putExtra("shopid", ((NewShangpinEntity) parent.getAdapter().getItem(position)).getShopid());
            fragment.startActivity(i);
        }
    }
}
