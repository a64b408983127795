/*
 * Handles a tap on a top-level shop category in NearbyActivity. It shows that category's
 * subcategories, makes it the current shop type filter, and reloads shops from page one.
 */
package com.hr.order.activity;

import android.view.View;
import android.widget.AdapterView;

class NearbyCategoryItemClickListener implements AdapterView.OnItemClickListener {

    final NearbyActivity activity;

    NearbyCategoryItemClickListener(NearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            final int position, long id) {

        this.activity.sortIndex = position;
        this.activity.secondSortList.clear();
        this.activity.secondSortList.addAll(
                this.activity.sortList.get(position).getTwocats());
        this.activity.categoryText.setText(this.activity.sortList.get(
                position).getCatname());
        // Setting sortPosition to -1 clears the highlight in the subcategory list, and setting
        // secondCatId to -1 below drops the previous subcategory filter, so an old subcategory
        // does not carry over to the new category.
        this.activity.sortPosition = -1;
        this.activity.secondSortAdapter
                .setSelectedPosition(this.activity.sortPosition);
        this.activity.secondSortAdapter.notifyDataSetChanged();
        this.activity.sortAdapter
                .setSelectedPosition(this.activity.sortIndex);
        this.activity.secondCatId = "-1";
        NearbyActivity.shopTypeId = this.activity.sortList
                .get(position).getCatid();
        this.activity.pageNo = 1;
        this.activity.loadShops();
        // With no subcategories to choose from, the popup closes right away.
        if (this.activity.secondSortList
                .size() <= 0){
            this.activity.popupWindow.dismiss();
        }
    }
}
