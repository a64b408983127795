/*
 * Starts a report upload only when content is entered. It shows a cancellable progress dialog and
 * runs LaunchEventSubmitTask on a new thread; otherwise it shows a toast.
 */
package com.hr.activity.local;

import android.app.ProgressDialog;
import android.view.View;

import com.jalmevex.huaibei.R;
import com.hr.util.AppUtils;

class LaunchEventSubmitListener implements View.OnClickListener {

    final LaunchEventReportsActivity activity;

    LaunchEventSubmitListener(LaunchEventReportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isContentEntered()) {
            // The dialog must exist before the thread starts, since LaunchEventHandler dismisses
            // it.
            activity.progressDialog = ProgressDialog.show(activity, null,
                    activity.getResources().getString(R.string.subing), true);
            activity.progressDialog.setCancelable(true);
            new Thread(new LaunchEventSubmitTask(this)).start();
        } else {
            AppUtils.showToast(activity, "请输入发布内容！");
        }
    }

}
