/*
 * Confirms deletion in the group-buy list. It collects the marked orders, shows a toast when none
 * are marked, and otherwise hides the list, shows loading and submits them.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.util.AppUtils;

class DeleteButtonClickListener implements View.OnClickListener {
	final MyGroupBuyAcitivity activity;

	DeleteButtonClickListener(MyGroupBuyAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// collectDeleteOrders must run first, because the size check reads the deleteOrders list
		// it fills.
		activity.collectDeleteOrders();
		if (activity.deleteOrders.size() == 0)
			AppUtils.showToast(activity, "请添加需要删除的选项");
		else {
			// 8 hides the list (GONE) and 0 shows the loading layout (VISIBLE).
			activity.groupListView.setVisibility(8);
			activity.loadingLayout.setVisibility(0);
			activity.submitDelete();
		}
	}
}
