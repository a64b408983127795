/*
 * Applies a sub-category choice in GroupBuyActivity, setting secondCatId and reloading the list
 * from page one before closing the popup.
 */
package com.hr.order.activity;

import android.view.View;
import android.widget.AdapterView;

class GroupBuySubCategoryItemClickListener implements AdapterView.OnItemClickListener {
	final GroupBuyActivity activity;
	GroupBuySubCategoryItemClickListener(GroupBuyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.secondSortPosition = position;
		activity.secondSortAdapter.setSelectedPosition(activity.secondSortPosition);
		// Position 0 sends "-1" instead of an entry's catid; every other position uses the catid
		// of that sub-category.
		if(position != 0)
			activity.secondCatId = activity.secondSortList.get(position).getCatid();
		else
			activity.secondCatId = "-1";
		activity.pageNo = 1;
		activity.requestGroupBuyList();
		activity.popupWindow.dismiss();
	}
}
