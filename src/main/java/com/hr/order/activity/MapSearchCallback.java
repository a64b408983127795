/*
 * Opens BaseLoadUrlActivity titled with the search keyword and pointed at a Baidu Map page. Status
 * 0 gives a mobile search centred on the first result's coordinates. Any other or missing status
 * gives a place search within 1000 of the stored changecity.
 */
package com.hr.order.activity;

import android.content.Intent;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.util.Logger;
import com.hr.util.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for map keyword search
 *
 */
class MapSearchCallback extends JsonHttpResponseHandler {
	final MainActivity activity;
	final String keyword;
	
	MapSearchCallback(MainActivity activity, String keyword) {
		super();
		this.activity = activity;
		this.keyword = keyword;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		Logger.logTestInfo(activity.TAG, jsonObject.toString());
		try {
			Intent intent = new Intent(activity.context,
					BaseLoadUrlActivity.class);
			intent.putExtra("titlename", keyword);
			if (jsonObject.has("status")
					&& jsonObject.getInt("status") == 0) {
				// With status 0 but no result, the activity is started without a url extra.
				if (jsonObject.has("result")) {
					// Only the first result is used. An empty array throws JSONException, which is
					// caught below, and nothing opens.
					JSONObject result= jsonObject.getJSONArray("result").getJSONObject(0);
					double x = result.getDouble("x");
					double y = result.getDouble("y");
					String url = "http://map.baidu.com/mobile/webapp/search/search/qt=s&wd="
							+ keyword
							+ "&searchFlag=more_cate&c="
							+ PrefsUtil.getString(
									"locationcityid", "") + "&sfrom=map&nb_x=" + x + "&nb_y=" + y
							+ "//?fromhash=1";
					intent.putExtra("url", url);
					Logger.logTestInfo(activity.TAG, url);
				}
			} else {
				String url2 = "http://api.map.baidu.com/place/search?query="
						+ keyword
						+ "&radius=1000&region="
						+ PrefsUtil.getString("changecity", "")
						+ "&output=html&src=" + "examplecorp|exampleapp";
				intent.putExtra("url", url2);
			}
			activity.context.startActivity(intent);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Failures are ignored, so a failed search gives the user no response.
	 */
	@Override
	public void onFailure(Throwable throwable, String failureMsg) {
		
	}
	
}
