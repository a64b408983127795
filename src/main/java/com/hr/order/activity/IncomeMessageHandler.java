package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Handles results posted by IncomeListCallback on the thread that owns this handler. What 1000
 * fills the list; the failure code 5 and the no-network code 0 reset the refresh and load state.
 */
class IncomeMessageHandler extends Handler {
	final IncomeActivity incomeActivity;

	IncomeMessageHandler(IncomeActivity act) {
		this.incomeActivity = act;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1000:// 获取收益信息
				// arg1 carries the code the request was started with, so a match with refreshCode
				// means the list is replaced; any other code appends a page.
				if (msg.arg1 == incomeActivity.refreshCode) { // 刷新
					incomeActivity.listView.setRefreshTime("刚刚");
					incomeActivity.listView.setPullLoadEnable(true);
					if (incomeActivity.loading) {
						incomeActivity.loadingLayout.setVisibility(View.GONE);
						incomeActivity.loading = false;
					}
					incomeActivity.listView.stopRefresh();
					incomeActivity.refreshable = true;
					incomeActivity.adapter.setIncomes(incomeActivity.incomes);
					incomeActivity.listView.setAdapter(incomeActivity.adapter);
				} else {
					incomeActivity.loadable = true;
					incomeActivity.listView.stopLoadMore();
					incomeActivity.adapter.addIncomes(incomeActivity.incomes);
					incomeActivity.adapter.notifyDataSetChanged();
				}
				break;
		case 0:
		case 5:
			incomeActivity.refreshable = true;
			incomeActivity.loadable = true;
			incomeActivity.listView.stopRefresh();
			incomeActivity.listView.stopLoadMore();
			if (incomeActivity.loading) {
				incomeActivity.loadingLayout.setVisibility(View.GONE);
				incomeActivity.loading = false;
			}
			break;
		default:
			break;
		}
	}
}
