/*
 * On click, pops three activities from the shared ActivityStack and then its top one, in that
 * order.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.util.ActivityStack;

class RegisterSussTaskListener  implements View.OnClickListener{

	final RegisterSussActivity  activity;

	RegisterSussTaskListener(RegisterSussActivity activity){
		this.activity    =    activity;
	}
	@Override
	public void onClick(View v) {
		ActivityStack.getInstance().popThreeActivities();
		ActivityStack.getInstance().popTop();
	}
}
