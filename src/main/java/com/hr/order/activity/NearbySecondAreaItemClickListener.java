/*
 * Applies a second-level area choice. It highlights the row, closes the popup, stores the area's
 * id in sqId as the sub-area filter, and reloads shops from page one. The id is read from
 * secondAreaList by position, so that list must match the rows the popup shows.
 */
package com.hr.order.activity;

import android.view.View;
import android.widget.AdapterView;

class NearbySecondAreaItemClickListener implements AdapterView.OnItemClickListener {

    final NearbyActivity activity;

    NearbySecondAreaItemClickListener(NearbyActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            final int position, long id) {
        this.activity.secondAreaPosition = position;
        this.activity.secondAreaAdapter
                .setSelectedPosition(this.activity.secondAreaPosition);
        this.activity.popupWindow.dismiss();
        this.activity.sqId = this.activity.secondAreaList.get(
                position).getId();
        this.activity.pageNo = 1;
        this.activity.loadShops();
    }
}
