/*
 * Robolectric tests drive the nail-art booking screens against the local test server. Each test
 * logs in, seeds addresses through the base helpers and opens an activity from an Intent. It then
 * clicks views and checks toasts, the next started Intent, or the JSON the server kept under
 * state("tailorOrders") or state("addresses"). Screens are chained by opening the Intent the
 * previous screen started, so the clicks must come in this order. A test that swaps an endpoint
 * with route keeps the endpoint it gets back and puts it back in finally, so later tests see the
 * normal answer.
 */
package com.hr.activity.personal.nailart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.hr.activity.personal.TailorTestBase;
import com.hr.entity.OrderEnty;
import com.jalmevex.huaibei.R;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Job: booking (address and time first), the address book, order confirmation and WeChat pay. */
public class BookingTest extends TailorTestBase {

	@Test
	public void bookingFromTheHomeMakesAnOrderThatStaysUnpaid() throws Exception {
		login();
		address(1, "张三", "淮海路1号");
		NailArtActivity home = NailArtTest.home();
		home.findViewById(R.id.rl_nail_yuyue).performClick();
		final OrderActivity order = open(OrderActivity.class, shadowOf(home).getNextStartedActivity());
		// The address row has no click listener right after opening. Clicking before this wait
		// would do nothing.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return order.addressLayout.hasOnClickListeners();
			}
		});
		order.addressLayout.performClick();
		pickAddress(order, "淮海路1号");
		order.findViewById(R.id.ll_nail_time).performClick();
		// The time popup is only built after the click, so timePopup is null until then. time2 and
		// grid cell 0 then choose a day tab and its first slot.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return order.timePopup != null;
			}
		});
		order.timePopup.contentView.findViewById(R.id.time2).performClick();
		clickItem(order.timePopup.timeGrid, 0);
		String time = order.timeView.getText().toString();
		// The chosen slot must show as a date followed by 09:00. That same string must later reach
		// the saved order as serviceTimeStr.
		assertTrue(time, time.endsWith(" 09:00"));
		order.findViewById(R.id.btn_order).performClick();
		WorksActivity works = open(WorksActivity.class, shadowOf(order).getNextStartedActivity());
		GridView grid = (GridView) works.findViewById(R.id.agv_works);
		waitForItems(grid, 1);
		clickItem(grid, 0);
		WorksDetailActivity detail = open(WorksDetailActivity.class, nextScreen(works));
		waitForText(detail, "淮海路1号");
		clickText(detail.getWindow().getDecorView(), "立即预约");
		OrderAffirmActivity affirm = open(OrderAffirmActivity.class, nextScreen(detail));
		// The order is saved when 立即预约 is pressed, before any payment. Its status is 1 here and
		// still 1 after the pay request, so sending the WeChat pay request does not by itself
		// change the status.
		JSONObject saved = state("tailorOrders").getJSONObject(0);
		assertEquals(time, saved.getString("serviceTimeStr"));
		assertEquals(1, saved.getInt("status"));
		waitForText(affirm, "日式凝胶美甲");
		installWeChat();
		affirm.findViewById(R.id.btn_local_commit).performClick();
		PayReq pay = weChatPay();
		// The PayReq handed to the WeChat SDK must carry the prepay id that the server stored with
		// the order.
		assertEquals(saved.getString("prepayid"), pay.prepayId);
		assertEquals(1, state("tailorOrders").getJSONObject(0).getInt("status"));
	}

	@Test
	public void anAddressPickedOnTheWorkIsTheOneBooked() throws Exception {
		login();
		address(1, "张三", "淮海路1号");
		address(2, "李四", "人民路2号");
		OrderEnty booked = new OrderEnty();
		booked.setUsername("张三");
		booked.setPhoneNum("13800000001");
		booked.setAddress("淮海路1号");
		booked.setTime("2099-01-01 09:00");
		// The detail screen gets an OrderEnty that already holds the first address. This checks
		// that a later pick overrides what came in the Intent.
		final WorksDetailActivity detail = open(WorksDetailActivity.class,
				new Intent().putExtra("projectid", "1").putExtra(OrderActivity.ORDER_ENTY_KEY, booked));
		waitForText(detail, "淮海路1号");
		// Picking an address needs both seeded addresses loaded, which addressCount reaching 2
		// marks.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return detail.addressCount == 2;
			}
		});
		detail.findViewById(R.id.saddr_layout).performClick();
		pickAddress(detail, "人民路2号");
		clickText(detail.getWindow().getDecorView(), "立即预约");
		// The save after 立即预约 is awaited through the server's state, because the screen does not
		// finish it synchronously.
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return state("tailorOrders").length() == 1;
			}
		});
		JSONObject saved = state("tailorOrders").getJSONObject(0);
		assertEquals("李四", saved.getString("userName"));
		// startsWith is used because the stored userAddress may hold more than the street text.
		assertTrue(saved.getString("userAddress"), saved.getString("userAddress").startsWith("人民路2号"));
	}

	@Test
	public void refusedServiceTimesSaySo() throws Exception {
		login();
		// the time service refuses, with no times
		String times = server.Server.API + "personaltailor/orderAvailableServiceTime";
		// route hands back the endpoint it replaces, and the finally block restores it. A
		// server-side failure message stands in for a refused time request.
		server.Server.Endpoint answer = route(times, r -> server.Server.fail("refused"));
		try {
			WorksDetailActivity detail = open(WorksDetailActivity.class, new Intent().putExtra("projectid", "1"));
			waitForAnswers();
			detail.findViewById(R.id.stime_layout).performClick();
			waitForToast("获取失败！");
			// A failed time request must show the toast and leave the time popup closed.
			assertFalse(detail.timePopup.isShowing());
		} finally {
			route(times, answer);
		}
	}

	@Test
	public void bookingWithoutAnAddressIsRefused() throws Exception {
		login();
		// An empty Intent brings no address, so the order button must toast and start no screen.
		OrderActivity order = open(OrderActivity.class, new Intent());
		order.findViewById(R.id.btn_order).performClick();
		assertEquals("地址不能为空!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(order).getNextStartedActivity());
	}

	@Test
	public void aNewAddressIsAddedAtAFoundPlaceAndDeleted() throws Exception {
		login();
		final SelectAddressActivity select = open(SelectAddressActivity.class, new Intent());
		waitForItems(select.addressListView, 1);
		select.findViewById(R.id.left_quickmark_btn).performClick();
		Intent add = shadowOf(select).getNextStartedActivity();
		final AddAddressActivity form = open(AddAddressActivity.class, add);
		((EditText) form.findViewById(R.id.username)).setText("李四");
		((EditText) form.findViewById(R.id.tel)).setText("13900000002");
		((EditText) form.findViewById(R.id.adr)).setText("2栋301");
		// A search with no hit toasts 未找到结果. With no place chosen, sure then refuses with the
		// service-address toast.
		type(form, R.id.server_adr, "火星基地");
		waitForToast("未找到结果");
		form.findViewById(R.id.sure).performClick();
		assertEquals("请输入服务地址！", ShadowToast.getTextOfLatestToast());
		type(form, R.id.server_adr, "师范");
		ListView places = (ListView) form.findViewById(R.id.listview);
		// Choosing a search result supplies the stored location and longitude, not the typed text
		// 师范.
		clickItem(places, waitForRow(places, "淮北师范大学"));
		form.findViewById(R.id.sure).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return form.isFinishing();
			}
		});
		JSONObject saved = state("addresses").getJSONObject(0);
		assertEquals("淮北市相山区东山路100号", saved.getString("location"));
		assertEquals("116.8057", saved.getString("longitude"));
		// Robolectric does not deliver activity results by itself, so the form's result code is
		// fed back to the select screen to make it reload.
		shadowOf(select).receiveResult(add, shadowOf(form).getResultCode(), null);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return select.addressAdapter != null && select.addressAdapter.getCount() == 1;
			}
		});
		// The adapter holds one address, yet it is read at list position 1, because position 0 is
		// not an address row.
		assertTrue(text(row(select.addressListView, 1)).contains("2栋301"));
		// A long press on the address row opens a dialog whose item 1 deletes it. The empty
		// addresses array afterward confirms the delete.
		select.addressListView.getOnItemLongClickListener().onItemLongClick(select.addressListView, row(select.addressListView, 1), 1, 0);
		android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		shadowOf(dialog).clickOnItem(1);
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return state("addresses").length() == 0;
			}
		});
	}

	@Test
	public void anAddressWithAWrongPhoneIsRefused() throws Exception {
		login();
		AddAddressActivity form = open(AddAddressActivity.class, new Intent());
		((EditText) form.findViewById(R.id.username)).setText("李四");
		((EditText) form.findViewById(R.id.tel)).setText("12345");
		// The five-digit phone 12345 fails the phone check, so the toast appears and nothing is
		// saved.
		form.findViewById(R.id.sure).performClick();
		assertEquals("请输入正确的服务电话！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, state("addresses").length());
	}
}
