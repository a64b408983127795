/*
 * Opens the personal tailor's city pick the way the first run does and waits until the server's
 * city list has built the adapter. It then taps one city and checks the city and province saved to
 * preferences, the result code and the tab screen started next.
 */
package com.hr.activity.personal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.hr.AppTestBase;
import com.hr.order.activity.TabHostActivity;
import com.hr.util.PrefsUtil;

import java.util.concurrent.Callable;

import org.junit.Test;

/** The personal tailor's city pick (LocationCityActivity), from the server's city list; formtype 1 is the first run's. */
public class LocationCityTest extends AppTestBase {

	@Test
	public void aServerCityIsSavedForThePersonalTailorAndTheTabsOpen() throws Exception {
		final LocationCityActivity pick = open(LocationCityActivity.class, new Intent().putExtra("formtype", 1));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return pick.cityAdapter != null;
			}
		});
		// The adapter holds the three cities only; the header row sits outside it, so a list
		// position is one more than the adapter index.
		assertEquals(3, pick.cityAdapter.getCount());
		// row 0 is the header; the cities come sorted by letter: 淮北, 合肥, 宿州
		pick.cityListView.performItemClick(null, 2, 0);
		assertEquals("合肥", PrefsUtil.getString("personnallocationcity", ""));
		assertEquals(2, PrefsUtil.getInt("personnal_cityid", 0));
		assertEquals(1, PrefsUtil.getInt("personnal_provinceid", 0));
		// 200 is the result code this screen sets for a picked city.
		assertEquals(200, shadowOf(pick).getResultCode());
		assertEquals(TabHostActivity.class.getName(), nextScreen(pick).getComponent().getClassName());
	}
}
