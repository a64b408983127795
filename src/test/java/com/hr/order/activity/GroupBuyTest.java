/*
 * Drives the group-buy screens against the in-process server (server.Server) and checks both the
 * screens and the JSON that server stores. The static helpers chain: tab opens the list and waits
 * for its rows, detailFromTab taps a row and opens its detail, orderScreen presses buy, and
 * orderAsNewUser fills a phone and code and submits. Each step waits for shown text before the
 * next, because answers arrive asynchronously. Tests that swap a server route put the earlier
 * endpoint back in a finally block.
 */
package com.hr.order.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import server.Server;

/** Group buys: the city list, a shop's, the flash sale, the detail and the order (GroupBuyActivity ... GroupOrderActivity). */
public class GroupBuyTest extends ShopTestBase {

	/** The group-buy tab's list, its banner shown. */
	static GroupBuyActivity tab() throws Exception {
		GroupBuyActivity list = open(GroupBuyActivity.class, new Intent().putExtra("titlename", "团购").putExtra("ishaveGoHome", false));
		// Waiting for 单人午市套餐 means callers only ever get a list whose rows have arrived.
		waitForRows(list, R.id.group, "单人午市套餐");
		return list;
	}

	/** The group-buy tab's list, a tap on the row (2, past the banner: 双人火锅套餐) and its detail. */
	static GroupBuyDetailActivity detailFromTab(int row) throws Exception {
		GroupBuyActivity list = tab();
		// The list has two header views (see the banner test), so row 2 is the first group buy.
		tapRow(list, R.id.group, row);
		GroupBuyDetailActivity detail = open(GroupBuyDetailActivity.class, nextScreen(list));
		// The end time shows only once the detail's answer is in, so later taps hit a loaded
		// screen.
		waitForText(detail, "2099-12-31 23:59:59");
		// the package row shows its number in its unit
		waitForRows(detail, R.id.tab, "1份");
		return detail;
	}

	/** The order screen for the group buy of the tab's row, from its detail's buy button. */
	static GroupOrderActivity orderScreen(int row) throws Exception {
		GroupBuyDetailActivity detail = detailFromTab(row);
		// clickTo presses buy and returns the intent it started; open then launches that screen.
		return open(GroupOrderActivity.class, clickTo(detail, R.id.buy));
	}

	static GroupOrderActivity orderScreen() throws Exception {
		// Row 2 is the default group buy; the shipping case uses row 4 instead.
		return orderScreen(2);
	}

