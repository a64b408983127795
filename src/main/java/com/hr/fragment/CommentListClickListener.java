/*
 * Opens the full comment list for the fragment's activity, passing the activity ID as a string
 * under "activitiesid" and the fragment's userId under "userid".
 */
package com.hr.fragment;

import android.content.Intent;
import android.view.View;

import com.hr.activity.local.AllCommentActivity;

class CommentListClickListener implements View.OnClickListener {
    final CoverCommentFragment fragment;

    CommentListClickListener(CoverCommentFragment coverCommentFragment) {
        this.fragment = coverCommentFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), AllCommentActivity.class);
        intent.putExtra("activitiesid", this.fragment.activityId + "");
        intent.putExtra("userid", this.fragment.userId);

        this.fragment.startActivity(intent);
    }
}
