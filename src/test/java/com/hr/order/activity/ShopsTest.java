/*
 * Tests the shop home: each tile opens its screen, the slider and ad banner react to taps and
 * swipes, the call button dials the shop, and closed modules refuse. Shops are opened through
 * openShop, which waits until the shop has loaded. Gestures are built from raw MotionEvents, so
 * the slider sees real touches. Server side effects such as ad stats and call clicks are read from
 * the fake server's data.
 */
package com.hr.order.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.jalmevex.huaibei.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Shop home (ShopsActivity): tiles, slider, ad banner and call button. */
public class ShopsTest extends ShopTestBase {

	/**
	 * The shop counts as ready only when its entity has loaded and its bottom bar is on screen;
	 * before both, the tiles and slider may not be in place.
	 */
	static ShopsActivity openShop(String shopId) throws Exception {
		inCity();
		ShopsActivity shop = open(ShopsActivity.class, new Intent().putExtra("shopid", shopId));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shop.shopEntity != null && shop.findViewById(R.id.shop_bottom) != null;
			}
		});
		return shop;
	}

	static void tap(View view) {
		// A press and a release at the same point 50 ms apart, so the view sees a single tap, not
		// a move.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
	}

	/** Swipes the banner to the next picture (or, back, to the previous one). */
	static void swipe(View view, boolean back) {
		long t = SystemClock.uptimeMillis();
		// Forward goes from x 400 to 10 and back from 10 to 400; the move through the midpoint
		// before the release over 20 ms makes it a swipe.
		float from = back ? 10 : 400, to = back ? 400 : 10;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (from + to) / 2, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to, 10, 0));
	}

	@Test
	public void tilesOpenTheirScreens() throws Exception {
		ShopsActivity shop = openShop("1");
		assertTrue(text(shop.getWindow().getDecorView()).contains("老街火锅"));
		Intent groupBuy = clickTo(shop, R.id.new_huodong);
		assertEquals(ShopGroupBuyActivity.class.getName(), groupBuy.getComponent().getClassName());
		assertEquals("1", groupBuy.getStringExtra("shopid"));
		assertEquals(ShopOrderActivity.class.getName(), clickTo(shop, R.id.order).getComponent().getClassName());
		assertEquals(ShopPayActivity.class.getName(), clickTo(shop, R.id.pay_order).getComponent().getClassName());
		assertEquals(LoadHtml5Activity.class.getName(), clickTo(shop, R.id.guaguaka).getComponent().getClassName());
		Intent reviews = clickTo(shop, R.id.pinjia);
		assertEquals(ConmentListActivity.class.getName(), reviews.getComponent().getClassName());
		assertEquals("1", reviews.getStringExtra("producttype"));
		assertTrue(clickTo(shop, R.id.wechat).getBooleanExtra("iswechat", false));
		assertEquals(ShopSpecialServiceActivity.class.getName(), clickTo(shop, R.id.tesetv).getComponent().getClassName());
		shop.findViewById(R.id.jianjie).performClick();
		// The intro tile starts its screen after a delay, so the looper is moved one second on
		// first.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent intro = nextScreen(shop);
		assertEquals(ShopIntroActivity.class.getName(), intro.getComponent().getClassName());
		shop.findViewById(R.id.youhuiquan).performClick();
		waitForToast("已添加该店的桌面快捷方式！");
	}

	@Test
	public void sliderTapsOpenTheGroupBuyAndTheDishesOfACategory() throws Exception {
		ShopsActivity shop = openShop("1");
		// The first slider picture is a group buy; after a forward swipe, the second picture is a
		// dish category whose screen lists only its own dishes.
		tap(shop.findViewById(R.id.viewFlipper));
		Intent detail = nextScreen(shop);
		assertEquals(GroupBuyDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("1", detail.getStringExtra("buyId"));
		swipe(shop.findViewById(R.id.viewFlipper), false);
		tap(shop.findViewById(R.id.viewFlipper));
		ShopOrderActivity drinks = open(ShopOrderActivity.class, nextScreen(shop));
		waitForRows(drinks, R.id.list_order, "酸梅汤");
		assertFalse(rows((android.widget.AbsListView) drinks.findViewById(R.id.list_order)).contains("麻辣牛油锅"));
	}

	@Test
	public void adBannerTapIsCountedAndOpensTheAd() throws Exception {
		ShopsActivity shop = openShop("2");
		tap(shop.findViewById(R.id.viewFlipper));
		Intent ad = nextScreen(shop);
		// Shop 2's slider is an ad banner; the tap opens its page and leaves stat records with
		// both opertype "1" and "2".
		assertEquals("http://api.cloud.citylink.example/ad/hair.html", ad.getStringExtra("url"));
		String stats = server.Server.data().getJSONArray("adstats").toString();
		assertTrue(stats.contains("\"opertype\":\"1\""));
		assertTrue(stats.contains("\"opertype\":\"2\""));
	}

	@Test
	public void callButtonDialsTheShop() throws Exception {
		ShopsActivity shop = openShop("1");
		// On the shop home this id is the call button; it asks for confirmation before dialing.
		shop.findViewById(R.id.myfavorite).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.yes).performClick();
		Intent call = nextScreen(shop);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:0561-3000001", call.getDataString());
		// The click record is sent asynchronously, so the test waits until the clicks array
		// exists.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return server.Server.data().optJSONArray("clicks") != null;
			}
		});
		assertEquals("1", server.Server.data().getJSONArray("clicks").getJSONObject(0).getString("shopid"));
	}

	@Test
	public void enterpriseTilesOpenIntroNewsAndDepartments() throws Exception {
		// Shop 4 shows enterprise tiles on the same ids, so the group-buy tile opens the company
		// intro here.
		ShopsActivity shop = openShop("4");
		Intent intro = clickTo(shop, R.id.new_huodong);
		assertEquals(CompanyIntroductionActivity.class.getName(), intro.getComponent().getClassName());
		assertEquals(CompanyNewsActivity.class.getName(), clickTo(shop, R.id.news).getComponent().getClassName());
		Intent departments = clickTo(shop, R.id.department);
		assertEquals(ComPanyDepartmentActivity.class.getName(), departments.getComponent().getClassName());
		assertEquals("部门", departments.getStringExtra("titlename"));
		// the slider's own "play" icon comes first in the screen, so the tile is found in the tile group
		((View) shop.findViewById(R.id.department).getParent()).findViewById(R.id.play).performClick();
		assertEquals("http://api.cloud.citylink.example/site/4.html", nextScreen(shop).getStringExtra("url"));
	}

	@Test
	public void aClosedModuleSaysSoAndTheProductsTileOpensTheList() throws Exception {
		ShopsActivity shop = openShop("2");
		// Shop 2 has no WeChat module, so the tap only shows a toast and starts nothing.
		shop.findViewById(R.id.wechat).performClick();
		assertEquals("商户暂未开通", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(shop).getNextStartedActivity());
		assertEquals(ShopsListActivity.class.getName(), clickTo(shop, R.id.order).getComponent().getClassName());
	}
}
