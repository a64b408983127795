/*
 * Robolectric tests for the photography screens against the local test server. list() walks from
 * the industry home (industryId 2, agentId 102) into the package list. From there the tests go to
 * a package detail, an order and WeChat pay, to a photographer kept as favourite, and to search.
 * Checks read toasts, started Intents and the server's JSON under state(...). A test that swaps an
 * endpoint with route restores the endpoint it got back in finally.
 */
package com.hr.activity.personal.photography;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.hr.activity.personal.TailorTestBase;
import com.jalmevex.huaibei.R;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Job: photography home, works and photographers, package booking and pay, search. */
public class PhotographyTest extends TailorTestBase {

	/**
	 * Shared by several tests. It waits for 个人写真 in the home list before clicking im1, so the
	 * click acts on a loaded home.
	 */
	static PhotographyListActivity list() throws Exception {
		PhotographyActivity home = open(PhotographyActivity.class,
				new Intent().putExtra("industryId", 2).putExtra("agentId", 102));
		waitForRow(home.listView, "个人写真");
		home.findViewById(R.id.im1).performClick();
		return open(PhotographyListActivity.class, shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void aPackageIsBookedAndGoesToWeChatPay() throws Exception {
		login();
		address(1, "张三", "淮海路1号");
		PhotographyListActivity list = list();
		ListView works = (ListView) waitForView(list, R.id.listview);
		clickItem(works, waitForRow(works, "个人写真"));
		final PhotographyDetailActivity detail = open(PhotographyDetailActivity.class, nextScreen(list));
		// 299 appearing shows that the package detail has loaded before its time and address rows
		// are used.
		waitForText(detail, "299");
		detail.findViewById(R.id.stime_layout).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return detail.timePopup != null;
			}
		});
		// The same picks as in nail-art booking: time2, then grid cell 0, whose slot ends in 09:00
		// as asserted below.
		detail.timePopup.contentView.findViewById(R.id.time2).performClick();
		clickItem(detail.timePopup.timeGrid, 0);
		detail.findViewById(R.id.saddr_layout).performClick();
		pickAddress(detail, "淮海路1号");
		clickText(detail.getWindow().getDecorView(), "立即预约");
		PhotographOrderActivity order = open(PhotographOrderActivity.class, nextScreen(detail));
		JSONObject saved = state("tailorOrders").getJSONObject(0);
		// The saved order carries the industry id given in list(), and the photographer of the
		// chosen package as artificerName.
		assertEquals(2, saved.getInt("industryId"));
		assertEquals("阿杰", saved.getString("artificerName"));
		assertTrue(saved.getString("serviceTimeStr").endsWith(" 09:00"));
		waitForText(order, "个人写真");
		installWeChat();
		clickText(order.getWindow().getDecorView(), "微信支付");
		PayReq pay = weChatPay();
		assertEquals(saved.getString("prepayid"), pay.prepayId);
		assertEquals(1, state("tailorOrders").getJSONObject(0).getInt("status"));
	}

	@Test
	public void anIndustryTheServerDoesNotKnowSaysSo() throws Exception {
		open(PhotographyActivity.class, new Intent().putExtra("industryId", 99).putExtra("agentId", 102));
		waitForToast("获取失败！");
	}

	@Test
	public void aPackageWithoutATimeIsNotBooked() throws Exception {
		login();
		PhotographyDetailActivity detail = open(PhotographyDetailActivity.class, new Intent().putExtra("projectid", "3"));
		waitForText(detail, "299");
		clickText(detail.getWindow().getDecorView(), "立即预约");
		assertEquals("请选择预约时间！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, state("tailorOrders").length());
	}

	@Test
	public void aPayRequestThatGetsNoAnswerClosesTheWaitAndSaysSo() throws Exception {
		login();
		// Seeds a server-side order that the order screen then loads through the orderid extra
		// "1".
		order(1, 2, 3, "个人写真", 1);
		PhotographOrderActivity order = open(PhotographOrderActivity.class, new Intent().putExtra("orderid", "1"));
		waitForText(order, "个人写真");
		installWeChat();
		// the pay server drops the connection unanswered, as a lost network does
		String pay = server.Server.PAY + "payment/wxapppay/prepayPersonalTailor";
		// Closing the exchange without writing a response makes the client's request fail the way
		// a dropped network does.
		server.Server.Endpoint answer = route(pay, r -> {
			r.exchange.close();
			return null;
		});
		try {
			clickText(order.getWindow().getDecorView(), "微信支付");
			// The wait dialog opens as soon as 微信支付 is pressed. It must be gone once the network
			// toast has appeared.
			assertTrue(order.progressDialog.isShowing());
			waitForToast("请检查您的网络!");
			assertFalse(order.progressDialog.isShowing());
		} finally {
			route(pay, answer);
		}
	}

	@Test
	public void anOrderOfTwoShowsTheTotalOfBoth() throws Exception {
		login();
		// order(...) returns the seeded order JSON. The first detail line's projectNumber can
		// therefore be raised to 2 before the screen reads it, and the screen must then show
		// 总价：￥176.00 for both.
		order(1, 2, 3, "个人写真", 1).getJSONArray("detailsList").getJSONObject(0).put("projectNumber", 2);
		PhotographOrderActivity order = open(PhotographOrderActivity.class, new Intent().putExtra("orderid", "1"));
		waitForText(order, "个人写真");
		assertTrue(text(order.getWindow().getDecorView()).contains("总价：￥176.00"));
	}

	@Test
	public void aPhotographerIsKeptAsFavourite() throws Exception {
		login();
		PhotographyListActivity list = list();
		((RadioButton) list.findViewById(R.id.rb_nail_right)).setChecked(true);
		ListView people = (ListView) waitForView(list, R.id.lv_income);
		clickItem(people, waitForRow(people, "阿杰"));
		Intent next = nextScreen(list);
		// The class check makes sure a photographer row opens the photographer screen and not a
		// package detail.
		assertEquals(PhotographyerDetailActivity.class.getName(), next.getComponent().getClassName());
		PhotographyerDetailActivity artist = open(PhotographyerDetailActivity.class, next);
		artist.findViewById(R.id.favirate).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return state("tailorFavorites").length() == 1;
			}
		});
		JSONObject fav = state("tailorFavorites").getJSONObject(0);
		// the photographer's id is sent as a project id
		assertEquals("project", fav.getString("kind"));
		assertEquals(2, fav.getInt("id"));
	}

	@Test
	public void searchFindsPackagesByName() throws Exception {
		login();
		PhotographyListActivity list = list();
		// left_quickmark_btn opens search. A search for 写真, only part of the name, must list the
		// package 个人写真.
		list.findViewById(R.id.left_quickmark_btn).performClick();
		PhotoGraphySearchActivity search = open(PhotoGraphySearchActivity.class, shadowOf(list).getNextStartedActivity());
		((EditText) search.findViewById(R.id.seach_message)).setText("写真");
		search.findViewById(R.id.btn_search).performClick();
		PhotographySearchListActivity result = open(PhotographySearchListActivity.class, shadowOf(search).getNextStartedActivity());
		ListView works = (ListView) waitForView(result, R.id.listview);
		waitForRow(works, "个人写真");
	}
}