	@Test
	public void theTabsBannerShowsAndOpensItsGroupBuy() throws Exception {
		final GroupBuyActivity list = tab();
		assertEquals(2, list.groupListView.getHeaderViewsCount());
		// The banner's image loads asynchronously; the click is made only once it has a drawable.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.bannerImage.getDrawable() != null;
			}
		});
		list.bannerImage.performClick();
		Intent detail = nextScreen(list);
		assertEquals(GroupBuyDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("5", detail.getStringExtra("buyId"));
		assertEquals("1", detail.getStringExtra("shopid"));
	}

	/** A new user gets the code for the phone, types it and submits. */
	static GroupOrderActivity orderAsNewUser(String code) throws Exception {
		final GroupOrderActivity order = orderScreen();
		type(order, R.id.register_phone, "13900000010");
		order.findViewById(R.id.btn_get_code).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// verificationCode is filled once the get-code answer arrives; a null code types
				// that value, any other string is typed as given.
				return order.verificationCode != null;
			}
		});
		type(order, R.id.register_code, code == null ? order.verificationCode : code);
		clickText(order.getWindow().getDecorView(), "提交订单");
		return order;
	}

	@Test
	public void newUserBuysAGroupBuyFromTheTabAndGoesToPayment() throws Exception {
		GroupOrderActivity order = orderAsNewUser(null);
		assertEquals("￥98.00", ((TextView) order.findViewById(R.id.resultprice)).getText().toString());
		Intent pay = nextScreen(order);
		assertEquals(SelectPaymentActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(101, pay.getIntExtra("ordertype", 0));
		JSONObject saved = OrderTest.order(pay);
		// The user is looked up by the phone typed above, proving the submit created an account
		// that owns the order.
		JSONObject user = Server.find(Server.data().getJSONArray("users"), "mobile", "13900000010");
		assertEquals(user.getString("userid"), saved.getString("userid"));
		// the new account's password is its own, not a fixed one of the app
		assertNotEquals("PASSWORD_PLACEHOLDER", user.getString("password"));
		assertEquals(1, saved.getInt("groupid"));
		assertEquals("0", saved.getString("orderstatus"));
		// The server's stock count for group buy 1 reads 99 after this single purchase.
		assertEquals(99, groupBuy(1).getInt("buycount"));
	}

	static JSONObject groupBuy(int id) throws Exception {
		// Returns the live object from the first shop's groupbuys, so a put on it changes what the
		// server answers next.
		return Server.find(Server.data().getJSONArray("shops").getJSONObject(0).getJSONArray("groupbuys"), "id", id);
	}

	@Test
	public void moreThanTheLimitPerPersonIsRefused() throws Exception {
		GroupOrderActivity order = orderScreen();
		// Five taps on plus leave the number at 5 with the per-person limit toast.
		for (int i = 0; i < 5; i++) {
			order.findViewById(R.id.jia).performClick();
		}
		assertEquals("5", ((TextView) order.findViewById(R.id.number)).getText().toString());
		waitForToast("每人限购5");
	}

	@Test
	public void anOrderOverTheStockLeftIsRefusedByTheServer() throws Exception {
		// Logged in, the order is submitted without a phone or code.
		login();
		GroupOrderActivity order = orderScreen();
		// The stock is zeroed after the screen loaded, so only the server sees it and refuses the
		// order.
		groupBuy(1).put("buycount", 0);
		clickText(order.getWindow().getDecorView(), "提交订单");
		waitForToast("提交订单失败！");
		assertFalse(order.progressDialog.isShowing());
		// The orders array stays at 2 entries: the refused order added none.
		assertEquals(2, Server.data().getJSONArray("orders").length());
	}

	@Test
	public void aGroupBuyThatShipsTakesTheAddressAndDeliveryChosen() throws Exception {
		login();
		GroupOrderActivity order = orderScreen(4);
		assertEquals("火锅底料礼盒", ((TextView) order.findViewById(R.id.name)).getText().toString());
		assertEquals("￥78.00", ((TextView) order.findViewById(R.id.resultprice)).getText().toString());
		// The address row starts the address editor; clickTo returns that intent.
		Intent edit = clickTo(order, R.id.noman);
		EditAdrressActivity address = open(EditAdrressActivity.class, edit);
		fillAddress(address);
		// The address screen's result is handed to the order screen by hand with the same intent,
		// result code and data.
		shadowOf(order).receiveResult(edit, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
		assertEquals("李四  (已添加默认收货信息)", ((TextView) order.findViewById(R.id.nomantext)).getText().toString());
		order.findViewById(R.id.howtoget).performClick();
		AlertDialog delivery = ShadowAlertDialog.getLatestAlertDialog();
		// Item 1 of the delivery dialog is 到店自取, confirmed with the positive button; it is stored
		// as shippingtimetype "2".
		shadowOf(delivery).clickOnItem(1);
		delivery.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForText(order, "到店自取");
		clickText(order.getWindow().getDecorView(), "提交订单");
		JSONObject saved = OrderTest.order(nextScreen(order));
		assertEquals("李四", saved.getString("shippingname"));
		assertEquals("淮海路1号", saved.getString("shippingaddress"));
		assertEquals("2", saved.getString("shippingtimetype"));
		// The ￥78.00 shown is stored as "78.0".
		assertEquals("78.0", saved.getString("discountprice"));
	}

	@Test
	public void theListSortsByPriceAndFiltersByArea() throws Exception {
		inCity();
		final GroupBuyActivity list = open(GroupBuyActivity.class, new Intent().putExtra("titlename", "团购").putExtra("ishaveGoHome", false));
		waitForRows(list, R.id.group, "单人午市套餐");
		final android.widget.AbsListView shown = (android.widget.AbsListView) list.findViewById(R.id.group);
		// By default 双人火锅套餐 is listed above 单人午市套餐; choosing position 3 of the sort list reverses
		// that order.
		assertTrue(rows(shown).indexOf("双人火锅套餐") < rows(shown).indexOf("单人午市套餐"));
		list.distanceText.performClick();
		list.orderListView.performItemClick(null, 3, 3);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rows(shown).indexOf("单人午市套餐") >= 0 && rows(shown).indexOf("单人午市套餐") < rows(shown).indexOf("双人火锅套餐");
			}
		});
		list.cityText.performClick();
		((android.widget.ListView) list.popupWindow.getContentView().findViewById(R.id.list1)).performItemClick(null, 2, 2);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.groupBuyList.isEmpty();
			}
		});
		assertEquals("杜集区", list.cityText.getText().toString());
	}

	@Test
	public void everyPageOfTheLocatedAreaAsksForTheSameAgent() throws Exception {
		inCity();
		PrefsUtil.put("areaid", "2");
		PrefsUtil.put("agentid", "102");
		final java.util.List<String> agents = new java.util.concurrent.CopyOnWriteArrayList<String>();
		// route returns the endpoint it replaces; this first call fetches the real teambuylist
		// handler so the wrapper below can record agentid and still answer with it.
		final Server.Endpoint answer = route(Server.API + "teambuylist", null);
		route(Server.API + "teambuylist", r -> {
			agents.add(r.p("agentid"));
			return answer.answer(r);
		});
		try {
			GroupBuyActivity list = open(GroupBuyActivity.class, new Intent().putExtra("titlename", "团购").putExtra("ishaveGoHome", false));
			waitForAnswers();
			// The refresh listener is called directly in place of a pull gesture; both the first
			// load and the refresh must send the agentid 102 saved in prefs.
			new GroupBuyRefreshListener(list).onRefresh();
			waitForAnswers();
		} finally {
			route(Server.API + "teambuylist", answer);
		}
		assertEquals(java.util.Arrays.asList("102", "102"), agents);
	}

	@Test
	public void fromAShopTheListHoldsThatShopsGroupBuys() throws Exception {
		GroupBuyActivity list = open(GroupBuyActivity.class, new Intent().putExtra("shopid", "2"));
		waitForRows(list, R.id.group, "烫发套餐");
		// Opened with only a shopid, the list holds 烫发套餐 and not 双人火锅套餐.
		assertFalse(rows((android.widget.AbsListView) list.findViewById(R.id.group)).contains("双人火锅套餐"));
	}

	@Test
	public void flashSaleCountsDownAndOpensTheDetail() throws Exception {
		QiangGouActivity sale = open(QiangGouActivity.class, new Intent().putExtra("fastId", "1").putExtra("endtime", "2099-12-31 23:59:59"));
		waitForRows(sale, R.id.list, "欢唱小包");
		assertFalse(rows((android.widget.AbsListView) sale.findViewById(R.id.list)).contains("单人午市套餐"));
		// With an end time decades away, the hours field exceeds a year's 8760 hours.
		assertTrue(Integer.parseInt(((TextView) sale.findViewById(R.id.hour)).getText().toString()) > 24 * 365);
		// Row 2 of the sale list opens group buy 4 of shop 3.
		tapRow(sale, R.id.list, 2);
		Intent detail = nextScreen(sale);
		assertEquals("4", detail.getStringExtra("buyId"));
		assertEquals("3", detail.getStringExtra("shopid"));
	}

	@Test
	public void aShopsGroupBuysAndActivitiesOpenTheirDetails() throws Exception {
		ShopGroupBuyActivity shop = open(ShopGroupBuyActivity.class, new Intent().putExtra("shopid", "1").putExtra("titleName", "老街火锅"));
		waitForRows(shop, R.id.listview, "满100减20");
		tapRow(shop, R.id.listview, 0);
		assertEquals("1", nextScreen(shop).getStringExtra("buyId"));
		android.widget.ListView list = (android.widget.ListView) shop.findViewById(R.id.listview);
		// Position 4's view is built through the adapter and clicked; it opens an activity's
		// detail rather than a group buy's.
		list.getAdapter().getView(4, null, list).performClick();
		ShopGroupBuyHuoDongDeatailActivity hd = open(ShopGroupBuyHuoDongDeatailActivity.class, nextScreen(shop));
		// The activity's start and end dates are shown joined by a dash.
		assertTrue(text(hd.getWindow().getDecorView()).contains("2024-01-01-2099-12-31"));
	}

	@Test
	public void theShopsDiscountAndCouponsShowFromTheDishOrdersOfferBanner() throws Exception {
		login();
		ShopOrderActivity menu = OrderTest.menu();
		android.widget.ListView dishes = (android.widget.ListView) menu.findViewById(R.id.list_order);
		// Tapping the image of dish row 1 puts that dish in the order, so the cart screen opens
		// with it.
		dishes.getAdapter().getView(1, null, dishes).findViewById(R.id.order_img).performClick();
		MyNowOrderActivity cart = open(MyNowOrderActivity.class, clickTo(menu, R.id.my_order));
		waitForText(cart, "手机支付享受95折");
		// The cart's top offer banner opens the discount screen, which lists the 95% mobile-pay
		// discount and the ￥10 coupon.
		FavorableActivity favorable = open(FavorableActivity.class, clickTo(cart, R.id.top));
		waitForRows(favorable, R.id.list, "满100，可获得");
		String shown = rows((android.widget.AbsListView) favorable.findViewById(R.id.list));
		assertTrue(shown, shown.contains("手机支付享受95折") && shown.contains("￥：10"));
	}
}
