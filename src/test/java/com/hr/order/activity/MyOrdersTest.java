/*
 * Follows a user's own payments, dish orders, group buys, vouchers and refunds from list to detail
 * against the in-process server, then reads the server's JSON to check what each action stored.
 * Orders are created first by OrderTest and GroupBuyTest helpers. refundScreen, refund and
 * refundDetail chain so each later refund case starts from the earlier steps. Some cases change a
 * voucher's isused on the server after a screen has loaded, so that only the server sees the
 * change.
 */
package com.hr.order.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.jalmevex.huaibei.R;

import org.json.JSONObject;
import org.junit.Test;

import java.util.concurrent.Callable;

import server.Server;

/** My payments, my orders, my group buys and vouchers, and refunds (MyPayActivity ... ReimburseDetailActivity). */
public class MyOrdersTest extends ShopTestBase {

	/** The seeded paid group-buy order: 2 vouchers, 1234 5678 9012 unused. */
	static JSONObject voucher(int id) throws Exception {
		// Returns the live voucher object, so a put on it changes the server's next answer.
		return Server.find(Server.data().getJSONArray("orders").getJSONObject(0).getJSONArray("codes"), "id", id);
	}

	@Test
	public void myPaymentsShowTheBillAndItsDetailLeadsToPayment() throws Exception {
		Intent bill = OrderTest.payTheBill("100");
		MyPayActivity pays = open(MyPayActivity.class, new Intent());
		waitForRows(pays, R.id.list_my_pay, "老街火锅");
		String shown = rows((AbsListView) pays.findViewById(R.id.list_my_pay));
		// A bill of 100 shows as ￥95.00 here and ￥95.0 in the detail.
		assertTrue(shown, shown.contains("￥95.00") && shown.contains("类型：买单") && shown.contains("待支付"));
		tapRow(pays, R.id.list_my_pay, 1);
		MyPayDetailsActivity details = open(MyPayDetailsActivity.class, nextScreen(pays));
		waitForText(details, "收款商家：老街火锅");
		assertEquals("状态：待支付", shown(details, R.id.textView3));
		assertEquals("￥95.0", shown(details, R.id.textView10));
		assertEquals(OrderTest.order(bill).getString("orderno"), shown(details, R.id.textView5));
		// The pay button carries the same orderid that the bill created.
		assertEquals(bill.getStringExtra("orderid"), clickTo(details, R.id.pay).getStringExtra("orderid"));
	}

	@Test
	public void aPaymentsDetailThatCannotBeHadEndsTheLoadingAndSaysSo() throws Exception {
		OrderTest.payTheBill("100");
		MyPayActivity pays = open(MyPayActivity.class, new Intent());
		waitForRows(pays, R.id.list_my_pay, "老街火锅");
		tapRow(pays, R.id.list_my_pay, 1);
		Intent detail = nextScreen(pays);
		// network(null) takes the device offline and returns the earlier state, which
		// network(online) puts back.
		NetworkInfo online = network(null);
		MyPayDetailsActivity offline = open(MyPayDetailsActivity.class, detail);
		waitForToast("请检查您的网络!");
		// Both the offline case and the server-error case must hide the loading layout.
		assertEquals(View.GONE, offline.loadingLayout.getVisibility());
		network(online);
		String info = Server.API + "u_getOrderInfo";
		// An endpoint that throws makes the request fail; route returns the earlier endpoint so
		// the finally block can restore it.
		Server.Endpoint answer = route(info, r -> {
			throw new IllegalStateException("order info down");
		});
		try {
			MyPayDetailsActivity failed = open(MyPayDetailsActivity.class, detail);
			waitForToast("获取失败!");
			assertEquals(View.GONE, failed.loadingLayout.getVisibility());
		} finally {
			route(info, answer);
		}
	}

