/*
 * Applies a first-level category choice in GroupBuyActivity. It loads that category's
 * sub-categories, updates the label and both selections, sets shopTypeId and reloads the list from
 * page one.
 */
package com.hr.order.activity;

import android.view.View;
import android.widget.AdapterView;

class GroupBuyCategoryItemClickListener implements AdapterView.OnItemClickListener {
	final GroupBuyActivity activity;
	GroupBuyCategoryItemClickListener(GroupBuyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.sortIndex = position;
		activity.secondSortList.clear();
		activity.secondSortList.addAll(activity.sortList.get(position).getTwocats());
		activity.sortText.setText(activity.sortList.get(position).getCatname());
		// -1 clears the sub-category highlight, since the old index belonged to the previous
		// sub-category list.
		activity.secondSortPosition = -1; 
		activity.secondSortAdapter.setSelectedPosition(activity.secondSortPosition);
		activity.secondSortAdapter.notifyDataSetChanged();
		activity.sortAdapter.setSelectedPosition(activity.sortIndex);
		activity.shopTypeId = activity.sortList.get(position).getCatid();
		activity.pageNo = 1;
		activity.requestGroupBuyList();
		// The popup stays open when sub-categories exist, so one can be picked next.
		if(activity.secondSortList.size() <= 0)
			activity.popupWindow.dismiss();
	}
}
