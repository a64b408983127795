/*
 * Receives the industry list response for PersonalTailorFragment and stores the parsed model on
 * the fragment. When the response code is 0 it has the fragment draw the list.
 */
package com.hr.fragment;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.image.IndustryListModel;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;

import org.json.JSONObject;

class IndustryListCallback extends JsonHttpResponseHandler {
	final PersonalTailorFragment fragment;
	
	IndustryListCallback(PersonalTailorFragment personaltailorfragment) {
		super();
		this.fragment = personaltailorfragment;
	}

	@Override
	public void onSuccess(JSONObject response) {
		Logger.logTestInfo("PersonalTailorFragment",response.toString());
		fragment.industryResult = JsonUtils.deserializeAsObject(response.toString(), IndustryListModel.class);
		Logger.logTestInfo("PersonalTailorFragment",fragment.industryResult.toString());
		// Any other code leaves the parsed model stored but the list and loading view unchanged.
		if(fragment.industryResult.code == 0){
			fragment.showIndustries();
		}
	}

	/**
	 * A failure with a text body is dropped silently, so the loading view stays up.
	 */
	@Override
	public void onFailure(Throwable error, String content) {
	}

	@Override
	public void onFailure(Throwable error, JSONObject response) {
		super.onFailure(error, response);
	}
}
