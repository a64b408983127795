/*
 * Loads shop categories and then opens NearbyActivity for the category at position in
 * MainActivity.categories. The shoptype array is appended to shopSorts and cached in preferences
 * as raw JSON. findTwoCatPosition then locates the sub-category, and that index goes into the
 * intent with the first category id and the selected area index. Failures send the held message to
 * the handler with its what value unchanged.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.os.Message;

import com.hr.entity.Sort;
import com.hr.util.Logger;
import com.hr.util.PrefsUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

class ShopTypeCallback extends JsonHttpResponseHandler {
    ShopTypeCallback(MainActivity activity, int id, Message msg) {
        this.activity = activity;
        position = id;
        message = msg;
    }

    final private MainActivity activity;
    final private int position;
    private final Message message;

    @Override
    public void onSuccess(JSONObject response) {
        try {
            Logger.logTestInfo(activity.TAG, response.toString());
            // Without a shoptype key, nothing is opened and no message is sent.
            if (response.has("shoptype")) {
                JSONArray ary_shoptype = response.getJSONArray("shoptype");
                for (int i = 0; i < ary_shoptype.length(); i++) {
                    // Entries are appended without clearing shopSorts, so they are added again on
                    // every call.
                    activity.shopSorts.add(new Sort(ary_shoptype.getJSONObject(i)));
                }
                PrefsUtil.remove("shoptype");
                PrefsUtil.put("shoptype", response.toString());
                // 根据所选分类名称，查询子分类位置
                int sort2position = activity.findTwoCatPosition(activity.categories.get(position).getFirstcatid(),
                        activity.categories.get(position).getSecondcatid());
                // 点击具体分类进入商家列表，跳转到附近模块
                // 此处必须确保已经获取到商家分类列表，否则二级分类将会无法传入NearbyActivity
                Intent intent = new Intent();
                intent.putExtra("sort2parentid", activity.categories.get(position).getFirstcatid());
                intent.putExtra("sort2position", sort2position);//子分类位置
                intent.putExtra("titlename", "商家");
                intent.putExtra("areadposition", MainActivity.selectedAreaIndex);
                intent.setClass(activity.context, NearbyActivity.class);
                activity.context.startActivity(intent);
            }
        } catch (Exception ex) {
            // Any exception here sends the message, including a position outside categories.
            ex.printStackTrace();
            activity.handler.sendMessage(message);
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        activity.handler.sendMessage(message);
    }
}
