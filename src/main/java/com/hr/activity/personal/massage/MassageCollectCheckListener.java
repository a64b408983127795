package com.hr.activity.personal.massage;

import android.support.v4.app.ac;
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
        // rb_start shows favourite masseurs and any other tab shows favourite projects. Each check
        // replaces the fragment in local_framelayout.
        if (group.getCheckedRadioButtonId() == R.id.rb_start) {
            ac fragmentTransaction = activity.f().a();
            fragmentTransaction.b(R.id.local_framelayout, MasseurListFragment.newFavoritesInstance(true,activity.industryId));
            fragmentTransaction.i();
        } else {
            ac fragmentTransaction = activity.f().a();
            fragmentTransaction.b(R.id.local_framelayout, ProjectListFragment.newFavoritesInstance(true,activity.industryId));
            fragmentTransaction.i();
        }
    }
}
