/*
 * Drives the home screen, MainActivity, through its feed, banners, category grid, area popup and
 * city pick, and checks each against the seeded server data. Before every test, cityPicked puts
 * the picked city into PrefsUtil. home() then opens the activity and hands it back only once
 * hotBuys holds an item, so no assert runs against an empty feed. The area and city tests change
 * the stored area or city and wait on hotBuys again, because the reloaded feed arrives after the
 * click returns.
 */
package com.hr.order.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.hr.AppTestBase;
import com.hr.activity.local.LocalActivitiesActivity;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The home feed (MainActivity, the first tab), its area switch and its city switch. */
public class HomeTest extends AppTestBase {

	/** The city as the city pick stores it (CityListActivity.saveCityChoice). */
	@Before
	public void cityPicked() {
		// These keys are what MainActivity reads as the chosen place. An empty areaid here is what
		// the area switch test later sees turn into 12.
		PrefsUtil.put("changecity", "淮北");
		PrefsUtil.put("cityid", "1");
		PrefsUtil.put("provinceid", "1");
		PrefsUtil.put("areaid", "");
	}

	/** The home as its tab starts it, once the feed is in. */
	static MainActivity loaded(final MainActivity main) throws Exception {
		// The caller passes an activity that is already open, so a test that holds an
		// ActivityController keeps control of its lifecycle and can still wait for the feed. The
		// wait ends once hotBuys has at least one entry.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return main.hotBuys.size() > 0;
			}
		});
		return main;
	}

	/**
	 * Opens with an empty Intent, as the tab does, and then waits for the feed through loaded.
	 */
	static MainActivity home() throws Exception {
		return loaded(open(MainActivity.class, new Intent()));
	}

	@Test
	public void theHomeShowsTheCitysFeedWithFlippingBannersAndACountdown() throws Exception {
		final MainActivity main = home();
		assertEquals("淮北", main.cityText.getText().toString());
		assertEquals(4, main.bannerFlipper.getChildCount());
		// The first child of ScrollLayoutTest is the first page of categories, and its grid must
		// hold 5 of them.
		assertEquals(5, ((GridView) ((ViewGroup) main.findViewById(R.id.ScrollLayoutTest)).getChildAt(0)).getAdapter().getCount());
		assertEquals(1, ((GridView) main.findViewById(R.id.gridviewsubject)).getAdapter().getCount());
		assertEquals(1, ((GridView) main.findViewById(R.id.gridviewqianggou)).getAdapter().getCount());
		assertEquals("距离结束：", ((TextView) main.findViewById(R.id.tv_juli)).getText().toString());
		// the hot list, most bought first, of the city's shops only, and its "more" row
		assertEquals(5, main.hotBuyAdapter.getCount());
		assertEquals("双人火锅套餐", main.hotBuys.get(0).getTitle());
		assertEquals("烫发套餐", main.hotBuys.get(1).getTitle());
		assertEquals("单人午市套餐", main.hotBuys.get(2).getTitle());
		// The countdown text is read, the main looper's clock is moved on by one second, and the
		// text must then differ. This shows the countdown ticks from posts on the main looper.
		String seconds = main.secondText.getText().toString();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNotEquals(seconds, main.secondText.getText().toString());
		// Checked last: the wait ends once bannerIndex reaches 1, meaning the flipper has moved
		// from the first of its 4 banners to the second.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return main.bannerIndex == 1;
			}
		});
	}

	@Test
	public void aBannerAndACategoryOpenTheirTargets() throws Exception {
		MainActivity main = home();
		long t = SystemClock.uptimeMillis();
		// A DOWN and an UP at the same point, 50 ms apart, count as a tap rather than a swipe. So
		// the flipper opens the current banner's shop, shopid 1, instead of flipping.
		main.bannerFlipper.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		main.bannerFlipper.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
		Intent shop = nextScreen(main);
		assertEquals(ShopsActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals("1", shop.getStringExtra("shopid"));
		GridView page = (GridView) ((ViewGroup) main.findViewById(R.id.ScrollLayoutTest)).getChildAt(0);
		// A null view with position 3 is enough to fire the grid's item listener, and the fourth
		// category leads to LocalActivitiesActivity.
		page.performItemClick(null, 3, 0);
		assertEquals(LocalActivitiesActivity.class.getName(), nextScreen(main).getComponent().getClassName());
	}

	@Test
	public void theAreaSwitchReloadsTheFeedForTheArea() throws Exception {
		final MainActivity main = home();
		// The R.id.city view opens areaPopup. Its grid's adapter is filled after the click, so the
		// test waits for all 4 areas before tapping one.
		main.findViewById(R.id.city).performClick();
		final GridView areas = (GridView) main.areaPopup.getContentView().findViewById(R.id.gridView1);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return areas.getAdapter() != null && areas.getAdapter().getCount() == 4;
			}
		});
		// the location stand-in has no fix
		assertEquals("定位失败", ((TextView) main.areaPopup.getContentView().findViewById(R.id.curcity)).getText().toString());
		// Picking position 2 does four things: it stores the area name in changecity and its id,
		// 12, in areaid; it closes the popup; and it reloads the feed. The reloaded feed has only
		// 2 hot buys and a different first title.
		areas.performItemClick(null, 2, 0);
		assertEquals("杜集区", PrefsUtil.getString("changecity", ""));
		assertEquals("12", PrefsUtil.getString("areaid", ""));
		assertFalse(main.areaPopup.isShowing());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return main.hotBuys.size() == 2 && "烫发套餐".equals(main.hotBuys.get(0).getTitle());
			}
		});
	}

	@Test
	public void theCitySwitchPicksACityAndTheHomeReloadsForIt() throws Exception {
		// Built through a controller rather than open, so this same MainActivity can be stopped
		// and later restarted the way it is when the city list covers it.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
		final MainActivity main = loaded(controller.get());
		main.findViewById(R.id.city).performClick();
		// The popup's change button starts the city list. Its Intent is captured, and the home is
		// paused and stopped before CityListActivity is opened with that Intent.
		main.areaPopup.getContentView().findViewById(R.id.change).performClick();
		Intent pick = nextScreen(main);
		controller.pause().stop();
		CityListActivity cities = open(CityListActivity.class, pick);
		((GridView) cities.headerView.findViewById(R.id.hotcity)).performItemClick(null, 1, 0);
		// Position 1 of the hot-city grid in the list header picks a city and sets result code
		// 200.
		assertEquals(200, shadowOf(cities).getResultCode());
		// The new city is expected to show only after this restart, start and resume; the wait on
		// the first hot buy's title confirms the feed reloaded for it.
		controller.restart().start().resume();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return main.hotBuys.size() > 0 && "欢唱小包".equals(main.hotBuys.get(0).getTitle());
			}
		});
		assertEquals("合肥", main.cityText.getText().toString());
	}
}
