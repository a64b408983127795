/*
 * Tests the favourite lists: the shop favourites screen, and the tabbed screen covering group
 * buys, shops, products and tailor services. Favourites are seeded straight into the server's data
 * with keep() or made through the app, then read back through the lists. Without a login the shop
 * list must stay empty once loading ends.
 */
package com.hr.order.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.AbsListView;

import com.devsmart.android.ui.HorizontalListView;
import com.jalmevex.huaibei.R;

import org.json.JSONObject;
import org.junit.Test;
import java.util.concurrent.Callable;

/** Favourites: the shop list (MyFavoriteActivity) and the tabbed one (MyShouCangActivity). */
public class FavoritesTest extends ShopTestBase {

	/**
	 * Appends a favourite for user "1" straight into the server's data, without going through the
	 * app.
	 */
	static void keep(String list, String id) throws Exception {
		server.Server.data().getJSONArray(list).put(new JSONObject().put("userid", "1").put("id", id));
	}

	@Test
	public void favouriteShopIsListedAndOpens() throws Exception {
		login();
		// The intro's favourite button stores the shop; the list then shows it and row 1 opens
		// shop "1".
		ShopPagesTest.openIntro().findViewById(R.id.myfavorite).performClick();
		waitForToast("收藏成功");
		MyFavoriteActivity favs = open(MyFavoriteActivity.class, new Intent());
		waitForRows(favs, R.id.list_my_favorite, "老街火锅");
		tapRow(favs, R.id.list_my_favorite, 1);
		assertEquals("1", nextScreen(favs).getStringExtra("shopid"));
	}

	@Test
	public void withoutALoginTheListStaysEmpty() throws Exception {
		MyFavoriteActivity favs = open(MyFavoriteActivity.class, new Intent());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Done when the loading layout is no longer VISIBLE, whichever state it ends in;
				// then the list must not hold the shop.
				return favs.findViewById(R.id.theme_loading_layout).getVisibility() != android.view.View.VISIBLE;
			}
		});
		assertFalse(rows((AbsListView) favs.findViewById(R.id.list_my_favorite)).contains("老街"));
	}

	@Test
	public void tabsListGroupBuysShopsProductsAndTailorServices() throws Exception {
		login();
		// The three lists are emptied first so only this test's favourites show: group buy 3 and
		// shop 2 through keep(), product 2 through the app.
		server.Server.data().put("groupbuyfavorites", new org.json.JSONArray());
		server.Server.data().put("productfavorites", new org.json.JSONArray());
		server.Server.data().put("shopfavorites", new org.json.JSONArray());
		keep("groupbuyfavorites", "3");
		keep("shopfavorites", "2");
		NewShopDetailAcitivity product = open(NewShopDetailAcitivity.class,
				new Intent().putExtra("productid", "2").putExtra("shopid", "1"));
		product.findViewById(R.id.shoucang_layout).performClick();
		waitForText(product, "已收藏");
		MyShouCangActivity favs = open(MyShouCangActivity.class, new Intent());
		waitForRows(favs, R.id.lv_income, "烫发套餐");
		HorizontalListView tabs = (HorizontalListView) favs.findViewById(R.id.hlistview);

		// Tab positions: 0 is group buys (shown first), 1 shops, 2 products, 3 tailor services;
		// each click reloads the same list view.
		tabs.performItemClick(null, 1, 1);
		waitForRows(favs, R.id.lv_income, "丝语美发");
		tapRow(favs, R.id.lv_income, 1);
		assertEquals(ShopsActivity.class.getName(), nextScreen(favs).getComponent().getClassName());

		tabs.performItemClick(null, 2, 2);
		waitForRows(favs, R.id.lv_income, "酸梅汤");
		tapRow(favs, R.id.lv_income, 1);
		// Row 1 of the product tab opens product 2, the one kept on the product screen.
		assertEquals("2", nextScreen(favs).getStringExtra("productid"));

		tabs.performItemClick(null, 3, 3);
		waitForRows(favs, R.id.lv_income, "美甲");
	}
}
