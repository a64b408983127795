/*
 * Passes the text entered in a reply dialog to the owning listener's holder, which shows its
 * progress dialog and posts the comment.
 */
package com.hr.adapter;

import com.hr.widgets.ReplyDialog;

class InputCallback implements ReplyDialog.OnReplyListener {

    final ReplyClickListener owner;


    InputCallback(ReplyClickListener replyclicklistener) {
        owner = replyclicklistener;
    }

    @Override
    public void onReply(String s) {
        owner.holder.progressDialog.show();
        owner.holder.postComment(owner.comment.getId(), s);
    }
}
