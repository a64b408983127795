/*
 * Closes the order screen's call dialog, then dials the order artificer's phone when the loaded
 * order holds a non-empty number; otherwise it shows a toast.
 */
package com.hr.activity.personal.photography;

import android.view.View;

import com.hr.util.AppUtils;

class OrderCallClickListener implements View.OnClickListener {

	final PhotographOrderActivity activity;

	OrderCallClickListener(PhotographOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.callDialog.dismiss();
		// 调用拨号功能，联系技师
		if (activity.orderHolder != null
				&& activity.orderHolder.data.getArtificer().getPhone() != null
				&& activity.orderHolder.data.getArtificer().getPhone().length() > 0) {
			AppUtils.dialShop(activity.context,
					activity.orderHolder.data.getArtificer().getPhone(),
					"101");
		} else {
			AppUtils.showToast(activity.context, "联系方式未维护！");
		}
	}

}
