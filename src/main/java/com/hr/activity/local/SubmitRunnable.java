/*
 * Runs PostEventsActivity.submitEvent on the thread SubmitClickListener starts, keeping the submit
 * work off the click handler.
 */
package com.hr.activity.local;

class SubmitRunnable implements Runnable {
    final SubmitClickListener owner;

    SubmitRunnable(SubmitClickListener submitclicklistener) {
        owner = submitclicklistener;
    }

    @Override
    public void run() {
        owner.activity.submitEvent();
    }
}
