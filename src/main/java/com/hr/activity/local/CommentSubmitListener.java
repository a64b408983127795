/*
 * Starts a comment upload only when content is present. It shows a cancellable progress dialog and
 * then runs CommentSubmitTask on a new thread; with no content it shows a toast.
 */
package com.hr.activity.local;

import android.app.ProgressDialog;
import android.view.View;

import com.jalmevex.huaibei.R;
import com.hr.util.AppUtils;

class CommentSubmitListener implements View.OnClickListener {

    final CommentActivity activity;

    CommentSubmitListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isContentNotEmpty()) {
            // progressDialog is assigned before the thread starts because CommentHandler dismisses
            // it on every handled result.
            activity.progressDialog = ProgressDialog.show(activity, null,
                    activity.getResources().getString(R.string.subing), true);
            activity.progressDialog.setCancelable(true);
            new Thread(new CommentSubmitTask(this)).start();
        } else {
            AppUtils.showToast(activity, "请输入评价内容！");
        }
    }

}
