/*
 * Base for the shop and browsing tests. It resets the list filters kept in statics before each
 * test, stores the city and location a start flow would leave, and offers small steps on the shop
 * screens: tapping a list row, reading a text, filling the address form, and clicking a view to
 * get the intent it starts.
 */
package com.hr.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.hr.AppTestBase;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import org.junit.Before;

/** Shop and browsing tests: the city the start flow leaves, the filters of a first visit, and taps on the shop screens. */
public abstract class ShopTestBase extends AppTestBase {

	/** The filters the nearby list and the home's area pick keep in statics, as on a first visit. */
	@Before
	public void firstVisit() {
		// These are statics, so they are reset here before every test rather than left as an
		// earlier test set them; "-1" is the area and shop type of a first visit, and "4" the sort
		// column.
		NearbyActivity.areaId = "-1";
		NearbyActivity.orderCol = "4";
		NearbyActivity.shopTypeId = "-1";
		MainActivity.selectedAreaIndex = 0;
	}

	/** The city the start flow stores (淮北) and a location fix near shop 1. */
	public static void inCity() {
		// Area "-1" matches the first-visit area above.
		PrefsUtil.put("provinceid", "1");
		PrefsUtil.put("cityid", "1");
		PrefsUtil.put("areaid", "-1");
		PrefsUtil.put("lat", "33.961");
		PrefsUtil.put("lon", "116.791");
	}

	/** Taps the row at the position of the list (headers counted) as the user does. */
	public static void tapRow(Activity screen, int listId, int position) {
		// The view with that id must be an AdapterView, or the cast throws.
		clickItem((AdapterView<?>) screen.findViewById(listId), position);
	}

	/** The text the screen's view shows. */
	static String shown(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Fills the address form (EditAdrressActivity) as a user does and saves it. */
	static void fillAddress(Activity address) {
		type(address, R.id.name, "李四");
		type(address, R.id.tel, "13900000020");
		type(address, R.id.shenshi, "安徽淮北");
		type(address, R.id.address, "淮海路1号");
		// Saving is the last step; the caller waits for any result.
		address.findViewById(R.id.save).performClick();
	}

	/** Clicks the view and returns the screen the click starts. */
	public static Intent clickTo(Activity screen, int viewId) throws Exception {
		// The intent comes from nextScreen, so the click must start a screen, as the starting of
		// an activity is what is read.
		screen.findViewById(viewId).performClick();
		return nextScreen(screen);
	}
}
