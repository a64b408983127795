package com.hr.activity.personal.washcar;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.util.AppUtils;

/**
 * Handles list results on the main thread. Code 5 hides the loading view, and 1000 fills or
 * refreshes the order list.
 */
class CarOrderHandler extends Handler {
	final CarOrderActivity activity;

	CarOrderHandler(CarOrderActivity work) {
		activity = work;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// 0 is the no-network message of loadOrders.
		case 0:
			AppUtils.showToast(activity.context, "请检查您的网络!");
			activity.finishRefresh();
			break;
		case 5:
			activity.loadingLayout.setVisibility(View.GONE);
			break;
		case 1000:
			if(activity.orderArrayListModel!=null && activity.orderArrayListModel.data!=null){
				// An empty list shows a no-data toast and refreshes the existing adapter instead
				// of replacing it.
				if (activity.orderArrayListModel.data.size() > 0) {
					activity.orderAdapter = activity.new OrderAdapter(activity,
							activity.orderArrayListModel.data);
					activity.orderListView.setAdapter(activity.orderAdapter);
				}else{
					AppUtils.showToast(activity.context, "\u6ca1\u6709\u6570\u636e\u54e6");
					if(activity.orderAdapter!=null)
						activity.orderAdapter.notifyDataSetChanged();
				}
			}
			
			// Refresh finishes after any 1000 message, even when the response or its data is null.
			activity.finishRefresh();
			break;
		}
	}
}
