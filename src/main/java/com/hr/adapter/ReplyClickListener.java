/*
 * Opens a ReplyDialog for one comment, built with the CommentAdapter's context and the comment
 * author's username. It gives the dialog an InputCallback that wraps this listener, so the
 * callback can reach the same adapter and comment.
 */
package com.hr.adapter;

import android.view.View;

import com.hr.entity.CommEntity;
import com.hr.widgets.ReplyDialog;

class ReplyClickListener implements View.OnClickListener {
	final CommEntity comment;
	final CommentAdapter holder;
    
    ReplyClickListener(CommentAdapter holder, CommEntity entity) {
      this.holder = holder;
      this.comment = entity;
    }

	@Override
	public void onClick(View v) {
		ReplyDialog dialog = new ReplyDialog(holder.context,comment.getUsername());
		
		dialog.setOnReplyListener(new InputCallback(this));
		
		dialog.show();
	}
	
  }
