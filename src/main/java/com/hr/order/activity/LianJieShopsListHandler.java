/*
 * Applies shop list load results to LianJieShopsListActivity on the handler's thread. What 0
 * reports a failed load and hides the loading layout. What 1 shows the current shops list,
 * creating the adapter on the first non-empty result, then hides the loading layout and ends the
 * refresh. Other codes do nothing.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.adapter.ShopListAdapter;
import com.hr.util.AppUtils;

/**
 * @see Handler#handleMessage(Message)
 */
class LianJieShopsListHandler extends Handler {
	final LianJieShopsListActivity lianJieShopsListActivity;

	LianJieShopsListHandler(LianJieShopsListActivity act) {
		this.lianJieShopsListActivity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			AppUtils.showToast(lianJieShopsListActivity, "加载失败");
			lianJieShopsListActivity.loadingLayout.setVisibility(View.GONE);
			break;
		case 1:
			// An empty result shows a toast and notifies any existing adapter of the cleared data.
			if (lianJieShopsListActivity.shops.size() > 0) {
				if (lianJieShopsListActivity.adapter != null) {
					lianJieShopsListActivity.adapter.notifyDataSetChanged();
				}else{
					// Created once and bound to the list view; later results only notify it that
					// the data changed.
					lianJieShopsListActivity.adapter = new ShopListAdapter(
							lianJieShopsListActivity,
							lianJieShopsListActivity.shops);
					lianJieShopsListActivity.listView
							.setAdapter(lianJieShopsListActivity.adapter);
				}
			} else {
				if (lianJieShopsListActivity.adapter != null) {
					lianJieShopsListActivity.adapter.notifyDataSetChanged();
				}
				AppUtils.showToast(lianJieShopsListActivity, "没有相关商品！");
			}
			lianJieShopsListActivity.loadingLayout.setVisibility(View.GONE);
			lianJieShopsListActivity.stopRefresh();
			break;
		default:
			break;
		}
	}
}
