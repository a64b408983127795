/*
 * Maps the gender radio group to UserSetActivity's sex field: mRbMale gives 0 and mRbFemale gives
 * 1; any other checked id leaves the value unchanged.
 */
package com.hr.order.activity;

import android.widget.RadioGroup;

import com.jalmevex.huaibei.R;

class UserSetGenderListener
    implements RadioGroup.OnCheckedChangeListener
{
    final UserSetActivity activity;

    UserSetGenderListener(UserSetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        if (checkedId == R.id.mRbMale)
            this.activity.sex = 0;
        else if (checkedId == R.id.mRbFemale)
            this.activity.sex = 1;
    }
}
