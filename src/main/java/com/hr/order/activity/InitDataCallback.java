/*
 * Handles the JSON reply to LogoActivity's init request: copies init fields onto the activity,
 * stores a WeChat app id and the shop, hostpod and industry ids in preferences, and fills the
 * activity's open-city list. After parsing it calls onInitComplete and posts the message with what
 * 2000 to the activity's handler, while both failure overloads post it with what 1000. A caught
 * JSONException skips the remaining steps and onInitComplete, but the 2000 message is still sent.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.entity.OpenCity;
import com.hr.util.Logger;
import com.hr.util.PrefsUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class InitDataCallback extends JsonHttpResponseHandler {
    InitDataCallback(LogoActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    final LogoActivity activity;
    final Message message;

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // 日志中不输出支付密钥
            JSONObject loggedResponse = new JSONObject(response.toString());
            loggedResponse.remove("pay");
            Logger.logTestInfo("LogoActivity", loggedResponse.toString());
            JSONObject objInitData = response.optJSONObject("init");
            // Each init field is copied only when its key is present, so absent keys leave the
            // activity's current values unchanged.
            if (objInitData.has("shopid")) {
                activity.shopId = objInitData.optInt("shopid");
            }
            if (objInitData.has("hostpodid")) {
                activity.hostpodId = objInitData.optInt("hostpodid");
            }
            if (objInitData.has("updateurl")) {// 版本更新apk下载地址
                activity.updateUrl = objInitData.optString("updateurl");
            }
            if (objInitData.has("memo")) {// 更新原因
                activity.memo = objInitData.optString("memo");
            }
            if (objInitData.has("apkversion")) {// 版本
                activity.apkVersion = objInitData.optString("apkversion");
            }
            // 是否是强制更新
            if (objInitData.has("forceupdate")) {
                // parseBoolean ignores case and returns true only for "true", so a value such as
                // "1" gives false.
                activity.forceUpdate = Boolean.parseBoolean(objInitData.optString("forceupdate"));
            }
            if (objInitData.has("indextype")) {
                activity.indexType = objInitData.getString("indextype");
            }
            // 是否收费
            if (objInitData.has("isfee")) {
                activity.isFee = objInitData.getString("isfee");
            }
            // 获取支付信息
            if (response.has("pay")) {
                JSONArray ary_pay = response.getJSONArray("pay");
                for (int i = 0; i < ary_pay.length(); i++) {
                    String payName = "微信";
                    // Uses only entries that carry an appid and whose name contains the WeChat
                    // label; if several match, the last one's appid is stored.
                    if (ary_pay.getJSONObject(i).has("name") && ary_pay.getJSONObject(i).has("appid") && ary_pay.getJSONObject(i).optString("name").contains(payName)) {
                        PrefsUtil.remove("weixinid");
                        PrefsUtil.put("weixinid", ary_pay.getJSONObject(i).optString("appid"));
                        // 支付密钥不存于设备（并清除旧版本存下的）
                        PrefsUtil.remove("appsecret");
                    }
                }
            }
            //个人定制城市列表信息
            if (response.has("personaltailor")) {
                JSONObject obj_perTailor = response.optJSONObject("personaltailor");
                if (obj_perTailor.has("industryId")) {
                    activity.industryId = obj_perTailor.getInt("industryId");
                }
                // getJSONArray throws when openCityList is absent, which ends parsing before the
                // preference writes and onInitComplete below.
                JSONArray ary_openCities = obj_perTailor.getJSONArray("openCityList");
                OpenCity openCity;
                for (int i = 0; i < ary_openCities.length(); i++) {
                    openCity = new OpenCity(ary_openCities.getJSONObject(i));
                    // Cities are appended to whatever the list already holds.
                    activity.openCities.add(openCity);
                }
            }
            // Runs even without a personaltailor block, storing the activity's current industryId.
            PrefsUtil.put("industryid", activity.industryId);
            PrefsUtil.remove("shopid");
            PrefsUtil.remove("agentid");
            PrefsUtil.remove("hostpodid");
            // The ids are stored as strings, for example shopid 12 becomes "12".
            PrefsUtil.put("shopid", activity.shopId + "");
            PrefsUtil.put("hostpodid", activity.hostpodId + "");
            activity.onInitComplete();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached after normal parsing or after a caught JSONException, so the handler receives
        // 2000 in both cases.
        message.what = 2000;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        // 获取APP基本信息失败
        message.what = 1000;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable throwable, JSONObject errorResponse) {
        // 获取APP基本信息失败
        message.what = 1000;
        activity.handler.sendMessage(message);
    }
}
