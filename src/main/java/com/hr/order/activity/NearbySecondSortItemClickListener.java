/*
 * Applies a subcategory choice in NearbyActivity: it highlights the row, closes the popup and
 * reloads shops from page one with the chosen secondCatId.
 */
package com.hr.order.activity;

import android.view.View;
import android.widget.AdapterView;

class NearbySecondSortItemClickListener implements AdapterView.OnItemClickListener {

    final NearbyActivity activity;

    NearbySecondSortItemClickListener(NearbyActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            final int position, long id) {

        this.activity.sortPosition = position;
        this.activity.secondSortAdapter
                .setSelectedPosition(this.activity.sortPosition);
        this.activity.popupWindow.dismiss();
        // Row 0 stands for the whole category and maps to -1, meaning no subcategory filter; any
        // other row uses its own catid.
        if (position != 0){
            this.activity.secondCatId = this.activity.secondSortList
                    .get(position).getCatid();
        }else{
            this.activity.secondCatId = "-1";
        }
        this.activity.pageNo = 1;
        this.activity.loadShops();
    }
}
