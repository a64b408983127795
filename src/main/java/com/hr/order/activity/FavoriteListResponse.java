/*
 * Parses the favourites reply into a fresh list on the activity and hands it to the activity's
 * handler as message.obj. A code of "-1" posts what 5 with the empty list. Otherwise each
 * favoriteslist entry becomes a favourite with logo, name, address and shop id, and the list is
 * posted as 1000. Failures post 5 without setting obj.
 */
package com.hr.order.activity;

import android.os.Message;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.hr.entity.MyFavoriteEntity;
import com.hr.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class FavoriteListResponse extends JsonHttpResponseHandler {
    final MyFavoriteActivity activity;
    final Message message;

	FavoriteListResponse(MyFavoriteActivity activity, Message message) {
		super();
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onSuccess(JSONObject jsonobject) {
		// Each call makes a new list, so the handler gets only this page; joining it to earlier
		// pages happens in the adapter.
		activity.favorites = new ArrayList<MyFavoriteEntity>();

		if (jsonobject.optString("code").equals("-1")) {
			message.obj = activity.favorites;
			message.what = 5;
			activity.handler.sendMessage(message);
		} else {
			JSONArray jsonarray = jsonobject.optJSONArray("favoriteslist");
			Logger.logTestInfo(MyFavoriteActivity.TAG, jsonarray.toString());
			// Entries keep the server's order; optString gives empty strings for missing fields.
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject shopJson = jsonarray.optJSONObject(i);
				MyFavoriteEntity favorite = new MyFavoriteEntity();
				favorite.pic = shopJson.optString("logo");
				favorite.shopname = shopJson.optString("shopname");
				favorite.address = shopJson.optString("address");
                favorite.shopid = shopJson.optString("shopid");
				activity.favorites.add(favorite);
			}

			message.obj = activity.favorites;
			message.what = 1000;
			activity.handler.sendMessage(message);
		}
	}

	@Override
	public void onFailure(Throwable throwable, String s) {
		message.what = 5;
		activity.handler.sendMessage(message);
	}

    @Override
    public void onFailure(Throwable error, JSONObject errorResponse) {
        message.what = 5;
        activity.handler.sendMessage(message);
        // The JSON failure overload also passes the error to the superclass after posting.
        super.onFailure(error, errorResponse);
    }
}
