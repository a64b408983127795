/*
 * Handles LianjieShopListActivity's loading results: what 0, 1 and 4 show error toasts, while 2
 * and 3 refresh the list adapter when it exists. After any code, known or not, the loading layout
 * is hidden and refreshing stops.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.util.AppUtils;

/**
 * @see Handler#dispatchMessage(Message) 
 */
class LianjieShopListHandler extends Handler {
	final LianjieShopListActivity lianjieShopListActivity;

	LianjieShopListHandler(LianjieShopListActivity act) {
		this.lianjieShopListActivity = act;
	}

	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
		case 0:
			AppUtils.showToast(lianjieShopListActivity, "请检查您的网络!");
			break;
		case 1:
			AppUtils.showToast(lianjieShopListActivity, "获取失败!");
			break;
		case 2:
			if (lianjieShopListActivity.listAdapter != null) {
				lianjieShopListActivity.listAdapter.notifyDataSetChanged();
			}
			break;
		case 3:
			if (lianjieShopListActivity.listAdapter != null) {
				lianjieShopListActivity.listAdapter.notifyDataSetChanged();
			}
			break;
		case 4:
			AppUtils.showToast(lianjieShopListActivity, "获取失败!");
			break;
		default:
			break;
		}
		// Runs for every code, so both error and success leave the list out of its loading state.
		lianjieShopListActivity.loadingLayout.setVisibility(View.GONE);
		lianjieShopListActivity.stopRefreshing();
	}
}
