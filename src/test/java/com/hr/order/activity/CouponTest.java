/*
 * Tests the coupon screens against the test server's data: valid coupons with a count of those
 * about to expire, the expired list it links to, and the prize coupons switched by status tab.
 * Each screen loads asynchronously, so every check waits for loadingLayout to go first. The empty
 * and no-session cases check the toast and what the screen hides.
 */
package com.hr.order.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmevex.huaibei.R;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** My coupons with the expired ones, and the prize coupons won by shaking. */
public class CouponTest extends MoneyTestBase {

	@Test
	public void myCouponsListsTheValidOnesAndOpensTheExpired() throws Exception {
		login();
		MyCouponActivity coupons = open(MyCouponActivity.class, new Intent());
		waitGone(coupons.loadingLayout);
		String shown = rows((ListView) coupons.findViewById(R.id.list_my_coupon));
		// assertShows checks each given string against the list text; only the valid coupon is
		// present, not the expired one.
		assertShows(shown, "老街火锅", "￥：10", "2024-01-01至2099-12-31", "满100使用");
		assertFalse(shown.contains("丝语美发"));
		// The over_num line counts one coupon about to expire.
		assertEquals("您有1张优惠劵即将到期", ((TextView) coupons.findViewById(R.id.over_num)).getText().toString());
		// The expiring-coupons banner opens the expired list, which shows only the expired coupon.
		coupons.findViewById(R.id.layout_over).performClick();
		MyOverCouponActivity over = open(MyOverCouponActivity.class, nextScreen(coupons));
		waitGone(over.loadingLayout);
		shown = rows((ListView) over.findViewById(R.id.list_my_coupon));
		assertShows(shown, "丝语美发", "￥：20", "2015-01-01至2015-06-30", "满200使用");
		assertFalse(shown.contains("老街火锅"));
	}

	@Test
	public void withoutASessionTheServersMessageShowsAndTheSpinnerStops() throws Exception {
		// With no login the server sends a message; it is shown as a toast and the spinner still
		// stops.
		MyCouponActivity coupons = open(MyCouponActivity.class, new Intent());
		waitGone(coupons.loadingLayout);
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noCouponsSaysSo() throws Exception {
		login();
		// The coupons array is emptied before the screen opens, so its first load finds nothing.
		server.Server.data().put("coupons", new JSONArray());
		MyCouponActivity coupons = open(MyCouponActivity.class, new Intent());
		waitGone(coupons.loadingLayout);
		assertEquals("没有可用的优惠劵", ShadowToast.getTextOfLatestToast());
		// With no coupons the expiring-coupons banner is hidden too.
		assertEquals(android.view.View.GONE, coupons.findViewById(R.id.layout_over).getVisibility());
	}

	@Test
	public void prizeCouponsByStatusOpenTheirDetails() throws Exception {
		login();
		MyZhongjiangQActivity prizes = open(MyZhongjiangQActivity.class, new Intent());
		ListView list = (ListView) prizes.findViewById(R.id.my_shoucang);
		waitGone(prizes.loadingLayout);
		// The first tab lists only the first shop's prize code.
		assertShows(rows(list), "老街火锅", "HG0001", "过期时间：2099-12-31");
		assertFalse(rows(list).contains("MF0001"));
		// The shangjia tab reloads the same ListView with the other status, so the test waits for
		// loading again before reading it.
		prizes.findViewById(R.id.shangjia).performClick();
		waitGone(prizes.loadingLayout);
		assertShows(rows(list), "丝语美发", "MF0001");
		assertFalse(rows(list).contains("HG0001"));
		// The first data row sits after any header rows, so the header count is used as its
		// position.
		int row = list.getHeaderViewsCount();
		// Builds the real row view and passes it, so the listener gets an actual view to read
		// from.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		MyZhongjiangQDetailsActivity details = open(MyZhongjiangQDetailsActivity.class, nextScreen(prizes));
		String shown = text(details.getWindow().getDecorView());
		// The detail repeats the code, expiry, shop, used state and shop phone of the row tapped.
		assertShows(shown, "优惠码：MF0001", "有效期至：2099-12-31", "丝语美发", "已使用", "0561-3100002");
	}
}
