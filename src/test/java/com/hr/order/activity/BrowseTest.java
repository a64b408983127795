/*
 * Robolectric tests for browsing shops: the all-categories screen, a topic's group buys, and the
 * linked product, group-buy and shop lists reached from a shop's slider or the home banner. A test
 * opens a screen, waits for its rows, taps a row, then checks the next Intent's class and extras.
 * It relies on helpers from ShopTestBase, HomeTest and ShopsTest. Linked lists are opened through
 * offTheMainThread with the endpoint they call, and route swaps are undone in finally.
 */
package com.hr.order.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;

import com.jalmevex.huaibei.R;

import org.junit.Test;

import server.Server;

/** All categories (AllSortActivity), topic (SubjectActivity) and the linked lists. */
public class BrowseTest extends ShopTestBase {

	@Test
	public void subCategoryOpensNearbyWithThatFilter() throws Exception {
		inCity();
		AllSortActivity sorts = open(AllSortActivity.class, new Intent());
		waitForRows(sorts, R.id.list, "休闲娱乐");
		ListView list = (ListView) sorts.findViewById(R.id.list);
		// Category row 0 holds a grid of sub-categories. Building the views by hand reaches its
		// second item, whose tv click opens the nearby screen.
		GridView grid = (GridView) list.getAdapter().getView(0, null, list).findViewById(R.id.gridView1);
		grid.getAdapter().getView(1, null, grid).findViewById(R.id.tv).performClick();
		Intent nearby = nextScreen(sorts);
		// The nearby Intent carries 1 as sort2parentid, the parent of the chosen sub-category.
		assertEquals("1", nearby.getStringExtra("sort2parentid"));
		NearbyActivity n = open(NearbyActivity.class, nearby);
		waitForRows(n, R.id.group, "云联科技");
		// The nearby list must leave out shops outside the filter, and the chosen type must be
		// kept in the shoptype preference.
		assertFalse(rows((AbsListView) n.findViewById(R.id.group)).contains("老街火锅"));
		assertTrue(com.hr.util.PrefsUtil.getString("shoptype", "").contains("快餐小吃"));
	}

	@Test
	public void categoriesThatCannotBeHadEndTheLoading() throws Exception {
		String cats = Server.API + "nearShop_getCats";
		Server.Endpoint answer = route(cats, r -> {
			throw new IllegalStateException("categories down");
		});
		try {
			final AllSortActivity sorts = open(AllSortActivity.class, new Intent());
			// Even when the categories request fails, the loading layout must end up GONE.
			waitFor(() -> sorts.findViewById(R.id.theme_loading_layout).getVisibility() == android.view.View.GONE);
		} finally {
			route(cats, answer);
		}
	}

	@Test
	public void topicListsItsGroupBuys() throws Exception {
		SubjectActivity topic = open(SubjectActivity.class, new Intent().putExtra("topicid", 1)
				.putExtra("showpic", "http://api.cloud.citylink.example/img/topic1.jpg"));
		waitForRows(topic, R.id.list, "烫发套餐");
		assertTrue(rows((AbsListView) topic.findViewById(R.id.list)).contains("双人火锅套餐"));
		// Row 3 of the topic list opens a group buy with buyId "3" of shop "2".
		tapRow(topic, R.id.list, 3);
		Intent detail = nextScreen(topic);
		assertEquals(GroupBuyDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("3", detail.getStringExtra("buyId"));
		assertEquals("2", detail.getStringExtra("shopid"));
	}

	/** The screen (of that class) the home's banner opens, swiped back as often as asked from the first. */
	static Intent fromBanner(int back, Class<?> screen) throws Exception {
		inCity();
		MainActivity main = HomeTest.home();
		// back sets how many swipes come before the tap, so it selects which banner page is
		// tapped.
		for (int i = 0; i < back; i++) {
			ShopsTest.swipe(main.bannerFlipper, true);
		}
		ShopsTest.tap(main.bannerFlipper);
		Intent next = nextScreen(main);
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	@Test
	public void linkedProductListFromTheShopsSliderOpensTheRowsPastTheFirst() throws Exception {
		ShopsActivity shop = ShopsTest.openShop("1");
		// One swipe moves the shop's slider to the page whose tap opens the linked product list.
		ShopsTest.swipe(shop.findViewById(R.id.viewFlipper), true);
		ShopsTest.tap(shop.findViewById(R.id.viewFlipper));
		final Intent list = nextScreen(shop);
		LianJieShopsListActivity products = offTheMainThread(Server.API + "productCateGroy_getProductListByCatid",
				() -> open(LianJieShopsListActivity.class, list));
		waitForRows(products, R.id.shops_list, "酸梅汤");
		assertFalse(rows((AbsListView) products.findViewById(R.id.shops_list)).contains("麻辣牛油锅"));
		// The list shows 酸梅汤 but not 麻辣牛油锅, so it holds only the linked products; row 2 opens
		// product 5.
		tapRow(products, R.id.shops_list, 2);
		assertEquals("5", nextScreen(products).getStringExtra("productid"));
	}

	@Test
	public void aLinkedProductListTheServerRefusesHasNoProducts() throws Exception {
		String products = Server.API + "productCateGroy_getProductListByCatid";
		Server.Endpoint answer = route(products, r -> Server.fail("店铺不存在"));
		try {
			open(LianJieShopsListActivity.class, new Intent().putExtra("shopid", "9"));
			waitForToast("没有相关商品！");
		} finally {
			route(products, answer);
		}
	}

	@Test
	public void linkedGroupBuyListFromTheHomeBannerOpensTheGroupBuy() throws Exception {
		final Intent list = fromBanner(1, LianjieGroupListActivity.class);
		LianjieGroupListActivity buys = offTheMainThread(Server.API + "teambuylist", () -> open(LianjieGroupListActivity.class, list));
		waitForRows(buys, R.id.group, "单人午市套餐");
		assertFalse(rows((AbsListView) buys.findViewById(R.id.group)).contains("烫发套餐"));
		// row 0 is the pull header and row 1 the banner; row 2 is the first group buy
		assertEquals(2, buys.listView.getHeaderViewsCount());
		tapRow(buys, R.id.group, 2);
		Intent detail = nextScreen(buys);
		assertEquals(GroupBuyDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("1", detail.getStringExtra("buyId"));
	}

	@Test
	public void linkedShopListFromTheHomeBannerOpensTheShop() throws Exception {
		final Intent list = fromBanner(2, LianjieShopListActivity.class);
		LianjieShopListActivity shops = offTheMainThread(Server.API + "nearShop_myNearShopInit", () -> open(LianjieShopListActivity.class, list));
		waitForRows(shops, R.id.group, "丝语美发");
		// Row 1 opens the shop with id "2".
		tapRow(shops, R.id.group, 1);
		Intent shop = nextScreen(shops);
		assertEquals(ShopsActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals("2", shop.getStringExtra("shopid"));
	}

	@Test
	public void emptyLinkedShopListSaysSo() throws Exception {
		inCity();
		open(LianjieShopListActivity.class, new Intent().putExtra("shoptypeid", "2"));
		// A shop type with no shops in the city must toast 该城市暂无数据！.
		waitForToast("该城市暂无数据！");
	}
}
