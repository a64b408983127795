/*
 * Keeps EnrollActivity.sex in step with the radio group: the boy button sets 0 and the girl button
 * sets 1. Any other checked id leaves the value unchanged.
 */
package com.hr.activity.local;

import android.widget.RadioGroup;

class EnrollRadioListener implements RadioGroup.OnCheckedChangeListener {

    final EnrollActivity activity;

    EnrollRadioListener(EnrollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == activity.boyButton.getId()) {
            activity.sex = 0;
        } else if (checkedId == activity.girlButton.getId()) {
            activity.sex = 1;
        }
    }

}