	@Test
	public void myOrdersShowTheDishesAndTheDetailLeadsToPayment() throws Exception {
		Intent dishes = OrderTest.orderDishes();
		MyOrderActivity orders = open(MyOrderActivity.class, new Intent());
		waitForRows(orders, R.id.list_my_order, "老街火锅");
		tapRow(orders, R.id.list_my_order, 1);
		MyOrderDetailsAcitivity details = open(MyOrderDetailsAcitivity.class, nextScreen(orders));
		waitForRows(details, R.id.list_my_order_details, "桌号：8");
		String shown = rows((AbsListView) details.findViewById(R.id.list_my_order_details));
		assertTrue(shown, shown.contains("麻辣牛油锅") && shown.contains("共2份商品") && shown.contains("待支付"));
		assertEquals("1", details.shopId);
		// The detail's pay button carries the orderid the dishes order created.
		assertEquals(dishes.getStringExtra("orderid"), clickTo(details, R.id.pay).getStringExtra("orderid"));
		assertTrue(OrderTest.order(dishes).optBoolean("alerted"));
	}

	@Test
	public void myGroupBuysByStateAnUnpaidOneDeletedAndAVouchersDetail() throws Exception {
		login();
		GroupOrderActivity order = GroupBuyTest.orderScreen();
		clickText(order.getWindow().getDecorView(), "提交订单");
		// Only the payment intent is taken and no payment screen is opened, so the new order stays
		// 待支付.
		nextScreen(order);
		final MyGroupBuyAcitivity mine = open(MyGroupBuyAcitivity.class, new Intent());
		// the screen asks for 全部 twice as it opens: both answers are in before the filter's
		waitForAnswers();
		String all = rows((AbsListView) mine.findViewById(R.id.group));
		// 全部 holds the seeded unused voucher order and the new unpaid one.
		assertTrue(all, all.contains("未消费") && all.contains("待支付"));
		mine.findViewById(R.id.wait_pay).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The 待支付 filter leaves only the new order.
				return mine.orders.size() == 1 && !rows((AbsListView) mine.findViewById(R.id.group)).contains("未消费");
			}
		});
		mine.findViewById(R.id.all).performClick();
		waitForRows(mine, R.id.group, "未消费");
		// This button enters delete mode; row 1 is then selected and deleted.
		mine.findViewById(R.id.left_quickmark_btn).performClick();
		tapRow(mine, R.id.group, 1);
		mine.findViewById(R.id.delete_sure).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !mine.isDeleteMode && mine.orders.size() == 2;
			}
		});
		// 2 seeded orders plus the new one, less the deleted one, leave 2.
		assertEquals(2, Server.data().getJSONArray("orders").length());
		// Row 2 is now the seeded paid order, whose detail lists its vouchers.
		tapRow(mine, R.id.group, 2);
		MyGroupBuyNosendActivity detail = open(MyGroupBuyNosendActivity.class, nextScreen(mine));
		waitForRows(detail, R.id.tab_quan, "1234 5678 9012");
	}

	@Test
	public void aGroupBuyThatShipsOpensItsShippingDetail() throws Exception {
		login();
		MyGroupBuyAcitivity mine = open(MyGroupBuyAcitivity.class, new Intent());
		waitForRows(mine, R.id.group, "火锅底料礼盒");
		// The screen asks for 全部 twice, so the row is tapped only once both answers are in.
		waitForAnswers();
		tapRow(mine, R.id.group, 1);
		MyGroupBuyDetailActivity detail = open(MyGroupBuyDetailActivity.class, nextScreen(mine));
		assertEquals("火锅底料礼盒", shown(detail, R.id.title));
		assertEquals("20240502100002", shown(detail, R.id.oerderno));
		assertEquals("13800000001", shown(detail, R.id.tel));
	}

	@Test
	public void myVouchersAreListed() throws Exception {
		login();
		MyTuanGouQuanActivity vouchers = open(MyTuanGouQuanActivity.class, new Intent());
		waitForRows(vouchers, R.id.my_group_buy, "兑换码：1234 5678 9012");
	}

	/** The refund screen for the seeded order's vouchers, from its detail's refund button. */
	static ReimburseActivity refundScreen() throws Exception {
		login();
		MyGroupBuyNosendActivity detail = open(MyGroupBuyNosendActivity.class, new Intent().putExtra("id", "1"));
		waitForRows(detail, R.id.tab_quan, "1234 5678 9012");
		ReimburseActivity refund = open(ReimburseActivity.class, clickTo(detail, R.id.shenqing_tk));
		waitForRows(refund, R.id.tab_question, "商家停业");
		return refund;
	}

	/** Refunds the unused voucher for the reason 商家停业. */
	static ReimburseActivity refund() throws Exception {
		ReimburseActivity refund = refundScreen();
		// ￥98.0 is the amount of the unused voucher.
		assertEquals("￥98.0", shown(refund, R.id.info));
		ListView reasons = (ListView) refund.findViewById(R.id.tab_question);
		// The reason at list position 2 is stored as ",3,": ids are saved wrapped in commas.
		reasons.getAdapter().getView(2, null, reasons).findViewById(R.id.check_lin).performClick();
		((EditText) refund.findViewById(R.id.advice)).setText("店关门了");
		clickText(refund.getWindow().getDecorView(), "提交");
		return refund;
	}

	@Test
	public void anUnusedVoucherIsRefunded() throws Exception {
		ReimburseActivity refund = refund();
		Intent done = nextScreen(refund);
		assertEquals(ReimburseSusActivity.class.getName(), done.getComponent().getClassName());
		// After a refund the voucher's isused is 2, and its order's voucher list shows 退款中.
		assertEquals(2, voucher(1).getInt("isused"));
		assertEquals(",3,", voucher(1).getString("refundreasonids"));
		assertEquals("店关门了", voucher(1).getString("refundreasoninfo"));
		// The refunds array goes from none to two entries; a refused submit adds none.
		assertEquals(2, Server.data().getJSONArray("refunds").length());
	}

	@Test
	public void aRefundNeedsAReason() throws Exception {
		ReimburseActivity refund = refundScreen();
		clickText(refund.getWindow().getDecorView(), "提交");
		waitForToast("请选择退款原因，谢谢！");
		// With no reason chosen nothing is sent, and the voucher stays at isused 0.
		assertEquals(0, voucher(1).getInt("isused"));
	}

	@Test
	public void aVoucherAlreadyRefundingIsRefused() throws Exception {
		ReimburseActivity refund = refundScreen();
		// Set to 2 after the screen loaded, so the server refuses the submit.
		voucher(1).put("isused", 2);
		ListView reasons = (ListView) refund.findViewById(R.id.tab_question);
		reasons.getAdapter().getView(0, null, reasons).findViewById(R.id.check_lin).performClick();
		clickText(refund.getWindow().getDecorView(), "提交");
		waitForToast("失败!");
		assertEquals(0, Server.data().getJSONArray("refunds").length());
	}

	/** The refund detail of the voucher being refunded, from the order's voucher list. */
	static ReimburseDetailActivity refundDetail() throws Exception {
		// The success screen's intent is taken first, so the refund has reached the server before
		// the voucher list is opened.
		nextScreen(refund());
		MyGroupBuyNosendActivity detail = open(MyGroupBuyNosendActivity.class, new Intent().putExtra("id", "1"));
		waitForRows(detail, R.id.tab_quan, "退款中");
		// Row 0 of the voucher list is the voucher being refunded.
		tapRow(detail, R.id.tab_quan, 0);
		ReimburseDetailActivity refunding = open(ReimburseDetailActivity.class, nextScreen(detail));
		waitForRows(refunding, R.id.listView, "退款处理中");
		return refunding;
	}

	@Test
	public void aRefundIsCancelledFromItsDetail() throws Exception {
		final ReimburseDetailActivity refunding = refundDetail();
		assertEquals("1234 5678 9012", shown(refunding, R.id.ma));
		refunding.findViewById(R.id.sure).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				// Cancelling puts isused back to 0 and empties the detail's list.
				return voucher(1).getInt("isused") == 0 && refunding.groupBuys.isEmpty();
			}
		});
		assertEquals(0, Server.data().getJSONArray("refunds").length());
	}

	@Test
	public void aRefundNoLongerRefundingCannotBeCancelled() throws Exception {
		ReimburseDetailActivity refunding = refundDetail();
		// With the state moved to 3 after the detail loaded, the server refuses the cancel.
		voucher(1).put("isused", 3);
		refunding.findViewById(R.id.sure).performClick();
		waitForToast("该团购券已不能取消退款！");
	}
}
