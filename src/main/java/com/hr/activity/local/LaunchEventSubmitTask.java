/*
 * Calls LaunchEventReportsActivity.submitReport on the worker thread started by
 * LaunchEventSubmitListener.
 */
package com.hr.activity.local;

class LaunchEventSubmitTask implements Runnable {

    final LaunchEventSubmitListener submitter;

    LaunchEventSubmitTask(LaunchEventSubmitListener submitter) {
        this.submitter = submitter;
    }

    @Override
    public void run() {
        submitter.activity.submitReport();
    }

}
