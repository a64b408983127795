/*
 * Applies a first-level area choice in GroupBuyActivity. It swaps in that area's second-level
 * list, updates the city label and selection, and reloads the group-buy list from page one.
 */
package com.hr.order.activity;

import android.view.View;
import android.widget.AdapterView;

class GroupBuyAreaItemClickListener implements AdapterView.OnItemClickListener {
	final GroupBuyActivity activity;
	GroupBuyAreaItemClickListener(GroupBuyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.secondAreaList.clear();
		activity.useLocationArea = false;
		activity.areaPosition = position;
		activity.secondAreaList.addAll(activity.areaList.get(position).getTwoAreas());
		activity.cityText.setText(activity.areaList.get(position).getCname());
		activity.secondAreaAdapter.notifyDataSetChanged();
		activity.areaAdapter.setSelectedPosition(activity.areaPosition);
		activity.areaId = activity.areaList.get(position).getCid();
		// sqId is reset to "-1" before the request, so a sub-area from the previously chosen area
		// is not sent with the new one.
		activity.sqId = "-1";
		activity.pageNo = 1;
		activity.requestGroupBuyList();
		// With no sub-areas there is nothing left to pick, so the popup closes.
		if(activity.secondAreaList.size() <= 0)
			activity.popupWindow.dismiss();
	}
}
