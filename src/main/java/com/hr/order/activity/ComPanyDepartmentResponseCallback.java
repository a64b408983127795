/*
 * Parses one page of departments from the reply's "data" array, appends them to the activity's
 * list, and then posts 2 so the handler redraws. On page 1 the list is cleared first, so a refresh
 * replaces the list rather than adding to it. A reply without "data" adds nothing but still posts
 * 2.
 */
package com.hr.order.activity;

import android.os.Message;

import com.hr.entity.Department;
import com.hr.util.AppUtils;
import com.hr.util.Logger;
import com.network.http.client.JsonResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @ClassName: ComPanyDepartmentResponseCallback
 * @Description: 处理网络请求返回数据的Callback
 */
class ComPanyDepartmentResponseCallback extends JsonResponseHandler {

	final ComPanyDepartmentActivity activity;
	final Message message;

	ComPanyDepartmentResponseCallback(ComPanyDepartmentActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject response) {
		try {
			Logger.logTestInfo("TAG", response.toString());
			if (activity.pageNo == 1) activity.departments.clear();
			JSONArray jsonArray = null;
			if (response.has("data")) {
				jsonArray = response.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					Department department = new Department(jsonArray.getJSONObject(i));
					activity.departments.add(department);
				}
			}

			// An empty array on a later page means there are no more entries. Otherwise, an empty
			// list overall means there is nothing to show. Example: pageNo 3 with an empty "data"
			// array shows the no-more toast.
			if (activity.pageNo != 1 && null != jsonArray && jsonArray.length() <= 0) {
				AppUtils.showToast(activity.context, "没有更多了");
			} else if (activity.departments.size() <= 0) {
				AppUtils.showToast(activity.context, "当前没有数据");
			}
			message.what = 2;
			activity.handler.sendMessage(message);
		} catch (JSONException exception) {
			exception.printStackTrace();
			activity.handler.sendMessage(message);
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		activity.handler.sendMessage(message);
	}
}
