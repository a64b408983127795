package com.hr.order.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.ListView;

import com.jalmevex.huaibei.R;

import org.junit.Test;
import java.util.concurrent.Callable;

/** Product list of a shop (ShopsListActivity): sort tabs, category side menu, product detail. */
public class ShopsListTest extends ShopTestBase {

	@Test
	public void sortsFiltersByCategoryAndOpensTheProduct() throws Exception {
		ShopsListActivity list = open(ShopsListActivity.class,
				new Intent().putExtra("titleName", "商品").putExtra("shopid", "1"));
		waitForRows(list, R.id.shops_list, "酸梅汤");
		assertTrue(rows(list.listView).indexOf("麻辣牛油锅") < rows(list.listView).indexOf("酸梅汤"));

		list.findViewById(R.id.sort_quyu).performClick();
		ListView sorts = (ListView) list.popupWindow.getContentView();
		sorts.performItemClick(null, 2, 2);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rows(list.listView).contains("麻辣牛油锅") && rows(list.listView).indexOf("酸梅汤") < rows(list.listView).indexOf("麻辣牛油锅");
			}
		});
		assertEquals("价格由低到高", list.sortText.getText().toString());

		list.findViewById(R.id.list_type_text).performClick();
		ListView menu = (ListView) list.slidingMenu.getMenu().findViewById(R.id.listmenu);
		menu.performItemClick(null, 0, 0);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !rows(list.listView).contains("酸梅汤") && rows(list.listView).contains("麻辣牛油锅");
			}
		});

		tapRow(list, R.id.shops_list, 2);
		Intent detail = nextScreen(list);
		assertEquals(NewShopDetailAcitivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("1", detail.getStringExtra("productid"));
	}

	@Test
	public void emptyCategorySaysSo() throws Exception {
		ShopsListActivity list = open(ShopsListActivity.class, new Intent().putExtra("shopid", "4"));
		waitForToast("没有相关商品！");
		assertEquals("商品列表", ((android.widget.TextView) list.findViewById(R.id.title_name)).getText().toString());
	}
}
