/*
 * Handles a tap on a first-level area in NearbyActivity's popup. It loads that area's second-level
 * areas, records the area as the current filter, and reloads shops from page one.
 */
package com.hr.order.activity;

import android.view.View;
import android.widget.AdapterView;

class NearbyAreaItemClickListener implements AdapterView.OnItemClickListener {

    final NearbyActivity activity;

    NearbyAreaItemClickListener(NearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            final int position, long id) {
        this.activity.secondAreaList.clear();
        this.activity.areaIndex = position;
        this.activity.secondAreaList.addAll(this.activity.areaList
                .get(position).getTwoAreas());
        this.activity.cityText.setText(this.activity.areaList.get(
                position).getCname());
        this.activity.secondAreaAdapter.notifyDataSetChanged();
        this.activity.areaAdapter
                .setSelectedPosition(this.activity.areaIndex);
        NearbyActivity.areaId = this.activity.areaList.get(position)
                .getCid();
        // Resetting sqId to -1 drops any second-level area chosen under the previous area.
        this.activity.sqId = "-1";
        this.activity.pageNo = 1;
        this.activity.loadShops();
        // An area with no second level leaves nothing more to pick, so the popup closes at once.
        if (this.activity.secondAreaList.size() <= 0){
            this.activity.popupWindow.dismiss();
        }
    }
}
