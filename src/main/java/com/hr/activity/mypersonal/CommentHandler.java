/*
 * Reacts on the main thread to the outcome of posting a comment: what 5 closes the progress dialog
 * with a failure toast, 1000 clears picked and temporary images, removes the saved comment draft
 * keys from preferences and finishes the screen, and 0 shows a network toast.
 */
package com.hr.activity.mypersonal;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

class CommentHandler extends Handler
{

    final NailArtCommentActivity activity;

    CommentHandler(NailArtCommentActivity nailartcommentactivity)
    {
        super();
        activity = nailartcommentactivity;
    }

    public void dispatchMessage(Message message)
    {
        switch(message.what)
        {
        case 5:
            activity.progressDialog.dismiss();
            AppUtils.showToast(activity, "评论失败！");
            break;

        case 1000:
			activity.selectedImages.clear();
			activity.clearTempImages();
            activity.progressDialog.dismiss();
            AppUtils.showToast(activity, "评论成功！");
            // The draft keys are removed only on success, so after a failed post they stay stored.
            PrefsUtil.remove("hdcontent");
            PrefsUtil.remove("hdactivityid");
            PrefsUtil.remove("commenttype");
            PrefsUtil.remove("scorecommunication");
            PrefsUtil.remove("scoreprofessional");
            PrefsUtil.remove("scorepunctual");
            PrefsUtil.remove("orderid");
            PrefsUtil.remove("artificerid");
            activity.finish();
            break;

        case 0:
            AppUtils.showToast(activity, "请检查您的网络");
            break;
        }
    }
}
