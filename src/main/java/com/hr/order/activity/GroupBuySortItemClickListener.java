/*
 * Applies a sort choice in GroupBuyActivity. It highlights the choice, shows its label, maps the
 * position to orderCol and reloads page one before closing the popup.
 */
package com.hr.order.activity;

import android.view.View;
import android.widget.AdapterView;

import com.hr.adapter.SelectableTextAdapter;

import java.util.ArrayList;

class GroupBuySortItemClickListener implements AdapterView.OnItemClickListener {
	final GroupBuyActivity activity;
	final SelectableTextAdapter adapter;
	final ArrayList items;
	GroupBuySortItemClickListener(GroupBuyActivity activity,SelectableTextAdapter adapter,ArrayList items){
		this.activity = activity;
		this.adapter = adapter;
		this.items = items;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.lastPosition = position;
		adapter.setSelectedPosition(activity.lastPosition);
		activity.defaultOrder = false;
		activity.distanceText.setText(items.get(position).toString());
		// Positions map to orderCol as follows: 0 gives "4", 4 gives "5", and any other n gives n
		// itself, so 2 gives "2" and 3 gives "3".
		if (position == 0) {
			activity.orderCol = "4";
		} else if (position == 4) {
			activity.orderCol = position + 1 + "";
		} else {
			activity.orderCol = position + "";
		}
		activity.pageNo = 1;
		activity.requestGroupBuyList();
		activity.popupWindow.dismiss();
	}
}
