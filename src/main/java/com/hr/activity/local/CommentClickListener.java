/*
 * Lets a logged-in user write a comment on the event shown in AllCommentActivity; anyone else gets
 * a fixed toast and is sent to LoginActivity.
 */
package com.hr.activity.local;

import android.content.Intent;
import android.view.View;

import com.hr.order.activity.LoginActivity;
import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

class CommentClickListener implements View.OnClickListener {
    final AllCommentActivity activity;

    CommentClickListener(AllCommentActivity allcommentactivity) {
        activity = allcommentactivity;
    }

    @Override
    public void onClick(View view) {
        if (PrefsUtil.isLoggedIn()) {
            Intent intent = new Intent(activity, CommentActivity.class);
            // The event id is stored under the preference key hdactivityid before CommentActivity
            // starts, rather than being sent as an intent extra.
            PrefsUtil.putValue("hdactivityid", activity.activitiesId);
            activity.startActivity(intent);
            return;
        } else {
            AppUtils.showToast(activity, "\u8BF7\u5148\u767B\u5F55");
            Intent intent = new Intent();
            intent.putExtra("type", "no");
            intent.setClass(activity, LoginActivity.class);
            activity.startActivity(intent);
            return;
        }
    }
}
