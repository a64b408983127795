/*
 * Handles NailArtActivity's category request. It parses the JSON into IndustryModel, copies the
 * category list to the app object and the activity list to projectList, then posts the supplied
 * Message to activity.handler for NailArtHandler.
 */
package com.hr.activity.personal.nailart;

import android.os.Message;

import com.hr.image.IndustryModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

class NailArtResponseCallback extends JsonHttpResponseHandler {

    final NailArtActivity activity;
    final Message message;

    NailArtResponseCallback(NailArtActivity activity, Message message) {
	this.activity = activity;
	this.message = message;
    }

    @Override
    public void onSuccess(JSONObject response) {
	Logger.logTestInfo("NailArtActivity", response.toString());
	// JSON解析成需要的结果
	activity.categoryData = JsonUtils.deserializeAsObject(response.toString(), IndustryModel.class);
	if (null != activity.categoryData && null != activity.categoryData.data) {
	    // Stores the category list on the application object.
	    activity.app.setIndustryCategories(activity.categoryData.data.getCategoryList());
	    activity.projectList = activity.categoryData.data.getActivityList();
	}
	// Code 0 becomes what 100, which NailArtHandler acts on. A null model or any other code
	// becomes 0, which it ignores.
	if (null != activity.categoryData && activity.categoryData.code == 0) {
	    message.what = 100;
	} else {
	    message.what = 0;
	}
	activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
	// Both failure overloads post what 5, which NailArtHandler leaves to its default branch.
	message.what = 5;
	activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable e, JSONObject errorResponse) {
	message.what = 5;
	activity.handler.sendMessage(message);
	super.onFailure(e, errorResponse);
    }

}
