package com.hr.order.activity;

class PaySusCallbackTwo extends com.c.a.a.q {

	final  PaySusActivity   activity;

	PaySusCallbackTwo(PaySusActivity activity){
		this.activity =       activity;
	}
}
