/*
 * Tests the company pages reached from shop 4: the intro with its map, call and favourite actions,
 * the news list and article, and the department list and detail. Lists are opened with the
 * "titlename" and "shopid" extras they read, and each tapped row must pass its id on to the detail
 * screen. A company without news reports that with a toast.
 */
package com.hr.order.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.jalmevex.huaibei.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Enterprise pages: intro, news and departments. */
public class CompanyTest extends ShopTestBase {

	@Test
	public void introCallsMapsAndKeepsTheFavourite() throws Exception {
		login();
		ShopsActivity shop = ShopsTest.openShop("4");
		// clickTo clicks the view and returns the intent it started, here the intro of shop 4.
		CompanyIntroductionActivity intro = open(CompanyIntroductionActivity.class, clickTo(shop, R.id.new_huodong));
		String shown = text(intro.getWindow().getDecorView());
		assertTrue(shown.contains("企业简介"));
		assertTrue(shown.contains("淮北市相山区人民路8号"));
		assertTrue(shown.contains("本地软件企业"));
		assertEquals(MapSingleShopActivity.class.getName(), clickTo(intro, R.id.linmap).getComponent().getClassName());
		intro.findViewById(R.id.lintel).performClick();
		// Calling goes through a confirmation dialog; only its yes button starts the tel: intent.
		ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
		assertEquals("tel:0561-3000004", nextScreen(intro).getDataString());
		intro.findViewById(R.id.myfavorite).performClick();
		waitForToast("收藏成功");
		// Favourites of all users share one list, so it is filtered to user 1 before reading the
		// stored shop id.
		assertEquals("4", server.Server.filter(state("shopfavorites"), "userid", "1").getJSONObject(0).getString("id"));
	}

	@Test
	public void newsListOpensTheArticle() throws Exception {
		CompanyNewsActivity news = open(CompanyNewsActivity.class, new Intent().putExtra("titlename", "企业新闻").putExtra("shopid", "4"));
		waitForRows(news, R.id.listView, "云联科技乔迁新址");
		tapRow(news, R.id.listView, 1);
		Intent article = nextScreen(news);
		// Row 1 opens article id "1".
		assertEquals("1", article.getStringExtra("id"));
		CompanyNewsDetailActivity detail = open(CompanyNewsDetailActivity.class, article);
		waitForText(detail, "云联科技乔迁新址");
		assertTrue(text(detail.getWindow().getDecorView()).contains("2024-03-01"));
		// The article body is loaded into the WebView as HTML data, so the shadow's last
		// loadDataWithBaseURL call holds its text.
		assertTrue(shadowOf((WebView) detail.findViewById(R.id.webView1)).getLastLoadDataWithBaseURL().data.contains("人民路8号"));
	}

	@Test
	public void departmentListOpensTheDepartment() throws Exception {
		ComPanyDepartmentActivity deps = open(ComPanyDepartmentActivity.class, new Intent().putExtra("titlename", "部门").putExtra("shopid", "4"));
		waitForRows(deps, R.id.listView, "客服部");
		tapRow(deps, R.id.listView, 1);
		Intent one = nextScreen(deps);
		// Row 1 opens department id "1".
		assertEquals("1", one.getStringExtra("id"));
		ComPanyDepartmentDetailActivity detail = open(ComPanyDepartmentDetailActivity.class, one);
		waitForText(detail, "受理产品咨询");
		assertTrue(text(detail.getWindow().getDecorView()).contains("0561-3000041"));
		// Tapping the department's address opens the single-shop map.
		assertEquals(MapSingleShopActivity.class.getName(), clickTo(detail, R.id.adr).getComponent().getClassName());
	}

	@Test
	public void companyWithoutNewsSaysSo() throws Exception {
		open(CompanyNewsActivity.class, new Intent().putExtra("titlename", "企业新闻").putExtra("shopid", "1"));
		// Shop 1 has no news, so the list shows its no-data toast.
		waitForToast("当前没有数据");
	}
}
