/*
 * Reacts to the ad-ready message for AlertAdvActivity by hiding its loading layout and attaching a
 * completion listener, built around this handler, to the activity's video view; other message
 * codes are ignored.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.util.Logger;

/**
 * @see Handler#handleMessage(Message)
 */
class AlertAdvHandler extends Handler {
	final AlertAdvActivity alertAdvActivity;

	AlertAdvHandler(AlertAdvActivity act) {
		this.alertAdvActivity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case AlertAdvActivity.MSG_AD_READY:
			Logger.logTestInfo("AlertAdvActivity",
					"获取广告成功，---广告展示");
			alertAdvActivity.loadingLayout.setVisibility(View.GONE);
			// The listener is attached only when the activity has a video view.
			if (alertAdvActivity.videoView != null) {
				alertAdvActivity.videoView
						.setOnCompletionListener(new AdvCompletionListener(this));
			}
			break;
		}
	}
}
