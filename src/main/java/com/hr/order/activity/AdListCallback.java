/*
 * Handles the ad-list response for LogoActivity and decides which screen follows the splash
 * screen. When the response carries a non-empty adlist, the showpic URLs go to LeadActivity along
 * with shopId and the openCities list that the init request filled earlier. Otherwise the app mode
 * and the saved city choose between ShopsActivity, the main page and the city list. A failed
 * request is handed back to the activity's handler as message 6000.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.os.Message;

import com.hr.entity.OpenCity;
import com.hr.util.AppUtils;
import com.hr.util.Logger;
import com.hr.util.PrefsUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdListCallback extends JsonHttpResponseHandler {
    /**
     * The Message is kept so that onFailure can tag it and send it back to the activity's handler.
     */
    AdListCallback(LogoActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    final LogoActivity activity;
    final Message message;

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logTestInfo("LogoActivity", response.toString());
        if (response.has("adlist")) {
            try {
                JSONArray ary_adList = response.getJSONArray("adlist");
                ArrayList<String> adList = new ArrayList<String>();
                // An adlist that is present but empty falls through to the no-ad branch. When the
                // key is missing altogether, no screen is started and no message is sent.
                if (ary_adList != null && ary_adList.length() > 0) {
                    for (int i = 0; i < ary_adList.length(); i++) {
                        // Every entry needs a showpic key. A missing one throws JSONException,
                        // which is caught below, so no screen is opened.
                        adList.add(ary_adList.getJSONObject(i).getString("showpic"));
                    }
                    if (adList.size() > 0) {
                        Intent intent = new Intent();
                        intent.putExtra("data", adList); // 广告图片列表
                        // shopId is passed as a string, so 12 becomes "12".
                        intent.putExtra("shopid", activity.shopId + "");
                        intent.putExtra("formtype", 0);
                        intent.putExtra("openCitylist", activity.openCities);
                        intent.setClass(activity.context, LeadActivity.class);
                        activity.startActivity(intent);
                        activity.finish();// 销毁自身
                    }
                } else {// 没有广告信息
                    // In mode 0 only shopId decides the route: 0 opens the main page, and any
                    // other value opens ShopsActivity for that shop.
                    if (AppUtils.getAppMode() == 0) {
                        if (activity.shopId == 0) {
                            activity.goToMain();
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("shopid", activity.shopId + "");
                            intent.putExtra("formtype", 0);
                            intent.setClass(activity.context, ShopsActivity.class);
                            activity.startActivity(intent);
                            activity.finish();// 销毁自身
                        }
                    } else {
                        // 获取用户选择的城市
                        String city = PrefsUtil.getString("personnallocationcity", "");
                        // With no saved city, the first open city is stored as a default. The city
                        // list then opens even when openCities is empty.
                        if (city.equals("")) {// 没选过城市，第一次进入
                            if (activity.openCities.size() > 0) {
                                PrefsUtil.put("personnallocationcity", activity.openCities.get(0).getCityName());
                                PrefsUtil.put("personnal_cityid", activity.openCities.get(0).getCityId());
                            }
                            activity.goToCityList();
                        } else {// 之前选择了城市
                            // 判断之前选择的城市是否能继续使用
                            OpenCity openCity = AppUtils.findOpenCity(activity.openCities, city);
                            // If the saved name is no longer among the open cities, the first open
                            // city replaces it and main opens. With no open cities at all, the
                            // user has to pick from the list.
                            if (openCity == null) {// 之前的城市已经不存在
                                if (activity.openCities.size() > 0) {
                                    PrefsUtil.put("personnallocationcity", activity.openCities.get(0).getCityName());
                                    PrefsUtil.put("personnal_cityid", activity.openCities.get(0).getCityId());
                                    activity.goToMain();
                                } else {
                                    activity.goToCityList();
                                }
                            } else {// 之前的城市正常
                                // Writing both keys keeps the stored city id in step with the name
                                // matched in openCities.
                                PrefsUtil.put("personnallocationcity", openCity.getCityName());
                                PrefsUtil.put("personnal_cityid", openCity.getCityId());
                                activity.goToMain();
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        // 请求失败，交由 handler 处理
        message.what = 6000;
        // Code 6000 marks the ad request as failed. The Message from the constructor is reused
        // instead of a new one being obtained.
        activity.handler.sendMessage(message);
    }
}
