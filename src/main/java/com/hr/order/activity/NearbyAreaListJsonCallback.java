/*
 * Appends each entry of the response's areaList to NearbyActivity's areaList as an Aread, then
 * notifies the activity's handler. Code 3000 is set only when the whole loop succeeds. On an
 * exception or a failure, the Message goes out with whatever what value it was created with.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.entity.Aread;
import com.hr.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

class NearbyAreaListJsonCallback extends JsonHttpResponseHandler {

    final NearbyActivity activity;
    final Message message;


    NearbyAreaListJsonCallback(NearbyActivity activity, Message message){
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response) {

        try {
            Logger.logTestInfo("NearbyActivity", response.toString());
            // getJSONArray throws when the key is missing, which sends control to the catch block.
            JSONArray jsonArray = response.getJSONArray("areaList");
            for (int i = 0; i < jsonArray.length(); i++) {
                this.activity.areaList.add(new Aread(jsonArray
                        .getJSONObject(i)));
            }
            message.what = 3000;
            this.activity.handler.sendMessage(message);
        }
        catch (Exception e) {
            e.printStackTrace();
            this.activity.handler.sendMessage(message);
        }
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
        this.activity.handler.sendMessage(message);
    }
}
