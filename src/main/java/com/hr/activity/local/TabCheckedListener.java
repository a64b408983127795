/*
 * Switches the fragment on LocalActivitiesDetailsActivity when a tab is checked. rb_start shows
 * index 0, rb_fj shows 1, rb_rm shows 2, and any other id is ignored.
 */
package com.hr.activity.local;

import android.widget.RadioGroup;

import com.jalmevex.huaibei.R;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final LocalActivitiesDetailsActivity activity;
	TabCheckedListener(LocalActivitiesDetailsActivity localActivitiesDetailsActivity) {
		activity = localActivitiesDetailsActivity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rb_start:
			activity.showFragment(0);
			break;
		case R.id.rb_fj:
			activity.showFragment(1);
			break;
		case R.id.rb_rm:
			activity.showFragment(2);
			break;
		default:
			break;
		}
	}
}
