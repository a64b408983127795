package com.hr.order.activity;

import com.c.a.a.q;

/**
 * Holds the details activity. It overrides nothing from q.
 */
class MyOrderDetailsCallback extends q {
	
	final MyOrderDetailsAcitivity activity;
	
	MyOrderDetailsCallback(MyOrderDetailsAcitivity activity) {
		this.activity = activity;
	}
}
