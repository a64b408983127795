/*
 * Calls CommentActivity.sendComment on the worker thread started by CommentSubmitListener.
 */
package com.hr.activity.local;

class CommentSubmitTask implements Runnable {

    final CommentSubmitListener submitListener;

    CommentSubmitTask(CommentSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void run() {
        submitListener.activity.sendComment();
    }

}
