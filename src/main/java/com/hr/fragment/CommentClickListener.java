/*
 * Sends the user from the comment fragment either to the comment screen or, when not logged in, to
 * the login screen. The activity ID is not put in the intent; it is stored as a string in
 * preferences under "hdactivityid" just before CommentActivity starts.
 */
package com.hr.fragment;

import android.content.Intent;
import android.view.View;

import com.hr.order.activity.LoginActivity;
import com.hr.activity.local.CommentActivity;
import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

class CommentClickListener implements View.OnClickListener {
    final CoverCommentFragment fragment;

    CommentClickListener(CoverCommentFragment coverCommentFragment) {
        this.fragment = coverCommentFragment;
    }

    @Override
    public void onClick(View v) {
              /*判断当前状态是否已经登录，没有登录就先登录*/
        if (PrefsUtil.isLoggedIn()){
            Intent intent = new Intent(this.fragment.getActivity(), CommentActivity.class);
            PrefsUtil.put("hdactivityid", this.fragment.activityId + "");
            this.fragment.startActivity(intent);
        }else {
            AppUtils.showToast(this.fragment.getActivity(),"请先登录");
            // When not logged in, a toast is shown and LoginActivity starts with the extra "type"
            // set to "no".
            Intent intent = new Intent();
            intent.putExtra("type","no");
            intent.setClass(this.fragment.getActivity(), LoginActivity.class);
            this.fragment.startActivity(intent);
        }


    }
}
