/*
 * Confirm button of NailArtActivity's call dialog. It closes the dialog, then dials telephone
 * through AppUtils.dialShop with tag "meijia", or shows a toast when the number is empty.
 */
package com.hr.activity.personal.nailart;

import android.view.View;

import com.hr.util.AppUtils;

class ContactDialogClickListener implements View.OnClickListener {

    final NailArtActivity activity;

    ContactDialogClickListener(NailArtActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
	activity.callDialog.dismiss();
	if (activity.telephone.length() > 0) {
	    // 拨号
	    AppUtils.dialShop(activity, activity.telephone, "meijia");
	} else {
	    AppUtils.showToast(activity, "联系方式未维护！");
	}
    }
}
