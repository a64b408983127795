/*
 * Handles the group-buy list response for ShopGroupBuyActivity. When "bannermap" holds
 * "teambuylist", the banner object is deserialized into a TeamBuyListModel, and its teamBuyList is
 * appended to activity.groupBuys. The handler is then told by message code: page 1 clears the list
 * first and sends 2, later pages append and send 3. Request failures send 1 on page 1 and 4
 * otherwise.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.data.TeamBuyListModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class GroupBuyListCallback extends JsonHttpResponseHandler {
    /**
     * Filled only from a response that contains bannermap.teambuylist.
     */
    private TeamBuyListModel teamBuyData;
    final ShopGroupBuyActivity activity;
    final Message message;

    GroupBuyListCallback(ShopGroupBuyActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            Logger.logTestInfo("TAG", jsonObject.toString());
            if(jsonObject.has("bannermap")){
            	JSONObject jsonObjectbanner=jsonObject.getJSONObject("bannermap");
            	if(jsonObjectbanner.has("teambuylist")){
            		teamBuyData = JsonUtils.deserializeAsObject(jsonObjectbanner.toString(), TeamBuyListModel.class);
            	}
             }
            // Clearing before the append makes page 1 replace the list, while later pages grow it.
            if (this.activity.currentPage == 1) {
                this.activity.groupBuys.clear();
                message.what = 2;
            } else {
                message.what = 3;
            }
            this.activity.groupBuys.addAll(teamBuyData.teamBuyList);
            activity.handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.sendMessage(message);
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        if (activity.currentPage == 1) {
            message.what = 1;
        } else {
            message.what = 4;
        }

        activity.handler.sendMessage(message);
    }
}
