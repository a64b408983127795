/*
 * Runs MainActivity's UI updates for messages posted by its network callbacks and by its own
 * countdown. Codes 3001 and 3002 reload home data, and 2 builds the banner list before loading
 * further data. Code 3 refreshes the hot-buy list, and 3000 shows the area grid. Codes 0 and 4000
 * show a network error, 1 and 4 show a fetch error, and 1000 drives a one-second countdown.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.util.AppUtils;

import java.util.HashMap;
import java.util.Map;

class MainHandler extends Handler {
    MainHandler(MainActivity activity) {
        this.activity = activity;
    }

    final private MainActivity activity;

    /**
     * Overriding dispatchMessage instead of handleMessage sends every message through this switch.
     * A Runnable posted to this handler or a Handler.Callback is never run.
     */
    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 3002:
                activity.loadHomeData();
                break;
            case 3001:
                activity.loadHomeData();
                break;
            case 2:
                // Banners are appended, not cleared, so each message 2 adds every mainBanners
                // entry again as a showpic map.
                for (int i = 0; i < activity.mainBanners.size(); i++) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("showpic", activity.mainBanners.get(i).getShowpic());
                    activity.banners.add(map);
                }
                activity.refreshBanner();
                activity.loadData();
                break;
            case 3:
                if (activity.hotBuyAdapter != null) {
                    activity.hotBuyAdapter.notifyDataSetChanged();
                }
                break;
            case 3000:
                activity.setupAreaGrid();
                activity.loadingView.setVisibility(View.GONE);
                break;
            case 0:
                AppUtils.showToast(activity.context, "请检查您的网络!");
                break;
            case 4000:
                AppUtils.showToast(activity.context, "请检查您的网络!");
                break;
            case 1:
                AppUtils.showToast(activity.context, "获取失败!");
                break;
            case 4:
                AppUtils.showToast(activity.context, "获取失败!");
                break;
            case 1000:
                // Each tick subtracts 1000 ms and reschedules itself while time remains. For
                // example, 2500 becomes 1500, then 500, then -500, at which point the fields show
                // 0. updateCountdown runs before the check, so it also sees the final negative
                // value.
                activity.remainingMillis = activity.remainingMillis - 1000L;
                activity.updateCountdown();
                // 如果仍然在倒计时内，继续安排下一次消息
                if (activity.remainingMillis > 0) {
                    // The next tick is obtained from activity.handler with what set to 1000, so it
                    // comes back into this switch.
                    Message nextMessage = activity.handler.obtainMessage(1000);
                    activity.handler.sendMessageDelayed(nextMessage, 1000);
                } else {
                    activity.hourText.setText("0");
                    activity.minuteText.setText("0");
                    activity.secondText.setText("0");
                }
                break;
        }
    }
}
