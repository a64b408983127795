package com.hr.activity.local;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.hr.AppTestBase;
import com.hr.util.PrefsUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Local event tests: the seeded user's session and helpers for lists, texts and the server's events. */
public abstract class EventTestBase extends AppTestBase {

	/** Puts the session the app's login writes (LoginCallback2) for the seeded user. */
	public static void login() {
		PrefsUtil.put("token", "token-1");
		PrefsUtil.put("userid", "1");
		PrefsUtil.put("usertel", "13800000001");
		PrefsUtil.put("mobile", "13800000001");
		PrefsUtil.put("username", "悦邻用户1");
	}

	/** All text of the rows the list's adapter makes (header and footer included). */
	public static String rows(AbsListView list) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			sb.append(text(list.getAdapter().getView(i, null, list)));
		}
		return sb.toString();
	}

	/** Waits until the rows of the list show the text. */
	public static void waitForRows(final Activity screen, final int listId, final String shown) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rows((AbsListView) screen.findViewById(listId)).contains(shown);
			}
		});
	}

	/** Waits until the screen shows the text. */
	public static void waitForText(final Activity screen, final String shown) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text(screen.getWindow().getDecorView()).contains(shown);
			}
		});
	}

	/** Waits until the latest toast says the text. */
	public static void waitForToast(final String toast) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return toast.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	/** Clicks the item at the adapter position (header rows counted), its row view made. */
	public static void clickItem(AdapterView<?> list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, list.getAdapter().getItemId(position));
	}

	public static JSONArray state(String list) throws Exception {
		return server.Server.list(list);
	}

	public static JSONObject event(int id) throws Exception {
		return server.Server.find(state("events"), "id", id);
	}
}
