/*
 * Swaps the fragment in NailCollectActivity's local_framelayout on tab change. rb_start shows
 * ArtificerListFragment and any other tab shows WorksListFragment, each built with true and the
 * activity's industryId.
 */
package com.hr.activity.personal.nailart;

import android.widget.RadioGroup;

import com.hr.fragment.ArtificerListFragment;
import com.hr.fragment.WorksListFragment;
import com.jalmevex.huaibei.R;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final NailCollectActivity activity;

	TabCheckedListener(NailCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// replace drops the previous fragment, so each tab switch builds a fresh fragment instead
		// of reusing one.
		if (group.getCheckedRadioButtonId() == R.id.rb_start) {
			android.support.v4.app.FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
			ft.replace(R.id.local_framelayout,
					ArtificerListFragment.newFavoritesInstance(true, activity.industryId));
			ft.commit();
		} else {
			android.support.v4.app.FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
			ft.replace(R.id.local_framelayout, WorksListFragment.newIndustryInstance(true, activity.industryId));
			ft.commit();
		}
	}
}
