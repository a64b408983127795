package com.hr.order.activity;

class PaySusCallbackOne extends com.c.a.a.q {

	final  PaySusActivity    activity;

	PaySusCallbackOne(PaySusActivity  activity){
		this.activity       =       activity;
	}
}
