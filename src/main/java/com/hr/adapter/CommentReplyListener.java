/*
 * On a click, builds a ReplyDialog from the comment's username and wires it to a
 * CommentReplyCallback, which posts the reply for this listener's comment.
 */
package com.hr.adapter;

import android.view.View;

import com.hr.entity.CommEntity;
import com.hr.widgets.ReplyDialog;

class CommentReplyListener implements View.OnClickListener {

	final CommentAdapter owner;
	final CommEntity comment;
	
	CommentReplyListener(CommentAdapter owner, CommEntity comment) {
		this.owner = owner;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		ReplyDialog rd = new ReplyDialog(owner.context,
				comment.getUsername());
		rd.setOnReplyListener(new CommentReplyCallback(this));
		rd.show();
	}

}
