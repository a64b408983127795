package com.hr.order.activity;

import com.loopj.android.http.JsonHttpResponseHandler;

/**
 * Holds the details activity. It overrides nothing from JsonHttpResponseHandler.
 */
class MyOrderDetailsCallback extends JsonHttpResponseHandler {
	
	final MyOrderDetailsAcitivity activity;
	
	MyOrderDetailsCallback(MyOrderDetailsAcitivity activity) {
		this.activity = activity;
	}
}
