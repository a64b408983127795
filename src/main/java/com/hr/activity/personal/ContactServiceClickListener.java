/*
 * Forwards each click to its IndustryMyActivity, which then opens the contact dialog.
 */
package com.hr.activity.personal;

import android.view.View;

class ContactServiceClickListener implements View.OnClickListener{
	final IndustryMyActivity activity;
	ContactServiceClickListener(IndustryMyActivity a){
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.showContactDialog();
	}

}
