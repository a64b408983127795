/*
 * Turns request results and a once-a-second tick into UI changes on QiangGouActivity: toasts for
 * network and load failures, list refreshes for loaded pages, and the countdown. It overrides
 * dispatchMessage rather than handleMessage, so every message sent here reaches this switch, and
 * every message ends with a call to onLoadFinished.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

class QiangGouHandler  extends Handler {

	final QiangGouActivity activity;

	QiangGouHandler(QiangGouActivity activity){
		this.activity   =  activity;
	}
	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
			case 0:
				AppUtils.showToast(activity.context, "请检查您的网络!");
				break;
			case 1:
				AppUtils.showToast(activity.context, "获取失败!");
				break;
			case 2:
				if (activity.adapter != null) {
					activity.adapter.notifyDataSetChanged();
				}
				if (activity.groupBuys.size() <= 0) {
					AppUtils.showToast(activity.context, "宝贝都被抢完了,等会再来吧！");
				}
				// A first page (what 2) also calls loadData. A later page (what 3) only refreshes
				// the adapter.
				activity.loadData();
				break;
			case 3:
				if (activity.adapter != null) {
					activity.adapter.notifyDataSetChanged();
				}
				break;
			case 4:
				AppUtils.showToast(activity.context, "获取失败!");
				break;
			case 1000:
				// Each 1000 tick takes one second off timeDiff and posts itself again one second
				// later while time remains. For example, 2500 becomes 1500 and then 500, both
				// rescheduled, and then -500, which sets the hour, minute and second views to 0.
				activity.timeDiff = activity.timeDiff -1000;
				// 刷新倒计时数
				activity.refreshCountdown();
				if (activity.timeDiff > 0) {
					msg = activity.handler.obtainMessage(1000);
					activity.handler.sendMessageDelayed(msg, 1000);
				} else {
					// 持续时间到了
					activity.hourView.setText("0");
					activity.minuteView.setText("0");
					activity.secondView.setText("0");
				}
				break;
			default:
				break;
		}

		activity.onLoadFinished();
	}
}
