/*
 * Main-thread dispatcher for OrderActivity's two requests. What 1000 with arg1 1 comes from
 * OrderDetailCallback; with any other arg1 it comes from OrderListCallback. What 5 from either
 * closes the progress dialog when one exists.
 */
package com.hr.activity.personal.nailart;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;

/**
 * 
 * Activity Handler
 * 
 *
 */
class OrderHandler extends Handler {

	final OrderActivity activity;

	OrderHandler(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1000:
			if (msg.arg1 == 1) {
				activity.progressDialog.dismiss();
				activity.serviceTimes.clear();
				activity.timePopup = activity.new ServiceTimePopup(activity);
				activity.timePopup.showAtLocation(activity.timeView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			} else {
				// unusedFlag is the length of the address-list data array. For example, 2 routes
				// taps to SelectAddressActivity and 0 routes them to AddAddressActivity.
				if (activity.unusedFlag > 0) {
					activity.addressLayout.setOnClickListener(new SelectAddressClickListener(this));
				} else {
					activity.addressLayout.setOnClickListener(new AddAddressClickListener(this));
				}
			}
			break;
		case 5:
			// The address list also posts 5, before any time request has made the dialog.
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			break;
		default:
			break;
		}
	}
}
