/*
 * Parses one page of group buys for GroupBuyActivity, with both the banner and teambuylist read
 * from the bannermap object. Page 1 clears groupBuyList and sends 2, while later pages append and
 * send 3. Failures send 1 or 4 by the same page test.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.entity.Banner;
import com.hr.data.TeamBuyListModel;
import com.hr.util.AppUtils;
import com.hr.util.JsonUtils;
import com.hr.util.Logger;

import org.json.JSONObject;

class GroupBuyListResponseHandler extends JsonHttpResponseHandler {
	final GroupBuyActivity activity;
	final Message message;
	GroupBuyListResponseHandler(GroupBuyActivity activity,Message message){
		this.activity = activity;
		this.message = message;
	}
	
	@Override
	public void onSuccess(JSONObject response) {
		try {
			TeamBuyListModel teamBuyModel = null;
			Logger.logTestInfo("GroupBuyActivity",response.toString());
			if (response.has("bannermap")) {
				JSONObject obj = response.getJSONObject("bannermap");
				activity.banner = new Banner(obj);
				// imageUrl is used only for the log line; the banner that is shown is whatever
				// Banner reads from obj.
				String imageUrl = (obj.has("androidpic") && obj.getString("androidpic") != null)? obj.getString("androidpic") : "没有轮播图";
				Logger.logTestInfo("GroupBuyActivity",imageUrl);

				if (obj.has("teambuylist")) {
					teamBuyModel = JsonUtils.deserializeAsObject(obj.toString(),
							TeamBuyListModel.class);
				}
			}
			if (activity.pageNo == 1) {
				activity.groupBuyList.clear();
				message.what = 2;
				if (teamBuyModel != null && teamBuyModel.teamBuyList.size() <= 0) {
				}
			} else {
				message.what = 3;
				if (teamBuyModel != null && teamBuyModel.teamBuyList.size() <= 0) {
					// An empty later page means there are no more items, so only a toast is shown
					// and the list keeps its current rows.
					AppUtils.showToast(activity.context, "没有更多了");
				}
			}
			if (teamBuyModel != null) {
				activity.groupBuyList.addAll(teamBuyModel.teamBuyList);
			}
			activity.handler.sendMessage(message);
		} catch (Exception e) {
			// If parsing throws, the message still goes out, carrying the what set so far, or the
			// caller's own value if the throw came first, so the activity is always told.
			e.printStackTrace();
			activity.handler.sendMessage(message);
		}
	}
	
	@Override
	public void onFailure(Throwable e, String errorResponse) {
		if (activity.pageNo == 1) {
			message.what = 1;
		} else {
			message.what = 4;
		}
		activity.handler.sendMessage(message);
	}
	
}
