/*
 * Closes LianJieShopsListActivity by finishing it when the bound view is clicked.
 */
package com.hr.order.activity;

import android.view.View;

/**
 * @see  View.OnClickListener#onClick(View)
 */
class LianJieShopsCloseListener implements View.OnClickListener {
	final LianJieShopsListActivity lianJieShopsListActivity;

	LianJieShopsCloseListener(LianJieShopsListActivity act) {
		this.lianJieShopsListActivity = act;
	}

	@Override
	public void onClick(View v) {
		lianJieShopsListActivity.finish();
	}
}
