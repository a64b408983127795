package com.hr.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;

import com.hr.AppTestBase;
import com.hr.util.PrefsUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/** Shop and browsing tests: the city and session the start flow and login leave, and waits on lists, texts and toasts. */
public abstract class ShopTestBase extends AppTestBase {

	/** The city the start flow stores (淮北) and a location fix near shop 1. */
	public static void inCity() {
		PrefsUtil.put("provinceid", "1");
		PrefsUtil.put("cityid", "1");
		PrefsUtil.put("areaid", "-1");
		PrefsUtil.put("lat", "33.961");
		PrefsUtil.put("lon", "116.791");
	}

	/** Taps the row at the position of the list (headers counted) as the user does. */
	public static void tapRow(Activity screen, int listId, int position) {
		AdapterView<?> list = (AdapterView<?>) screen.findViewById(listId);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Clicks the view and returns the screen the click starts. */
	public static Intent clickTo(Activity screen, int viewId) throws Exception {
		screen.findViewById(viewId).performClick();
		return nextScreen(screen);
	}

	/** The state's list entries of the user. */
	public static JSONArray of(String list, String userid) throws Exception {
		JSONArray all = server.Server.data().optJSONArray(list);
		JSONArray out = new JSONArray();
		for (int i = 0; all != null && i < all.length(); i++) {
			JSONObject o = all.getJSONObject(i);
			if (o.optString("userid").equals(userid)) {
				out.put(o);
			}
		}
		return out;
	}
}
