/*
 * Robolectric tests of NearbyActivity's shop list. The screen opens with a city and a fixed
 * position in prefs, then the tests drive its dropdown popups for distance, category and area and
 * check the order and contents of the shop rows. All the dropdowns share one popupWindow field
 * that is replaced on each click, so popupList closes any open popup before opening the next. The
 * other tests check that the scan result and the map button pass the shop id and the category on
 * in their intents.
 */
package com.hr.order.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.jalmevex.huaibei.R;

import org.junit.Test;
import java.util.concurrent.Callable;

/** Nearby shops (NearbyActivity): category, area and sort filters; map, scan and shop. */
public class NearbyTest extends ShopTestBase {

	static String shops(NearbyActivity n) {
		// Joins the rows' text into one string, so that the order of two shops can be compared
		// with indexOf.
		return rows((AbsListView) n.findViewById(R.id.group));
	}

	static NearbyActivity openNearby() throws Exception {
		inCity();
		// Latitude and longitude are stored before the screen opens, so the first load already has
		// a position.
		com.hr.util.PrefsUtil.put("lat", "33.951");
		com.hr.util.PrefsUtil.put("lon", "116.801");
		NearbyActivity n = open(NearbyActivity.class, new Intent().putExtra("titlename", "商家"));
		waitForRows(n, R.id.group, "云联科技");
		return n;
	}

	/** Taps outside any open dropdown, then opens the one given and returns its list of that level. */
	static ListView popupList(NearbyActivity n, int dropdown, int level) {
		// Dismissing first means getContentView below belongs to the popup this click opened, not
		// to one left from an earlier click.
		if (n.popupWindow != null && n.popupWindow.isShowing()) {
			n.popupWindow.dismiss();
		}
		n.findViewById(dropdown).performClick();
		return (ListView) n.popupWindow.getContentView().findViewById(level);
	}

	@Test
	public void filtersByCategoryAreaAndSortThenOpensTheShop() throws Exception {
		NearbyActivity n = openNearby();
		// In the default order, 老街火锅 comes before 云联科技.
		assertTrue(shops(n).indexOf("老街火锅") < shops(n).indexOf("云联科技"));

		n.findViewById(R.id.juli).performClick();
		// The distance dropdown fills popupListView; its item 1 puts 云联科技 ahead of 老街火锅.
		n.popupListView.performItemClick(null, 1, 1);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shops(n).indexOf("云联科技") < shops(n).indexOf("老街火锅");
			}
		});

		// Item 1 of the category dropdown's second level narrows the list so that 老街火锅 drops out.
		popupList(n, R.id.allsort, R.id.list2).performItemClick(null, 1, 1);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !shops(n).contains("老街火锅");
			}
		});

		// Item 2 of the first level switches the category, which the category label then shows as
		// 丽人.
		popupList(n, R.id.allsort, R.id.list1).performItemClick(null, 2, 2);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shops(n).contains("丝语美发");
			}
		});
		assertEquals("丽人", n.categoryText.getText().toString());

		// Area item 1 has no shops, so only the empty-city toast appears.
		popupList(n, R.id.allshi, R.id.list1).performItemClick(null, 1, 1);
		waitForToast("该城市暂无数据！");
		// Area item 2 opens a second level, whose first entry selects 杜集区 and brings 丽人's shop
		// back.
		popupList(n, R.id.allshi, R.id.list1).performItemClick(null, 2, 2);
		((ListView) n.popupWindow.getContentView().findViewById(R.id.list2)).performItemClick(null, 0, 0);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shops(n).contains("丝语美发");
			}
		});
		assertEquals("杜集区", n.cityText.getText().toString());

		tapRow(n, R.id.group, 1);
		Intent shop = nextScreen(n);
		assertEquals(ShopsActivity.class.getName(), shop.getComponent().getClassName());
		// Row 1 is the shop with id 2, which is passed on as a string extra.
		assertEquals("2", shop.getStringExtra("shopid"));
	}

	@Test
	public void scannedShopCodeOpensTheShop() throws Exception {
		NearbyActivity n = openNearby();
		Intent scan = clickTo(n, R.id.er_weima);
		assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
		// The scanner answers with a shop link, and the id 4 is taken from the last path segment
		// of that text.
		shadowOf(n).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "http://cloud.citylink.example/shop/4"));
		Intent shop = nextScreen(n);
		assertEquals(ShopsActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals("4", shop.getStringExtra("shopid"));
	}

	@Test
	public void mapButtonPassesTheFilters() throws Exception {
		NearbyActivity n = openNearby();
		Intent map = clickTo(n, R.id.gohome_btn);
		assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
		// The map is handed the current category filter as shoptypeid "1".
		assertEquals("1", map.getStringExtra("shoptypeid"));
	}
}
