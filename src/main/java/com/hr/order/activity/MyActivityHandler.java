/*
 * Applies the results of the profile screen's background work on the UI thread, keyed by message
 * what: profile update outcomes, the network check and gateway login steps, the Wi-Fi connection
 * display, and the user info that UserInfoCallback sends as what 1000. Several cases chain further
 * work on the activity, such as retrying checkInternet or calling loginToGateway or authenticate.
 */
package com.hr.order.activity;

import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;

import com.hr.entity.Userinfo;
import com.hr.util.AppUtils;
import com.hr.util.Logger;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import org.apache.commons.lang3.StringUtils;

class MyActivityHandler extends Handler {
    final MyActivity activity;

    MyActivityHandler(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                this.activity.progressDialog.dismiss();
                AppUtils.showToast(this.activity.context, "更新失败！");
                break;
            case 2:
                this.activity.progressDialog.dismiss();
                AppUtils.showToast(this.activity.context, "更新成功！");
                this.activity.computeAvatarSize();
                break;
            default:
                break;
            case 12:
                Logger.logTestInfo(MyActivity.TAG, "发送互联网失败返回内容失败！");
                Logger.logTestInfo(MyActivity.TAG, "****************1发送互联网****************************");
                // A failed internet request triggers another checkInternet.
                this.activity.checkInternet();
                break;
            case 13:
                // Non-null routerParams means the network still needs a gateway login; otherwise
                // the connection is usable and the SSID is shown.
                if (this.activity.routerParams != null) {
                    Logger.logTestInfo(MyActivity.TAG, "请求互联网成功，获得蓝鲸wifi未联网状态...发送登录广播...");
                    this.activity.loginToGateway();
                } else {
                    Logger.logTestInfo(MyActivity.TAG, "已连接网络");
                    // The WifiManager is fetched lazily and kept on the activity for later cases.
                    if (this.activity.wifiManager == null) {
                        this.activity.wifiManager = (WifiManager) this.activity.getSystemService("wifi");
                    }
                    // Android reports SSIDs wrapped in double quotes, so the quotes are stripped
                    // before display.
                    this.activity.wifiNameView.setText(this.activity.wifiManager.getConnectionInfo().getSSID().replace("\"", ""));
                }
                break;
            case 14:
                Logger.logTestInfo(MyActivity.TAG, "登录失败...未验证...");
                break;
            case 15:
                // Authentication runs only with a non-empty token; an empty one is just logged.
                if (this.activity.token.length() > 0) {
                    this.activity.authenticate();
                    Logger.logTestInfo(MyActivity.TAG, "登录成功...正在验证...");
                } else {
                    Logger.logTestInfo(MyActivity.TAG, "wifi...token为空...");
                }
                break;
            case 17:
                Logger.logTestInfo(MyActivity.TAG, "...验证成功..正常上网...");
                break;
            case MyActivity.MSG_WIFI_CONNECTED:
                this.activity.wifiStatusView.setText("已连接");
                this.activity.wifiManager = (WifiManager) this.activity.getSystemService("wifi");
                this.activity.wifiNameView.setText(this.activity.wifiManager.getConnectionInfo().getSSID().replace("\"", ""));
                break;
            case 1000:
                // 8 is View.GONE and 0 is View.VISIBLE: the login prompt is hidden and the
                // nickname and avatar are shown.
                this.activity.loginButton.setVisibility(8);
                this.activity.noLoginView.setVisibility(8);
                this.activity.nicknameView.setVisibility(0);
                this.activity.avatarImage.setVisibility(0);
                if (!this.activity.userId.equals("")) {
                    try {
                        // The three strings that UserInfoCallback fills from productFavs, shopFavs
                        // and groupbuyFavs are parsed and summed, so "2", "3" and "1" give 6; any
                        // non-numeric value is logged and leaves the view unchanged.
                        this.activity.favNumberView.setText(String.valueOf(Integer.parseInt(this.activity.userId) + Integer.parseInt(this.activity.gatewayAddress) + Integer.parseInt(this.activity.gatewayId)));
                    } catch (NumberFormatException e) {
                        Logger.logTestInfo(MyActivity.TAG, "number format error");
                    }
                }

                if (!this.activity.gatewayPort.equals("")) {
                    this.activity.buyGroupNumberView.setText(this.activity.gatewayPort);
                }

                Userinfo userinfo = (Userinfo) message.obj;
                this.activity.mobileView.setText(userinfo.username);
                if (StringUtils.isBlank(userinfo.realname)) {
                    // A blank real name falls back to a fixed prefix plus the stored userid, or 0
                    // if none is stored.
                    this.activity.nicknameView.setText("蓝鲸用户" + PrefsUtil.getString("userid", "0"));
                } else {
                    this.activity.nicknameView.setText(userinfo.realname);
                }

                // The avatar is loaded only when the bitmap loader exists and showpic is
                // non-empty; otherwise the default head icon is used.
                if (this.activity.finalBitmap != null && !"".equals(userinfo.showpic)) {
                    this.activity.loadAvatar(userinfo.showpic);
                } else {
                    this.activity.avatarImage.setImageResource(R.drawable.head_icon);
                }
        }

    }
}
