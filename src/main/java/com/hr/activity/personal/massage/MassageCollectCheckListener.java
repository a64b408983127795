/*
 * Swaps the favorites list on the collection screen when its radio selection changes. rb_start
 * shows a MasseurListFragment and any other button a ProjectListFragment, both built as favorites
 * instances for the activity's industryId.
 */
package com.hr.activity.personal.massage;

import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.hr.artificer.list.MasseurListFragment;
import com.hr.artificer.list.ProjectListFragment;
import com.jalmevex.huaibei.R;

class MassageCollectCheckListener implements RadioGroup.OnCheckedChangeListener {

    final MassageCollectActivity activity;

    MassageCollectCheckListener(MassageCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the group's current checked id rather than checkedId. Each change replaces
        // whatever fragment sits in local_framelayout with a new instance, so no earlier fragment
        // is reused.
        if (group.getCheckedRadioButtonId() == R.id.rb_start) {
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.local_framelayout, MasseurListFragment.newFavoritesInstance(true,activity.industryId));
            fragmentTransaction.commit();
        } else {
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.local_framelayout, ProjectListFragment.newFavoritesInstance(true,activity.industryId));
            fragmentTransaction.commit();
        }
    }
}
