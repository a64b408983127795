/*
 * Closes LoadHtml5Activity when the home button is clicked; clicks on views with any other id are
 * ignored.
 */
package com.hr.order.activity;

import android.view.View;

import com.jalmevex.huaibei.R;

/**
 * @see View.OnClickListener#onClick(View)
 */
class LoadHtml5ClickListener implements View.OnClickListener {
	final LoadHtml5Activity loadHtml5Activity;

	LoadHtml5ClickListener(LoadHtml5Activity act) {
		this.loadHtml5Activity = act;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gohome_btn:
			loadHtml5Activity.finish();
			break;
		}
	}
}
