/*
 * Closes the payment success screen on click. When payType is 1, it first starts TabHostActivity
 * with the selecttab extra set to 3, so that screen opens on that tab.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.view.View;

class PaySusClickListener implements View.OnClickListener {

	final PaySusActivity    activity;

	PaySusClickListener(PaySusActivity activity){
		this.activity  =     activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.payType == 1) {
			Intent intent = new Intent();
			intent.putExtra("selecttab", 3);
			intent.setClass(activity, TabHostActivity.class);
			activity.startActivity(intent);
			activity.finish();
		} else {
			activity.finish();
		}
	}
}
