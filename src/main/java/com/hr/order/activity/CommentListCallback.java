/*
 * Handles one page of the comment-list request for ConmentListActivity. On success it copies the
 * star-count breakdown, total count and average rating strings into the activity and appends each
 * "infos" entry as a CommentEntity to its comments list. It then posts the shared Message with
 * 1000, or with 5 if parsing throws or the request fails.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.entity.CommentEntity;
import com.hr.util.AppUtils;
import com.hr.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

class CommentListCallback extends JsonHttpResponseHandler {
	final ConmentListActivity activity;
	final Message message;
	CommentListCallback(ConmentListActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject json) {
		try {
			Logger.logTestInfo(activity.tag+"ob1", json.toString());
			activity.oneStarNum = json.optString("oneStar");
			activity.twoStarNum = json.optString("twoStar");
			activity.threeStarNum = json.optString("threeStar");
			activity.fourStarNum = json.optString("fourStar");
			activity.fiveStarNum = json.optString("fiveStar");
			activity.commentCount = json.optString("comNum");
			activity.averageStar = json.optString("starlevel");

			JSONArray array = json.optJSONArray("infos");
			// Appending rather than replacing lets pages accumulate; CommentListRefreshListener
			// clears the list before it reloads page 1.
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					CommentEntity cEntity = new CommentEntity(array.getJSONObject(i));
					activity.comments.add(cEntity);
					Logger.logTestInfo(activity.tag, activity.comments.toString());
				}
			} else if (activity.comments.size() > 0 && array.length() == 0) {
				AppUtils.showToast(activity, "没有更多了");
			} else {
				AppUtils.showToast(activity, "暂无评价!");
			}
			message.what = 1000;
		} catch (Exception e) {
			Logger.logTestInfo(activity.tag, "异常" + e.getMessage());
			message.what = 5;
		}
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable e, String s) {
		message.what = 5;
		activity.handler.sendMessage(message);
	}

	@Override
	public void onFailure(Throwable e, JSONObject jsonObject) {
		message.what = 5;
		activity.handler.sendMessage(message);
		super.onFailure(e, jsonObject);
	}
}
