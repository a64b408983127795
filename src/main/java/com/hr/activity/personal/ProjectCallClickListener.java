package com.hr.activity.personal;

import android.view.View;

import com.hr.util.AppUtils;

class ProjectCallClickListener implements View.OnClickListener {
    final ProjectActivity activity;

    ProjectCallClickListener(ProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.callDialog.dismiss();
        // An empty or null selectedValue shows a toast; the response handler
        // can leave a null in place.
        if (this.activity.selectedValue != null && this.activity.selectedValue.length() > 0) {
            AppUtils.dialShop(this.activity, this.activity.selectedValue, "meijia");
            return;
        }
        AppUtils.showToast(this.activity, "联系方式未维护！");
    }
}
