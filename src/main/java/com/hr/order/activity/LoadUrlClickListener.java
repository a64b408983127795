/*
 * Closes LoadUrlActivity when the home button is clicked; clicks on views with any other id are
 * ignored.
 */
package com.hr.order.activity;

import android.view.View;

import com.jalmevex.huaibei.R;

/**
 * @see android.view.View.OnClickListener#onClick(View)
 */
class LoadUrlClickListener implements View.OnClickListener {
	final LoadUrlActivity loadUrlActivity;

	LoadUrlClickListener(LoadUrlActivity act) {
		this.loadUrlActivity = act;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gohome_btn:
			loadUrlActivity.finish();
			break;
		}
	}
}
