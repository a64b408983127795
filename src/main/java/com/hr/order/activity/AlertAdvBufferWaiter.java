package com.hr.order.activity;

import android.os.Message;

import com.hr.util.Logger;

/**
 * Waiting loading for video
 * 
 */
class AlertAdvBufferWaiter implements Runnable {
	/**
	 * Video screen; the loop polls its videoView and ends through its isRunning flag.
	 */
	final AlertAdvActivity activity;
	
	AlertAdvBufferWaiter(AlertAdvActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		// Busy-polls with no sleep until the buffer check passes or isRunning is cleared
		// elsewhere.
		while (activity.isRunning) {
			Logger.logTestInfo("AlertAdvActivity", "缓存"+ activity.videoView.getBufferPercentage());
			if (activity.videoView.getBufferPercentage() >= 0.2) {  
				Logger.logTestInfo("AlertAdvActivity", "缓存"+ activity.videoView.getBufferPercentage());
				// Clearing the flag first stops the loop, so MSG_AD_READY is sent at most once per
				// run.
				activity.isRunning = false;
				Message message = new Message();
				message.what=AlertAdvActivity.MSG_AD_READY;
				activity.handler.sendMessage(message);
			}  
		}
	}
}
