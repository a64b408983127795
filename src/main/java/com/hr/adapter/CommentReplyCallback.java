/*
 * Takes the reply text from a ReplyDialog, shows the owning CommentAdapter's progress dialog, and
 * then posts the text as a reply to the listener's comment.
 */
package com.hr.adapter;

import com.hr.widgets.ReplyDialog;

class CommentReplyCallback implements ReplyDialog.OnReplyListener {

	final CommentReplyListener commentListener;
	
	CommentReplyCallback(CommentReplyListener commentListener) {
		this.commentListener = commentListener;
	}

	@Override
	public void onReply(String text) {
		commentListener.owner.progressDialog
				.show();
		commentListener.owner.postComment(commentListener.comment.getCommenid(), text);
	}
	
}
