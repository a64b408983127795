/*
 * Checks shop 2's product list: the default order, re-sorting from the sort popup, filtering from
 * the category side menu, and the detail intent for a row. products() opens the list and waits
 * first for the rows and then for the categories, which load in that order, so later steps can
 * rely on the side menu.
 */
package com.hr.order.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.ListView;

import com.jalmevex.huaibei.R;

import org.junit.Test;
import java.util.concurrent.Callable;

import server.Server;

/** Product list of a shop (ShopsListActivity): sort tabs, category side menu, product detail. */
public class ShopsListTest extends ShopTestBase {

	/** Shop 2's product list from its 商品 tile. */
	static ShopsListActivity products() throws Exception {
		final Intent open = clickTo(ShopsTest.openShop("2"), R.id.order);
		// The list's product request is made at startup, so opening it is wrapped in
		// offTheMainThread with that route.
		final ShopsListActivity list = offTheMainThread(Server.API + "productCateGroy_getProductListByCatid",
				() -> open(ShopsListActivity.class, open));
		waitForRows(list, R.id.shops_list, "洗发水");
		// the categories are asked for once the products are shown
		waitFor(() -> ((ListView) list.slidingMenu.getMenu().findViewById(R.id.listmenu)).getCount() > 0);
		return list;
	}

	@Test
	public void sortsFiltersByCategoryAndOpensTheProduct() throws Exception {
		ShopsListActivity list = products();
		assertEquals("商品", shown(list, R.id.title_name));
		// In the default order, 洗剪吹 comes before 护发精油, which comes before 洗发水.
		assertTrue(rows(list.listView).indexOf("洗剪吹") < rows(list.listView).indexOf("护发精油"));
		assertTrue(rows(list.listView).indexOf("护发精油") < rows(list.listView).indexOf("洗发水"));

		list.findViewById(R.id.sort_quyu).performClick();
		ListView sorts = (ListView) list.popupWindow.getContentView();
		// Sort position 2 is the price order named by the label checked below, and it puts the
		// shampoo before the oil.
		sorts.performItemClick(null, 2, 2);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rows(list.listView).contains("护发精油") && rows(list.listView).indexOf("洗发水") < rows(list.listView).indexOf("护发精油");
			}
		});
		assertEquals("价格由低到高", list.sortText.getText().toString());

		list.findViewById(R.id.list_type_text).performClick();
		ListView menu = (ListView) list.slidingMenu.getMenu().findViewById(R.id.listmenu);
		// Category position 1 holds the oil and the shampoo but not 洗剪吹.
		menu.performItemClick(null, 1, 1);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !rows(list.listView).contains("洗剪吹") && rows(list.listView).contains("洗发水") && rows(list.listView).contains("护发精油");
			}
		});

		// After filtering, row 2 opens product 7.
		tapRow(list, R.id.shops_list, 2);
		Intent detail = nextScreen(list);
		assertEquals(NewShopDetailAcitivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("7", detail.getStringExtra("productid"));
	}

	@Test
	public void emptyCategorySaysSo() throws Exception {
		// Shop 4 has no products, so only the toast shows and the title keeps its default.
		ShopsListActivity list = open(ShopsListActivity.class, new Intent().putExtra("shopid", "4"));
		waitForToast("没有相关商品！");
		assertEquals("商品列表", shown(list, R.id.title_name));
		// with no categories the title asks for them again, off the main thread
		offTheMainThread(Server.API + "productCateGroy_porductCategoryList", () -> list.findViewById(R.id.list_type_text).performClick());
	}
}
