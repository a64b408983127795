/*
 * Shared setup for the personal-tailor tests. login() writes the session plus the tailor city
 * keys. The wait helpers poll until lists, views or rows appear, because fragments and list data
 * arrive later on the looper or from the server. address() and order() seed JSON records into the
 * server's state arrays, which the screens then read and write. pickAddress() finishes an
 * address-book round trip for a screen that has just opened the book.
 */
package com.hr.activity.personal;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.hr.AppTestBase;
import com.hr.activity.personal.nailart.SelectAddressActivity;
import com.jalmevex.huaibei.R;
import com.hr.util.PrefsUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.concurrent.Callable;

/** Personal-tailor tests: a logged-in user (the seeded one) in Huaibei, and list helpers. */
public abstract class TailorTestBase extends AppTestBase {

	/** Puts the session the app's login writes, for the seeded user, and the tailor city. */
	public static void login() {
		// This writes the session first; the tailor keys below put the user in city id 1.
		// MassageTest.home overrides the city id with 2 after calling this.
		AppTestBase.login();
		PrefsUtil.put("personnal_cityid", 1);
		PrefsUtil.put("personnallocationcity", "淮北");
		PrefsUtil.put("changecity", "淮北");
	}

	/** Waits until the list or grid has at least n items. */
	public static void waitForItems(final AdapterView<?> list, final int n) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The adapter may still be null until the first load answers, so it is checked
				// before its count is read.
				return list.getAdapter() != null && list.getAdapter().getCount() >= n;
			}
		});
	}

	/** Waits until the screen shows a view of that id (fragments come in on the looper); returns it. */
	public static View waitForView(final android.app.Activity screen, final int id) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.findViewById(id) != null;
			}
		});
		return screen.findViewById(id);
	}

	/** Waits until a row of the list shows the text; returns its position (header rows counted). */
	public static int waitForRow(final AdapterView<?> list, final String shown) throws Exception {
		// An anonymous class can only capture final locals, so the position found is passed out
		// through a one-element array; it stays -1 until a row matches.
		final int[] found = { -1 };
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The adapter is read again on each pass because a load can replace it while
				// polling. Every row is built fresh through getView with no recycled view, so rows
				// that are not on screen are searched too.
				for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
					View row = list.getAdapter().getView(i, null, list);
					if (row != null && text(row).contains(shown)) {
						found[0] = i;
						return true;
					}
				}
				return false;
			}
		});
		return found[0];
	}

	/** The row view the list's adapter makes for a position. */
	public static View row(AbsListView list, int position) {
		// With a null convertView, the adapter builds a new row that is not attached to the list,
		// so only its text and contents are worth checking.
		return list.getAdapter().getView(position, null, list);
	}

	/** Waits for the pay request that the WeChat stand-in gets; returns it. */
	public static PayReq weChatPay() throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// lastRequest is a static field on WXAPIFactory, so the wait ends at the first
				// request sent since it was last set.
				return WXAPIFactory.lastRequest != null;
			}
		});
		return (PayReq) WXAPIFactory.lastRequest;
	}

	/** Adds a service address of the seeded user to the server. */
	public static void address(int id, String realname, String address) throws Exception {
		// The user id "1" ties the address to the seeded user, and the longitude and latitude give
		// it a fixed position.
		state("addresses").put(new JSONObject().put("id", id).put("userid", "1").put("realname", realname)
				.put("mobile", "13800000001").put("address", address).put("location", "相山公园")
				.put("longitude", "116.79").put("latitude", "33.96"));
	}

	/** Picks the address that shows the text in the address book the screen opened for a result. */
	public static void pickAddress(android.app.Activity from, String shown) throws Exception {
		// This takes the newest started intent, so it has to run right after the click that opens
		// the address book, before anything else starts a screen.
		Intent pick = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
		SelectAddressActivity select = open(SelectAddressActivity.class, pick);
		AdapterView<?> list = (AdapterView<?>) select.findViewById(R.id.lv_income);
		// waitForRow counts header rows, which is the position form clickItem is given here.
		clickItem(list, waitForRow(list, shown));
		// The book's own result intent is handed back with code 200, so the calling screen gets
		// the address the tap produced.
		org.robolectric.Shadows.shadowOf(from).receiveResult(pick, 200,
				org.robolectric.Shadows.shadowOf(select).getResultIntent());
	}

	/** Adds an order of the seeded user to the server, in the status given; returns it. */
	public static JSONObject order(int id, int industryId, int projectId, String projectName, int status) throws Exception {
		// The detail id is ten times the order id, so order 3 gets detail 30. One item at 88 with
		// no surcharge matches the order's amountOrder of 88.
		JSONObject detail = new JSONObject().put("id", id * 10).put("orderid", id).put("projectId", projectId)
				.put("projectName", projectName).put("projectPrice", 88).put("projectPriceSurcharge", 0)
				.put("projectNumber", 1).put("createtime", 1700000000);
		JSONObject o = new JSONObject().put("id", id).put("userid", "1").put("orderNumber", "PT" + id)
				.put("industryId", industryId).put("industryCategoryId", industryId == 2 ? 21 : 101).put("artificerId", 1).put("artificerName", "小雅")
				.put("userName", "张三").put("userPhone", "13800000001").put("userAddress", "淮海路1号")
				.put("serviceTimeStr", "2099-01-01 10:00").put("amountOrder", 88).put("status", status)
				.put("ordertime", 1700000000).put("showpic", "").put("detailsList", new JSONArray().put(detail));
		// Only the order record goes into tailorOrders; its single detail travels inside
		// detailsList.
		state("tailorOrders").put(o);
		return o;
	}
}
