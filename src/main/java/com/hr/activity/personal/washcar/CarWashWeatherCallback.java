/*
 * Parses the weather JSON into activity fields. It posts 102 when status is success and 103
 * otherwise, and both failure paths also post 103. Fields are set only when results exists and is
 * non-empty, so a success with an empty results array still posts 102 with the previous values.
 */
package com.hr.activity.personal.washcar;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CarWashWeatherCallback extends JsonHttpResponseHandler {

	final CarWashActivity activity;
    final Message message;

	CarWashWeatherCallback(CarWashActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}
    @Override
    public void onSuccess(JSONObject object) {
	Logger.logTestInfo("CarWashActivity", object.toString());
	try {
	    if (object.has("status")
		    && object.getString("status").equals("success")) {
		if (object.has("results")) {
		    // date is read only when results exists; if date is missing, getString throws a
		    // JSONException.
		    activity.currentDate = object.getString("date");
		    JSONArray results = object.getJSONArray("results");
		    if (results.length() > 0) {
			activity.cityName = results.getJSONObject(0).getString(
				"currentCity");
			// This takes the second entry (index 1) of index and the first entry of weather_data;
			// an array with fewer entries throws a JSONException.
			activity.lifeIndex = activity.new LifeIndex(results
				.getJSONObject(0).getJSONArray("index")
				.getJSONObject(1));
			activity.weatherInfo = activity.new WeatherInfo(results
				.getJSONObject(0).getJSONArray("weather_data")
				.getJSONObject(0));
		    }
		}
		message.what = 102;
	    } else {
		message.what = 103;
	    }

	    activity.messageHandler.sendMessage(message);
	} catch (JSONException e) {
	    e.printStackTrace();
	}
    }

    @Override
    public void onFailure(Throwable error, String content) {
	message.what = 103;
	activity.messageHandler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable error, JSONObject object) {
	message.what = 103;
	activity.messageHandler.sendMessage(message);
	super.onFailure(error, object);
    }

}
