/*
 * A JSON response handler that holds a PaySusActivity and overrides none of the response
 * callbacks.
 */
package com.hr.order.activity;

import com.loopj.android.http.JsonHttpResponseHandler;

class PaySusCallbackTwo extends JsonHttpResponseHandler {

	final  PaySusActivity   activity;

	PaySusCallbackTwo(PaySusActivity activity){
		this.activity =       activity;
	}
}
