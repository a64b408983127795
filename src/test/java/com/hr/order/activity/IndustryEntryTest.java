/*
 * Checks the path from the home's private-category grid into an industry's own screens, and the
 * tab host built for one industry. The first two tests put province and city ids of 1, open
 * MainActivity, wait for the grid's 4 items, click one and read the Intent that was started. The
 * third test logs in, sets industryid to 4 and reads the content Intent of each tab spec.
 */
package com.hr.order.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.hr.activity.personal.TailorTestBase;
import com.hr.activity.personal.nailart.NailArtActivity;
import com.hr.activity.personal.IndustryMyActivity;
import com.hr.activity.personal.washcar.CarOrderActivity;
import com.hr.activity.personal.washcar.CarWashActivity;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import org.junit.Test;

/** Job: pick an industry from the home grid's private categories. */
public class IndustryEntryTest extends TailorTestBase {

	@Test
	public void homeGridOpensTheIndustryHomeOnce() throws Exception {
		PrefsUtil.put("provinceid", "1");
		PrefsUtil.put("cityid", "1");
		MainActivity main = open(MainActivity.class, new Intent());
		GridView grid = (GridView) main.findViewById(R.id.gridviewprivate);
		// The grid fills after the activity opens, so clicks wait until all 4 items are there.
		waitForItems(grid, 4);
		clickItem(grid, 0);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(NailArtActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("industryId", 0));
		assertEquals(102, next.getIntExtra("agentId", 0));
		// A second read of the next started activity gives null, which proves the click started
		// exactly one screen.
		assertNull(shadowOf(main).getNextStartedActivity());
		clickItem(grid, 3);
		assertEquals(CarWashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void anIndustryNotOpenInTheCityIsRefused() throws Exception {
		PrefsUtil.put("provinceid", "1");
		PrefsUtil.put("cityid", "1");
		MainActivity main = open(MainActivity.class, new Intent());
		GridView grid = (GridView) main.findViewById(R.id.gridviewprivate);
		waitForItems(grid, 4);
		clickItem(grid, 2); // massage has projects in Hefei only
		// Nothing is started; a toast answers the click instead.
		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals("暂未开放！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theCarWashBuildsTabsOpenItsHomeOrdersAndMe() throws Exception {
		login();
		// Put as an int before TabHostActivity is opened, because the tabs built on open already
		// carry industry 4.
		PrefsUtil.put("industryid", 4);
		TabHostActivity tabs = open(TabHostActivity.class, new Intent());
		// Tabs are found by the tags 1, 2 and 3. The home tab carries the extra as industryId and
		// the orders tab as industryid, each holding 4.
		Intent home = shadowOf(shadowOf(tabs.tabHost).getSpecByTag("1")).getContentAsIntent();
		assertEquals(CarWashActivity.class.getName(), home.getComponent().getClassName());
		assertEquals(4, home.getIntExtra("industryId", 0));
		Intent orders = shadowOf(shadowOf(tabs.tabHost).getSpecByTag("2")).getContentAsIntent();
		assertEquals(CarOrderActivity.class.getName(), orders.getComponent().getClassName());
		assertEquals(4, orders.getIntExtra("industryid", 0));
		assertEquals(IndustryMyActivity.class.getName(),
				shadowOf(shadowOf(tabs.tabHost).getSpecByTag("3")).getContentAsIntent().getComponent().getClassName());
		// Opening the home tab's own Intent on its own must still load the car wash page text.
		waitForText(open(CarWashActivity.class, home), "洗车：适宜");
	}
}
