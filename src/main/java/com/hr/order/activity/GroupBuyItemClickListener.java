package com.hr.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hr.entity.GroupBuy;

/**
 * Opens GroupBuyDetailActivity for the tapped group buy, passing its shop id and buy id as strings
 * under shopid and buyId.
 */
class GroupBuyItemClickListener implements AdapterView.OnItemClickListener {
	final GroupBuyActivity activity;
	GroupBuyItemClickListener(GroupBuyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		
		// Header rows have no item
		if ((GroupBuy)parent.getAdapter().getItem(position) != null) {
			
			// The item is read from the parent's adapter rather than from groupBuyList, so the
			// position already accounts for header rows.
			intent.putExtra("shopid", ((GroupBuy)parent.getAdapter().getItem(position)).getShopid() + "");
			
			intent.putExtra("buyId", ((GroupBuy)parent.getAdapter().getItem(position)).getId() + "");
			
			intent.setClass(activity.context, GroupBuyDetailActivity.class);
			activity.startActivity(intent);
			
		}
	}
}
