/*
 * Click listener that finishes the group-buy detail activity it holds, so tapping the view simply
 * leaves that screen.
 */
package com.hr.order.activity;

import android.view.View;

class CloseDetailClickListener implements View.OnClickListener {
	final MyGroupBuyDetailActivity activity;

	CloseDetailClickListener(MyGroupBuyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
		
	}
}
