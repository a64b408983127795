/*
 * Parses the city list response, appends every entry of level 2 to the activity's allCities, and
 * signals the activity's handler with what set to 2 on success. Failures send the same message
 * without changing what.
 */
package com.hr.activity.personal;

import android.os.Message;

import com.hr.entity.City;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CityListResponseHandler extends JsonHttpResponseHandler {
    final LocationCityActivity activity;
    final Message message;

    CityListResponseHandler(LocationCityActivity activity, Message message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        this.activity.handler.sendMessage(this.message);
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logTestInfo("LocationCityActivity", response.toString());
        try {
            JSONArray cityArray = response.getJSONArray("cityList");
            int i = 0;
            while (i < cityArray.length()) {
                City city = new City(cityArray.getJSONObject(i));
                if (city.getLevel() == 2) {
                    this.activity.allCities.add(city);
                }
                i += 1;
            }
            // What 2 is the code the location handler answers by loading the list.
            this.message.what = 2;
            this.activity.handler.sendMessage(this.message);
        } catch (JSONException e) {
            this.activity.handler.sendMessage(this.message);
        }
    }
}
