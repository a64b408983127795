/*
 * Confirm button of a MyNowOrderActivity dialog. It always closes alertDialog, and only when text
 * is the delete-confirmation string does it remove the order entry at position and request a
 * refresh.
 */
package com.hr.order.activity;

import android.view.View;

class DeleteConfirmListener implements View.OnClickListener {
	
	final MyNowOrderActivity activity;
	
	final String text;
	
	final int position;
	
	DeleteConfirmListener(MyNowOrderActivity activity, String text, int position) {
		this.activity = activity;
		this.text = text;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
        activity.alertDialog.dismiss();
		if (text.equals("确认删除")) {
            activity.orderEntities.remove(position);
            activity.sendRefreshMessage();
		}
	}
}
