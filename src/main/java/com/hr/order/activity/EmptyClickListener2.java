/*
 * Click listener for the group-buy detail screen whose body is empty, so clicks do nothing.
 */
package com.hr.order.activity;

import android.view.View;

class EmptyClickListener2 implements View.OnClickListener {
	final MyGroupBuyDetailActivity activity;

	EmptyClickListener2(MyGroupBuyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
	}
}
