/*
 * Applies a second-level area choice. sqId becomes that sub-area's id from secondAreaList, the
 * adapter highlights it, and the list reloads from page one before the popup closes.
 */
package com.hr.order.activity;

import android.view.View;
import android.widget.AdapterView;

class GroupBuyTwoAreaItemClickListener implements AdapterView.OnItemClickListener {
	final GroupBuyActivity activity;
	GroupBuyTwoAreaItemClickListener(GroupBuyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.secondAreaPosition = position;
		activity.secondAreaAdapter.setSelectedPosition(activity.secondAreaPosition);
		activity.sqId = activity.secondAreaList.get(activity.secondAreaPosition).getId();
		activity.pageNo = 1;
		activity.requestGroupBuyList();
		activity.popupWindow.dismiss();
	}
}
