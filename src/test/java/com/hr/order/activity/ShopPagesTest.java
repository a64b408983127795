/*
 * Tests the screens a shop page leads to: the intro with its favourite star, the activity tiles,
 * the promotions list and the special services. The intro is always reached the way a user reaches
 * it, through shop 1's page, and the favourite state is checked in the fake server's shopfavorites
 * and by reopening the intro. The other screens are opened directly with a shopid or with
 * hand-built ItemHD data, and their rows are tapped through tapRow.
 */
package com.hr.order.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.hr.entity.ItemHD;
import com.jalmevex.huaibei.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/** Shop intro with its favourite star, shop activities and special services. */
public class ShopPagesTest extends ShopTestBase {

	/** The intro screen as the shop page's intro item opens it. */
	static ShopIntroActivity openIntro() throws Exception {
		// The intro tile starts its screen only after a delay, so the main looper is moved one
		// second on before nextScreen reads the started intent.
		ShopsActivity shop = ShopsTest.openShop("1");
		shop.findViewById(R.id.jianjie).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return open(ShopIntroActivity.class, nextScreen(shop));
	}

	@Test
	public void introShowsTheShopAndTheStarKeepsTheFavourite() throws Exception {
		login();
		ShopIntroActivity intro = openIntro();
		String shown = text(intro.getWindow().getDecorView());
		assertTrue(shown.contains("老街火锅"));
		assertTrue(shown.contains("10:00-22:00"));
		assertTrue(shown.contains("0561-3000001"));
		assertTrue(shown.contains("三十年老店"));

		intro.findViewById(R.id.myfavorite).performClick();
		waitForToast("收藏成功");
		// The star saves shop 1 under user 1; a freshly opened intro reports favorited, so the
		// state comes back from the server, not from the first screen.
		assertEquals("1", server.Server.filter(state("shopfavorites"), "userid", "1").getJSONObject(0).getString("id"));
		assertTrue(openIntro().favorited);

		// A second click on the same star removes the favourite, leaving no entry for the user.
		intro.findViewById(R.id.myfavorite).performClick();
		waitForToast("取消收藏");
		assertEquals(0, server.Server.filter(state("shopfavorites"), "userid", "1").length());
	}

	@Test
	public void starNeedsALogin() throws Exception {
		ShopIntroActivity intro = openIntro();
		// For a guest the star opens the login screen and finishes the intro.
		Intent login = clickTo(intro, R.id.myfavorite);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertTrue(intro.isFinishing());
	}

	@Test
	public void addressOpensTheMapAndPhoneCalls() throws Exception {
		ShopIntroActivity intro = openIntro();
		assertEquals(MapSingleShopActivity.class.getName(), clickTo(intro, R.id.mTvAddress).getComponent().getClassName());
		intro.findViewById(R.id.mTvPhone).performClick();
		// The phone number asks for confirmation first; its yes button starts the tel intent.
		ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
		assertEquals("tel:0561-3000001", nextScreen(intro).getDataString());
	}

	@Test
	public void activityTilesOpenTheirPages() throws Exception {
		// The tiles come from ItemHD objects built from JSON and passed as the "data" extra; the
		// hub shows their titles.
		ArrayList<ItemHD> items = new ArrayList<ItemHD>();
		items.add(new ItemHD(new JSONObject("{\"id\":\"7\",\"title\":\"店庆\"}")));
		items.add(new ItemHD(new JSONObject("{\"id\":\"8\",\"title\":\"停车\"}")));
		ShopHuoDongActivity hub = open(ShopHuoDongActivity.class,
				new Intent().putExtra("titlename", "门店活动").putExtra("shopid", "1").putExtra("data", items));
		assertTrue(text(hub.getWindow().getDecorView()).contains("店庆"));
		Intent promo = clickTo(hub, R.id.huodong);
		assertEquals(LoadHtml5Activity.class.getName(), promo.getComponent().getClassName());
		assertEquals("优惠活动", promo.getStringExtra("titlename"));
		assertEquals("微信关注", clickTo(hub, R.id.weixin).getStringExtra("titlename"));
	}

	@Test
	public void shopPromotionsListAndOpenTheirDetail() throws Exception {
		ShopsNoWifiHuodongActivity list = open(ShopsNoWifiHuodongActivity.class, new Intent().putExtra("shopid", "1"));
		waitForRows(list, R.id.list_shops_nowifi, "满100减20");
		// Position 1 as tapRow counts it, headers included.
		tapRow(list, R.id.list_shops_nowifi, 1);
		HuodongDetailsActivity detail = open(HuodongDetailsActivity.class, nextScreen(list));
		assertTrue(text(detail.getWindow().getDecorView()).contains("满100减20"));
	}

	@Test
	public void specialServicesListAndOpenTheirDetail() throws Exception {
		ShopSpecialServiceActivity list = open(ShopSpecialServiceActivity.class, new Intent().putExtra("shopid", "1"));
		waitForRows(list, R.id.mGv, "免费停车");
		tapRow(list, R.id.mGv, 0);
		ShopSpecialServiceDetailsActivity detail = open(ShopSpecialServiceDetailsActivity.class, nextScreen(list));
		assertTrue(text(detail.getWindow().getDecorView()).contains("到店消费停车两小时免费"));
	}

	@Test
	public void shopWithoutServicesSaysSo() throws Exception {
		// Shop 2 has no special services, so the empty toast appears.
		open(ShopSpecialServiceActivity.class, new Intent().putExtra("shopid", "2"));
		waitForToast("暂无数据哦！");
	}
}
