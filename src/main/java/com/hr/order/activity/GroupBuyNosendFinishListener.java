/*
 * Click handler that finishes MyGroupBuyNosendActivity, closing the screen.
 */
package com.hr.order.activity;

import android.view.View;

class GroupBuyNosendFinishListener implements View.OnClickListener {
	
	final MyGroupBuyNosendActivity activity;
	
	GroupBuyNosendFinishListener(MyGroupBuyNosendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
