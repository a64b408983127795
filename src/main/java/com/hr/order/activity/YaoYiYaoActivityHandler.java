/*
 * Dispatches all of the shake screen's results on the main thread. Event info arrives as 1000 or 5
 * and sets the title, end time, countdown clock and whether the shake detector keeps running.
 * Prize results arrive as 300 or 299 and either open a result screen or let the user shake again.
 * The detector is only touched when it is not null.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.entity.RedPackets;
import com.hr.util.AppUtils;
import com.jalmevex.huaibei.R;

class YaoYiYaoActivityHandler extends Handler {
	final YaoYiYaoActivity activity;

	YaoYiYaoActivityHandler(YaoYiYaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1000:
			activity.endTimeView.setText("活动结束时间："
					+ activity.shakeInfo.data.getEndtimestr());
			activity.shopTitleView.setText(activity.shakeInfo.data.getTitle());
			// Status "1" is a pending event. The clock counts to begintime, converted from seconds
			// to milliseconds (90 becomes 90000), shaking stops, and the start label appears after
			// 2000 ms.
			if (activity.shakeInfo.data.getStatus().equals("1")) {
				activity.activityTypeView.setVisibility(View.GONE);
				activity.remainTimeClock.setEndTime(activity.shakeInfo.data
						.getBegintime() * 1000L);
				if (activity.shakeDetector != null) {
					activity.shakeDetector.stop();
				}
				Handler handler = new Handler();
				handler.postDelayed(new StartCountdownRunnable(this), 2000L);
			} else if (activity.shakeInfo.data.getStatus().equals("2")) {
				// Status "2" counts the clock to endtime and shows fkjxz. The detector is left
				// running, and the end label appears after 2000 ms.
				activity.remainTimeClock.setEndTime(activity.shakeInfo.data.getEndtime() * 1000L);
				activity.activityTypeView.setVisibility(View.VISIBLE);
				activity.activityTypeView.setBackgroundResource(R.drawable.fkjxz);
				Handler handler = new Handler();
				handler.postDelayed(new EndCountdownRunnable(this), 2000L);
			} else if (activity.shakeInfo.data.getStatus().equals("3")) {
				// Status "3" stops shaking and replaces the title and clock text; any other status
				// only sets the end time and title.
				activity.activityTypeView.setVisibility(View.GONE);
				activity.shopTitleView.setText("你来晚了，本次已结束");
				activity.remainTimeClock.setText("下期摇一摇时间：2015-02-22 12:00-13:00");
				if (activity.shakeDetector != null) {
					activity.shakeDetector.stop();
				}
			}
			break;
		case 5:
			// Code 5 means the info request failed or was rejected: the clock and end time are
			// hidden, zw_qd is shown, and shaking stops.
			activity.shopTitleView.setText("商户红包、本地优惠等着你");
			activity.activityTypeView.setVisibility(View.VISIBLE);
			activity.activityTypeView.setBackgroundResource(R.drawable.zw_qd);
			activity.endTimeView.setVisibility(View.GONE);
			activity.remainTimeClock.setVisibility(View.GONE);
			if (activity.shakeDetector != null) {
				activity.shakeDetector.stop();
			}
			break;
		case 300:
			// Open the result screen matching the red packet type
			Intent intent = new Intent();
			// Type 0 opens the screen with no extras; types 1 to 3 pass the prize as the
			// serializable extra "redpackets".
			if (activity.promptInfo.data.getType() == 0) {
				activity.playNoMatchSound();
				intent.setClass(activity,
						YaoYiYaoGuliActivity.class);
			} else if (activity.promptInfo.data.getType() == 1) {
				activity.playWinSound();
				intent.setClass(activity,
						YaoYiYaoXianJinActivity.class);
				RedPackets redPackets = activity.promptInfo.data;
				Bundle bundle = new Bundle();
				bundle.putSerializable("redpackets", redPackets);
				intent.putExtras(bundle);
				AppUtils.showToast(activity.context, "现金红包");
			} else if (activity.promptInfo.data.getType() == 2) {
				activity.playMatchSound();
				intent.setClass(activity,
						YaoYiYaoYouHuiQuanActivity.class);
				RedPackets redPackets = activity.promptInfo.data;
				Bundle bundle = new Bundle();
				bundle.putSerializable("redpackets", redPackets);
				intent.putExtras(bundle);
				AppUtils.showToast(activity.context, "优惠劵红包");
			} else if (activity.promptInfo.data.getType() == 3) {
				activity.playMatchSoundAlt();
				intent.setClass(activity,
						YaoYiYaoGuangGaoActivity.class);
				RedPackets redPackets = activity.promptInfo.data;
				Bundle bundle = new Bundle();
				bundle.putSerializable("redpackets", redPackets);
				intent.putExtras(bundle);
				AppUtils.showToast(activity.context, "广告红包");
			}
			if (activity.shakeDetector != null) {
				activity.shakeDetector.stop();
			}
			activity.startActivity(intent);
			break;
		case 299:
			// 没摇到：提示后可以再摇
			boolean refused = activity.promptInfo != null && activity.promptInfo.code != 0;
			AppUtils.showToast(activity.context, refused ? activity.promptInfo.message : "网络不给力，请再摇一次");
			if (activity.shakeDetector != null) {
				// Restarts the detector that ShakeCompleteListener stopped, so the user can shake
				// again.
				activity.shakeDetector.start();
			}
			break;
		default:
			break;
		}
	}
}
