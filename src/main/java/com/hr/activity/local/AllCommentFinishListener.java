/*
 * Closes AllCommentActivity when the attached view is clicked, ending that screen.
 */
package com.hr.activity.local;

import android.view.View;

class AllCommentFinishListener implements View.OnClickListener {
	final AllCommentActivity activity;
	AllCommentFinishListener(AllCommentActivity allCommentActivity) {
		this.activity = allCommentActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
