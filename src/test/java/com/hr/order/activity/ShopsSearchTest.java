/*
 * Tests search: a keyword gives shop results, switching to group buys reuses it, and a new search
 * screen lists it as history. Both the history kept in prefs and the extras of the detail intents
 * are checked.
 */
package com.hr.order.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.AbsListView;

import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import org.junit.Test;

/** Search (ShopsSearchActivity): keyword with history, shop or group-buy results. */
public class ShopsSearchTest extends ShopTestBase {

	@Test
	public void findsShopsAndGroupBuysAndKeepsTheKeyword() throws Exception {
		inCity();
		ShopsSearchActivity search = open(ShopsSearchActivity.class, new Intent());
		search.searchInput.setText("火锅");
		search.findViewById(R.id.seach).performClick();
		waitForRows(search, R.id.listdata, "老街火锅");
		assertFalse(rows((AbsListView) search.findViewById(R.id.listdata)).contains("丝语美发"));
		// The keyword is stored in the "searhistoty" pref with a comma after it.
		assertEquals("火锅,", PrefsUtil.getString("searhistoty", ""));
		// Row 1 as tapRow counts it, headers included, is the first result.
		tapRow(search, R.id.listdata, 1);
		assertEquals("1", nextScreen(search).getStringExtra("shopid"));

		// The group switch searches the same keyword again in the same list.
		search.findViewById(R.id.group).performClick();
		waitForRows(search, R.id.listdata, "单人午市套餐");
		tapRow(search, R.id.listdata, 1);
		Intent detail = nextScreen(search);
		assertEquals(GroupBuyDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("1", detail.getStringExtra("buyId"));

		ShopsSearchActivity again = open(ShopsSearchActivity.class, new Intent());
		// A new screen reads the history back from the prefs and lists it.
		assertTrue(rows((AbsListView) again.findViewById(R.id.list)).contains("火锅"));
	}

	@Test
	public void emptyKeywordIsRefused() throws Exception {
		ShopsSearchActivity search = open(ShopsSearchActivity.class, new Intent());
		// An empty keyword is refused before any search.
		search.findViewById(R.id.seach).performClick();
		waitForToast("请输入搜索内容");
	}

	@Test
	public void noMatchSaysSo() throws Exception {
		inCity();
		ShopsSearchActivity search = open(ShopsSearchActivity.class, new Intent());
		search.searchInput.setText("游泳");
		search.findViewById(R.id.seach).performClick();
		waitForToast("无搜索内容");
	}
}
