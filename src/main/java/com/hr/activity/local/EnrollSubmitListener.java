/*
 * Checks the name field before enrolling. A blank name, including whitespace only, shows a toast
 * and sends nothing; otherwise submitEnroll runs.
 */
package com.hr.activity.local;

import android.view.View;

import com.hr.util.AppUtils;

import org.apache.commons.lang3.StringUtils;

class EnrollSubmitListener implements View.OnClickListener {

    final EnrollActivity activity;

    EnrollSubmitListener(EnrollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isBlank(activity.nameEdit.getText().toString())) {
            AppUtils.showToast(activity, "姓名不能为空");
        } else {
            activity.submitEnroll();
        }
    }

}
