/*
 * Runnable that posts the comment by calling sendComment on the comment activity when it is run.
 */
package com.hr.activity.mypersonal;

class RefreshRunnable implements Runnable {

    RefreshRunnable(NailArtCommentActivity customercommentactivity) {
        super();
        activity = customercommentactivity;
    }

    public void run() {
        activity.sendComment();
    }

    final NailArtCommentActivity activity;
}
