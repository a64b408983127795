/*
 * Polls the Wi-Fi connection about once a second while LogoActivity.searching is true. A usable
 * network whose SSID contains "-CA" or "_CA" sends message 9000, and more than 5 seconds without
 * one sends 9001. Either outcome clears searching, which ends the loop.
 */
package com.hr.order.activity;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Message;

import com.hr.util.Logger;
import com.hr.util.NetworkUtil;

class WifiSearchTask implements Runnable {
    WifiSearchTask(LogoActivity activity) {
        this.activity = activity;

        // The start time is taken at construction, so any delay before run begins counts toward
        // the 5-second limit.
        startTime = System.currentTimeMillis();
    }

    private long elapsed;
    final LogoActivity activity;
    long startTime;

    @Override
    public void run() {
        while (activity.searching) {
            try {
                elapsed = System.currentTimeMillis() - startTime;

                activity.wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
                Logger.logTestInfo("LogoActivity", "尝试连接周边云" + activity.wifiManager.getConnectionInfo().getSSID() + (elapsed / 1000) + "s");
                // Both conditions are needed: NetworkUtil must report the network available, and
                // the current SSID must carry one of the two markers.
                if (NetworkUtil.isNetworkAvailable(activity.getApplicationContext()) && (activity.wifiManager.getConnectionInfo().getSSID().contains("-CA") || activity.wifiManager.getConnectionInfo().getSSID().contains("_CA"))) {
                    Logger.logTestInfo("LogoActivity", "尝试连接周边运连接成功,验证是否上网");
                    Message msg = new Message();
                    msg.what = 9000;
                    activity.handler.sendMessage(msg);
                    activity.searching = false;
                } else if (elapsed > 5000) { //搜索了5秒后还没有搜到周边云则进行初始化
                    // With one-second sleeps, this usually fires on about the seventh pass, once
                    // elapsed goes beyond 5000 ms.
                    Logger.logTestInfo("LogoActivity", "尝试连接周边运连接失败，初始化数据");
                    Message msg = new Message();
                    msg.what = 9001;
                    activity.handler.sendMessage(msg);
                    activity.searching = false;
                }
                // The sleep is skipped once a result has been sent, so the loop ends at once.
                if (activity.searching) {
                    Thread.sleep(1000);
                }

            } catch (InterruptedException e) {
                // An interrupt does not stop polling. It only cuts that wait short, and the loop
                // carries on while searching is true.
                e.printStackTrace();
                Logger.logTestInfo("LogoActivity", "SearchWifi InterruptedException");
            }
        }
    }
}
