package com.hr.order.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;

import com.jalmevex.huaibei.R;

import org.junit.Test;

/** All categories (AllSortActivity), topic (SubjectActivity) and the linked lists. */
public class BrowseTest extends ShopTestBase {

	@Test
	public void subCategoryOpensNearbyWithThatFilter() throws Exception {
		inCity();
		AllSortActivity sorts = open(AllSortActivity.class, new Intent());
		waitForRows(sorts, R.id.list, "休闲娱乐");
		ListView list = (ListView) sorts.findViewById(R.id.list);
		GridView grid = (GridView) list.getAdapter().getView(0, null, list).findViewById(R.id.gridView1);
		grid.getAdapter().getView(1, null, grid).findViewById(R.id.tv).performClick();
		Intent nearby = nextScreen(sorts);
		assertEquals("1", nearby.getStringExtra("sort2parentid"));
		NearbyActivity n = open(NearbyActivity.class, nearby);
		waitForRows(n, R.id.group, "云联科技");
		assertFalse(rows((AbsListView) n.findViewById(R.id.group)).contains("老街火锅"));
		assertTrue(com.hr.util.PrefsUtil.getString("shoptype", "").contains("快餐小吃"));
	}

	@Test
	public void topicListsItsGroupBuys() throws Exception {
		SubjectActivity topic = open(SubjectActivity.class, new Intent().putExtra("topicid", 1)
				.putExtra("showpic", "http://api.cloud.citylink.example/img/topic1.jpg"));
		waitForRows(topic, R.id.list, "烫发套餐");
		assertTrue(rows((AbsListView) topic.findViewById(R.id.list)).contains("双人火锅套餐"));
		tapRow(topic, R.id.list, 3);
		Intent detail = nextScreen(topic);
		assertEquals(GroupBuyDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("3", detail.getStringExtra("buyId"));
		assertEquals("2", detail.getStringExtra("shopid"));
	}

	@Test
	public void linkedProductListOpensEveryProduct() throws Exception {
		LianJieShopsListActivity products = open(LianJieShopsListActivity.class,
				new Intent().putExtra("shopid", "1").putExtra("prodecttype", "2"));
		waitForRows(products, R.id.shops_list, "酸梅汤");
		assertFalse(rows((AbsListView) products.findViewById(R.id.shops_list)).contains("麻辣牛油锅"));
		tapRow(products, R.id.shops_list, 1);
		assertEquals("2", nextScreen(products).getStringExtra("productid"));
	}

	@Test
	public void linkedGroupBuyListOpensTheGroupBuy() throws Exception {
		inCity();
		LianjieGroupListActivity buys = open(LianjieGroupListActivity.class,
				new Intent().putExtra("shopid", "1").putExtra("shoptypeid", "-1"));
		waitForRows(buys, R.id.group, "单人午市套餐");
		assertFalse(rows((AbsListView) buys.findViewById(R.id.group)).contains("烫发套餐"));
		tapRow(buys, R.id.group, 1);
		Intent detail = nextScreen(buys);
		assertEquals(GroupBuyDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("1", detail.getStringExtra("buyId"));
	}

	@Test
	public void linkedShopListOpensTheShop() throws Exception {
		inCity();
		LianjieShopListActivity shops = open(LianjieShopListActivity.class,
				new Intent().putExtra("shoptypeid", "3").putExtra("secondsortid", "").putExtra("shopid", "0"));
		waitForRows(shops, R.id.group, "丝语美发");
		tapRow(shops, R.id.group, 1);
		Intent shop = nextScreen(shops);
		assertEquals(ShopsActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals("2", shop.getStringExtra("shopid"));
	}

	@Test
	public void emptyLinkedShopListSaysSo() throws Exception {
		inCity();
		open(LianjieShopListActivity.class, new Intent().putExtra("shoptypeid", "2"));
		waitForToast("该城市暂无数据！");
	}
}
