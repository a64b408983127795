/*
 * When the popup reports it was dismissed, this calls dismiss on GroupBuyActivity's popupWindow
 * field.
 */
package com.hr.order.activity;

import android.widget.PopupWindow;

class GroupBuyPopupDismissListener implements PopupWindow.OnDismissListener {
	final GroupBuyActivity activity;
	GroupBuyPopupDismissListener(GroupBuyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onDismiss() {
		activity.popupWindow.dismiss();
	}
}
