/*
 * Handles taps on a shop row's more button by showing a toast on the owning adapter's activity;
 * nothing else is done.
 */
package com.hr.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.hr.util.AppUtils;

// 单击"更多"按钮的监听器
class MoreClickListener implements OnClickListener {
	final ShopListAdapter adapter;
	MoreClickListener(ShopListAdapter adapter) {
		 this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		AppUtils.showToast(adapter.activity, "查看更多");
		
	}
}
