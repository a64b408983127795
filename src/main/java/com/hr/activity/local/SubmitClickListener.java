/*
 * Validates the post form field by field and, only when every check passes, shows a progress
 * dialog and submits on a new thread. The checks run in a fixed order and the first failure shows
 * its toast and stops, so one tap gives at most one message.
 */
package com.hr.activity.local;

import android.app.ProgressDialog;
import android.view.View;

import com.hr.util.AppUtils;
import com.jalmevex.huaibei.R;

import org.apache.commons.lang3.StringUtils;

class SubmitClickListener implements View.OnClickListener {
    final PostEventsActivity activity;

    SubmitClickListener(PostEventsActivity posteventsactivity) {
        activity = posteventsactivity;
    }

    @Override
    public void onClick(View view) {
        if (StringUtils.isBlank(activity.titleEdit.getText().toString())) {
            AppUtils.showToast(activity, "\u8BF7\u586B\u5199\u6D3B\u52A8\u540D\u79F0\uFF01");
        } else
        if (StringUtils.isBlank(activity.categoryCode)) {
            AppUtils.showToast(activity, "\u8BF7\u9009\u62E9\u6D3B\u52A8\u5F00\u59CB\u65F6\u95F4\uFF01");
        } else
        if (activity.parseDateTime(activity.categoryCode) < activity.currentTimeAdjusted()) {
            AppUtils.showToast(activity, "\u6D3B\u52A8\u5F00\u59CB\u65F6\u95F4\u5DF2\u8FC7!");
        } else
        if (StringUtils.isBlank(activity.categoryName)) {
            AppUtils.showToast(activity, "\u8BF7\u9009\u62E9\u6D3B\u52A8\u7ED3\u675F\u65F6\u95F4\uFF01");
        } else
        if (activity.parseDateTime(activity.categoryCode) > activity.parseDateTime(activity.categoryName)) {
            AppUtils.showToast(activity, "\u7ED3\u675F\u65F6\u95F4\u5C0F\u4E8E\u5F00\u59CB\u65F6\u95F4!");
        } else
        if (StringUtils.isBlank(activity.addressEdit.getText().toString())) {
            AppUtils.showToast(activity, "\u8BF7\u586B\u5199\u6D3B\u52A8\u5730\u70B9\uFF01");
        } else
        if (activity.confineState == 1 && StringUtils.isBlank(activity.personNumberEdit.getText().toString())) {
            AppUtils.showToast(activity, "\u8BF7\u586B\u5199\u9650\u5236\u4EBA\u6570\uFF01");
        } else
        if (StringUtils.isBlank(activity.expensesEdit.getText().toString())) {
            AppUtils.showToast(activity, "\u8BF7\u586B\u5199\u4EBA\u5747\u8D39\u7528\uFF01");
        } else
        if (activity.contentRadioGroup.getCheckedItems() == null || activity.contentRadioGroup.getCheckedItems().length == 0) {
            AppUtils.showToast(activity, "\u8BF7\u9009\u62E9\u6D3B\u52A8\u6807\u7B7E\uFF01");
        } else
        if (activity.imagePaths.size() == 0) {
            AppUtils.showToast(activity, "\u8BF7\u4E0A\u4F20\u6D3B\u52A8\u6D77\u62A5\uFF0C\u81F3\u5C11\u4E00\u5F20\uFF01");
        } else {
            // Cancelling the dialog does not stop the thread; PostEventsHandler dismisses it on
            // success.
            activity.progressDialog = ProgressDialog.show(activity, null, activity.getResources().getString(R.string.subing), true);
            activity.progressDialog.setCancelable(true);
            (new Thread(new SubmitRunnable(this))).start();
            return;
        }
    }
}
