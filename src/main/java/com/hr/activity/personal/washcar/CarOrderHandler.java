package com.hr.activity.personal.washcar;

import android.os.Handler;
import android.os.Message;

import com.hr.entity.personaltailor.Order;
import com.hr.image.OrderArrayListModel;
import com.hr.util.AppUtils;

import java.util.ArrayList;

/**
 * Handles list results on the main thread. Code 5 ends the loading and the refresh, and 1000 fills
 * or refreshes the order list.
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
			// falls through: the load ends as a failed one
		case 5:
			// A failed load leaves an empty list, so that a filter tap loads again, and ends the
			// refresh.
			if (activity.orderArrayListModel == null || activity.orderArrayListModel.data == null) {
				activity.orderArrayListModel = new OrderArrayListModel();
				activity.orderArrayListModel.data = new ArrayList<Order>();
			}
			// a filter tap has emptied the rows shown
			if (activity.orderAdapter != null) {
				activity.orderAdapter.notifyDataSetChanged();
			}
			activity.finishRefresh();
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
