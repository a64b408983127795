/*
 * Checks the tailor order lists against the test server: nail orders filtered by status with
 * detail, pay, cancel and delete, car-wash orders with their detail, and a delete the server
 * refuses. Each test seeds orders with order() from TailorTestBase, opens the list screens from
 * the intents the app starts, finds rows by their text and taps the buttons in those rows, then
 * waits for the server's tailorOrders list to change. The status strip is driven through its item
 * listener by clickFilter, and waitForRowOrNone checks that a row is absent.
 */
package com.hr.activity.mypersonal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.hr.activity.personal.TailorTestBase;
import com.hr.activity.personal.nailart.OrderAffirmActivity;
import com.hr.activity.personal.washcar.CarOrderActivity;
import com.hr.activity.personal.washcar.CarOrderDetailActivity;
import com.jalmevex.huaibei.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Job: the tailor orders by industry and status: detail, pay, cancel, delete. */
public class TailorOrdersTest extends TailorTestBase {

	@Test
	public void myNailOrdersAreListedByStatusCancelledAndDeleted() throws Exception {
		login();
		// A car-wash order is seeded beside the two nail orders so the nail list can be checked to
		// leave it out.
		order(1, 1, 1, "日式凝胶美甲", 1);
		order(2, 1, 2, "自然嫁接睫毛", 0);
		order(3, 4, 5, "标准洗车", 1);
		MyPersonalActivity mine = open(MyPersonalActivity.class, new Intent());
		ListView industries = (ListView) mine.findViewById(R.id.listview);
		// Tapping the industry row starts the nail order list with industryid 1.
		clickItem(industries, waitForRow(industries, "美甲"));
		Intent next = shadowOf(mine).getNextStartedActivity();
		assertEquals(1, next.getIntExtra("industryid", 0));
		final MyNailArtOrderActivity orders = open(MyNailArtOrderActivity.class, next);
		waitForRow(orders.orderList, "自然嫁接睫毛");
		// waitForRowOrNone scans once: the rows are already in after the wait above, so -1 means
		// the car-wash order is not listed.
		assertEquals(-1, waitForRowOrNone(orders.orderList, "标准洗车"));
		clickFilter(orders.findViewById(R.id.hlistview), 1); // 待付款
		// On the unpaid tab only the order seeded with status 1 remains in orderData.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return orders.orderData != null && orders.orderData.data.size() == 1;
			}
		});
		int row = waitForRow(orders.orderList, "日式凝胶美甲");
		clickItem(orders.orderList, row);
		Intent detail = shadowOf(orders).getNextStartedActivity();
		// The detail intent carries the order id as a string extra.
		assertEquals("1", detail.getStringExtra("data"));
		MyNailArtOrderDetailActivity shown = open(MyNailArtOrderDetailActivity.class, detail);
		waitForText(shown, "待付款");
		// The row is rebuilt from the adapter; its pay button starts the confirm screen with
		// orderid 1.
		View unpaid = row(orders.orderList, row);
		unpaid.findViewById(R.id.btn_orderstate).performClick();
		Intent pay = shadowOf(orders).getNextStartedActivity();
		assertEquals(OrderAffirmActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("1", pay.getStringExtra("orderid"));
		// canle opens a confirm dialog, and its positive button sends the cancel.
		unpaid.findViewById(R.id.canle).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Cancelling sets status 0 on the server's first order.
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return state("tailorOrders").getJSONObject(0).getInt("status") == 0;
			}
		});
		// The toast and a reloaded orderData are awaited before the tab changes again.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.showedToast("取消订单成功") && orders.orderData != null;
			}
		});
		// The closed tab lists two orders: the one just cancelled and the one seeded with status
		// 0.
		clickFilter(orders.findViewById(R.id.hlistview), 5); // 已关闭
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return orders.orderData != null && orders.orderData.data.size() == 2;
			}
		});
		// On a closed row canle deletes; two orders remain and order 1 is still first.
		row(orders.orderList, waitForRow(orders.orderList, "自然嫁接睫毛")).findViewById(R.id.canle).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return state("tailorOrders").length() == 2;
			}
		});
		assertEquals(1, state("tailorOrders").getJSONObject(0).getInt("id"));
	}

	@Test
	public void carOrdersShowTheirDetail() throws Exception {
		login();
		// carInfo is put on the object order() returned, and the list row and detail below show
		// its address and plate.
		JSONObject o = order(3, 4, 5, "标准洗车", 2);
		o.put("carInfo", new JSONObject().put("number", "皖F12345").put("model", "奥迪-A4L").put("color", "白色")
				.put("interiorClean", "0").put("address", "相山公园停车场"));
		order(4, 1, 1, "日式凝胶美甲", 1);
		// The car list is opened with industryid 4 and FLAGPROJECT true.
		CarOrderActivity orders = open(CarOrderActivity.class, new Intent().putExtra("industryid", 4).putExtra("FLAGPROJECT", true));
		ListView list = (ListView) orders.findViewById(R.id.listview);
		int row = waitForRow(list, "相山公园停车场");
		assertEquals(-1, waitForRowOrNone(list, "日式凝胶美甲"));
		clickItem(list, row);
		Intent next = shadowOf(orders).getNextStartedActivity();
		assertEquals("3", next.getStringExtra("data"));
		CarOrderDetailActivity detail = open(CarOrderDetailActivity.class, next);
		waitForText(detail, "皖F12345");
		// The order seeded with status 2 shows as paid.
		assertTrue(text(detail.getWindow().getDecorView()).contains("已付款"));
	}

	@Test
	public void anOrderThatCannotBeDeletedStays() throws Exception {
		login();
		order(1, 1, 1, "日式凝胶美甲", 6);
		MyNailArtOrderActivity orders = open(MyNailArtOrderActivity.class, new Intent().putExtra("industryid", 1));
		View done = row(orders.orderList, waitForRow(orders.orderList, "日式凝胶美甲"));
		// The server's order changes to status 2 after its row was built, so the delete that row
		// offers is refused.
		state("tailorOrders").getJSONObject(0).put("status", 2); // paid meanwhile elsewhere
		done.findViewById(R.id.canle).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForToast("操作失败！");
		// The refused delete leaves the one order on the server.
		assertEquals(1, state("tailorOrders").length());
	}

	/** Clicks a status tab of the horizontal status strip. */
	public static void clickFilter(View strip, int position) {
		// The strip is used as an AdapterView; its listener gets a null view and the position as
		// id, so no tab view is built.
		AdapterView<?> list = (AdapterView<?>) strip;
		list.getOnItemClickListener().onItemClick(list, null, position, position);
	}

	/** The row that shows the text, or -1 once the list has rows and none shows it. */
	static int waitForRowOrNone(AdapterView<?> list, String shown) {
		// Rows are built fresh from the adapter; with no adapter or no rows this returns -1 at
		// once, without waiting.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (row != null && text(row).contains(shown)) {
				return i;
			}
		}
		return -1;
	}
}
