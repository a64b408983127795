/*
 * Reacts to the outcome of a comment upload. Codes 0, 5 and 1000 each show a toast. On 1000 it
 * also clears the selected images, the temporary images and the saved draft keys, then finishes
 * CommentActivity. Any other code is ignored.
 */
package com.hr.activity.local;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

class CommentHandler extends Handler {

    final CommentActivity activity;

    CommentHandler(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            // 网络错误
            case 0:
                activity.progressDialog.dismiss();
                AppUtils.showToast(activity, "请检查您的网络");
                break;
            case 5:
                // Cases 0, 5 and 1000 dismiss progressDialog, which the submit listener creates
                // before starting the upload.
                activity.progressDialog.dismiss();
                AppUtils.showToast(activity, "评论失败！");
                break;
            // 评论完成
            case 1000:
                activity.selectedImages.clear();
                activity.clearTempImages();
                activity.progressDialog.dismiss();
                AppUtils.showToast(activity, "评论成功！");
                PrefsUtil.remove("hdcontent");
                PrefsUtil.remove("hdactivityid");
                activity.finish();
                break;
        }
    }

}
