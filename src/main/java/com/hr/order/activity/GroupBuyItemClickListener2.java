/*
 * Handles row taps in the group-buy list. Outside delete mode, an order with isdelivery 1 opens
 * the detail screen and any other order opens the not-sent screen with its id. In delete mode, a
 * tap toggles the order's delete mark unless its gb_orderstatus is 1 or 8.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GroupBuyItemClickListener2 implements AdapterView.OnItemClickListener {
	final MyGroupBuyAcitivity activity;

	GroupBuyItemClickListener2(MyGroupBuyAcitivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview,
			View view, int i, long l) {
		// The adapter position is one ahead of the orders index; for example, position 3 maps to
		// orders.get(2).
		int j = i - 1;
		if (!activity.isDeleteMode) {
			if (activity.orders.size() > 0) {
				if (activity.orders.get(j).getIsdelivery().intValue() == 1) {
					Intent intent1 = new Intent();
					// The whole order object is passed as the data extra.
					intent1.putExtra("data", activity.orders.get(j));
					intent1.setClass(activity.activityContext,
							MyGroupBuyDetailActivity.class);
					activity.startActivity(intent1);
				} else {
					Intent intent2 = new Intent();
					intent2.putExtra("id", (new StringBuilder()).append(
							activity.orders.get(j).getOrderid()).toString());
					intent2.setClass(activity.activityContext,
							MyGroupBuyNosendActivity.class);
					activity.startActivity(intent2);
				}
			}
		} else if (activity.orders.get(j).getGb_orderstatus().intValue() != 1
				&& activity.orders.get(j).getGb_orderstatus().intValue() != 8) {
			if (activity.orders.get(j).isIsdelete())
				activity.orders.get(j).setIsdelete(false);
			else
				activity.orders.get(j).setIsdelete(true);
			activity.orderAdapter.notifyDataSetChanged();
		}
	}
}
