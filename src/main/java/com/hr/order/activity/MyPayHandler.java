/*
 * Shows a page of payments: the first page, or the first after a refresh, creates the adapter, and
 * later pages are appended and the list redrawn. Any message code ends refreshing, but only 1000
 * hides the loading overlay.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.adapter.PayListAdapter;
import com.hr.entity.MyPayEntity;

import java.util.ArrayList;

class MyPayHandler extends Handler {
	
	final MyPayActivity activity;
	
	MyPayHandler(MyPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1000:
			@SuppressWarnings("unchecked")
			ArrayList<MyPayEntity> pays = (ArrayList<MyPayEntity>) msg.obj;
			if (null == activity.payAdapter) {
				activity.payAdapter = new PayListAdapter(activity, pays);
				activity.payListView.setAdapter(activity.payAdapter);
			} else {
				for (MyPayEntity pay : pays) {
					activity.payAdapter.addPay(pay);
				}
				activity.payAdapter.notifyDataSetChanged();
			}
			activity.loadingLayout.setVisibility(View.GONE);
			break;
		}
		activity.stopRefreshing();
	}
}
