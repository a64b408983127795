package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Handles results posted by IncomeListCallback on the thread that owns this handler. Only what
 * 1000 is acted on; the failure code 5 falls to default and does nothing here.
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
		default:
			break;
		}
	}
}
