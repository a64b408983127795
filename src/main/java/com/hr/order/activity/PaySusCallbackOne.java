/*
 * A JSON response handler that holds a PaySusActivity and overrides none of the response
 * callbacks.
 */
package com.hr.order.activity;

import com.loopj.android.http.JsonHttpResponseHandler;

class PaySusCallbackOne extends JsonHttpResponseHandler {

	final  PaySusActivity    activity;

	PaySusCallbackOne(PaySusActivity  activity){
		this.activity       =       activity;
	}
}
