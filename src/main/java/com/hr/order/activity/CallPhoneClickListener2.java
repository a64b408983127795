/*
 * Closes the activity's dialog, then dials the shop's number through AppUtils.dialShop with the
 * shop id. If the shop or its number is null or empty, a toast says the contact details are not
 * maintained.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.util.AppUtils;

class CallPhoneClickListener2 implements View.OnClickListener {
	final ShopsActivity activity;
	
	CallPhoneClickListener2(ShopsActivity activity){ 
		this.activity = activity; 
	}
	
	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
		if (activity.shopEntity != null && activity.shopEntity.getTelephone() != null && activity.shopEntity.getTelephone().length() > 0) {
			AppUtils.dialShop(activity.context, activity.shopEntity.getTelephone(), activity.shopId);
		} else {
			AppUtils.showToast(activity.context, "联系方式未维护！");
		}
	}
}
