/*
 * Click listener that closes FavorableActivity by finishing it, whatever view was clicked.
 */
package com.hr.order.activity;

import android.view.View;

class FavorableCloseListener implements View.OnClickListener {
	final FavorableActivity activity;
	FavorableCloseListener(FavorableActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
