/*
 * Drives the shop-ordering screens under Robolectric against the in-process test server, then
 * checks what the screens show and the order records the server stored. The static helpers build
 * each starting point and chain into one another: orderDishes builds on menu, paymentScreen on
 * payTheBill, and settle works on a cart opened after cart() has filled the shared list. Static
 * lists in ShopsActivity and DHotelApplication are emptied before use, so one test's dishes or
 * cards cannot leak into the next. Failure paths assert a toast and that the server's orders list
 * still holds two entries, meaning the attempt stored nothing.
 */
package com.hr.order.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;

import com.hr.DHotelApplication;
import com.hr.entity.ShopCardEntity;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;
import com.jalmevex.huaibei.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.concurrent.Callable;

import server.Server;

/** Ordering and paying: dishes, the bill, the cart, the address, the payment screen and WeChat's answer. */
public class OrderTest extends ShopTestBase {

	/**
	 * Looks up the stored order by the orderid extra that the payment intent carries. The object
	 * returned is the one the server keeps, so fields it changes later, such as status or alerted,
	 * can still be read from it after further steps.
	 */
	static JSONObject order(Intent pay) {
		return Server.find(Server.data().optJSONArray("orders"), "orderid", pay.getStringExtra("orderid"));
	}

	/** The dish menu of shop 1 from its 点菜 tile, with the cart emptied. */
	static ShopOrderActivity menu() throws Exception {
		// orderList is static and outlives each screen, so it is emptied first. Without this, the
		// empty-menu test and the dish count of 2 would see dishes left by earlier tests.
		ShopsActivity.orderList.clear();
		ShopOrderActivity menu = open(ShopOrderActivity.class, clickTo(ShopsTest.openShop("1"), R.id.order));
		// Matching a row on the first dish shows that the server's menu has arrived and the list
		// has loaded.
		waitForRows(menu, R.id.list_order, "麻辣牛油锅");
		return menu;
	}

	/** Two hotpots added from shop 1's menu and ordered at table 8, logged in; returns the payment screen's intent. */
	static Intent orderDishes() throws Exception {
		login();
		ShopOrderActivity menu = menu();
		ListView list = (ListView) menu.findViewById(R.id.list_order);
		// getView builds a fresh row for adapter position 1, the hotpot. Clicking its order image
		// twice adds two of that dish.
		list.getAdapter().getView(1, null, list).findViewById(R.id.order_img).performClick();
		list.getAdapter().getView(1, null, list).findViewById(R.id.order_img).performClick();
		assertEquals("2", shown(menu, R.id.order_num));
		MyNowOrderActivity cart = open(MyNowOrderActivity.class, clickTo(menu, R.id.my_order));
		waitForText(cart, "手机支付享受95折");
		// Two hotpots make 106.00, which is 53.00 each. The 95% mobile-payment rate appears only
		// in the stored discountprice: 106 × 0.95 = 100.7.
		assertEquals("合计：106.00元", shown(cart, R.id.totalprice));
		type(cart, R.id.desknumber, "8");
		type(cart, R.id.beizhu, "少辣");
		// Submitting yields the intent for the next screen, which the first test checks is the
		// payment selection.
		return clickTo(cart, R.id.submit);
	}

	@Test
	public void dishesAreOrderedAtTheTableAndGoToPayment() throws Exception {
		Intent pay = orderDishes();
		assertEquals(SelectPaymentActivity.class.getName(), pay.getComponent().getClassName());
		JSONObject saved = order(pay);
		// Dish orders are stored as ordertype 1, bills as 2 and shipped cart orders as 4.
		assertEquals("1", saved.getString("ordertype"));
		assertEquals("8", saved.getString("tableno"));
		assertEquals("少辣", saved.getString("remark"));
		assertEquals("2", saved.getJSONArray("products").getJSONObject(0).getString("productnum"));
		assertEquals("100.7", saved.getString("discountprice"));
	}

	@Test
	public void dishesAreOrderedOnADeviceWhoseDecimalSeparatorIsAComma() throws Exception {
		Locale locale = Locale.getDefault();
		// German formatting writes decimals with a comma. This checks that the stored price still
		// uses a dot: 100.7, not 100,7.
		Locale.setDefault(Locale.GERMANY);
		try {
			login();
			ShopOrderActivity menu = menu();
			ListView list = (ListView) menu.findViewById(R.id.list_order);
			list.getAdapter().getView(1, null, list).findViewById(R.id.order_img).performClick();
			list.getAdapter().getView(1, null, list).findViewById(R.id.order_img).performClick();
			MyNowOrderActivity cart = open(MyNowOrderActivity.class, clickTo(menu, R.id.my_order));
			waitForText(cart, "手机支付享受95折");
			type(cart, R.id.desknumber, "8");
			Intent pay = clickTo(cart, R.id.submit);
			assertEquals(SelectPaymentActivity.class.getName(), pay.getComponent().getClassName());
			assertEquals("100.7", order(pay).getString("discountprice"));
		} finally {
			// The default locale is JVM-wide, so it is restored to keep later tests' number
			// formatting unchanged.
			Locale.setDefault(locale);
		}
	}

	@Test
	public void anEmptyMenuCannotBeOpened() throws Exception {
		ShopOrderActivity menu = menu();
		// Nothing was added after menu() emptied the list, so opening the cart is refused with a
		// toast.
		menu.findViewById(R.id.my_order).performClick();
		waitForToast("您的菜单还没有菜品");
	}

	@Test
	public void clearingTheCategoryAfterMorePagesShowsTheMenuFromItsFirstPage() throws Exception {
		ShopOrderActivity menu = menu();
		// Loads a second page directly through the listener. Tapping the all-dishes entry
		// afterwards must reset paging, so the first page's hotpot shows again.
		new ShopOrderRefreshListener(menu).onLoadMore();
		waitForAnswers();
		menu.slidingMenu.getMenu().findViewById(R.id.all).performClick();
		waitForRows(menu, R.id.list_order, "麻辣牛油锅");
	}

	@Test
	public void aCategorysDishesNeedATableNumber() throws Exception {
		login();
		ShopOrderActivity menu = menu();
		ListView categories = (ListView) menu.slidingMenu.getMenu().findViewById(R.id.listmenu);
		// Category position 1 lists the drink but not the hotpot, which shows that the filter
		// replaced the rows.
		categories.performItemClick(null, 1, 1);
		ListView list = (ListView) menu.findViewById(R.id.list_order);
		assertTrue(rows(list).contains("酸梅汤"));
		assertFalse(rows(list).contains("麻辣牛油锅"));
		list.getAdapter().getView(1, null, list).findViewById(R.id.order_img).performClick();
		MyNowOrderActivity cart = open(MyNowOrderActivity.class, clickTo(menu, R.id.my_order));
		// One drink at 8.00.
		waitForText(cart, "合计：8.00元");
		cart.findViewById(R.id.submit).performClick();
		// No table number was typed, so submitting shows the dialog asking for one, and no order
		// is stored.
		assertTrue(text(cart.alertDialog.getWindow().getDecorView()).contains("请填写桌号"));
		assertEquals(2, Server.data().getJSONArray("orders").length());
	}

	/** Pays the amount at table 8 of shop 1 (95折) from its 买单 tile with a remark, logged in; returns the payment screen's intent. */
	static Intent payTheBill(String amount) throws Exception {
		login();
		ShopPayActivity bill = open(ShopPayActivity.class, clickTo(ShopsTest.openShop("1"), R.id.pay_order));
		// The shop's 95% offer is shown on the bill screen before anything is typed.
		assertEquals("手机支付，专享95折", shown(bill, R.id.zhekouxinxi));
		type(bill, R.id.editText1, amount);
		type(bill, R.id.editText2, "8");
		assertEquals(View.VISIBLE, bill.findViewById(R.id.linbeizhu).getVisibility());
		type(bill, R.id.beizhu, "靠窗");
		bill.findViewById(R.id.button1).performClick();
		// Amounts that are empty or contain a dot return null instead of reading a next screen.
		// The tests pass such amounts only where they expect a refusal toast.
		return amount.isEmpty() || amount.contains(".") ? null : nextScreen(bill);
	}

	@Test
	public void theBillIsPaidWithTheShopsDiscount() throws Exception {
		Intent pay = payTheBill("100");
		// The payment intent's ordertype extra is 100 for a bill and 101 for a cart order, while
		// the stored records use 2 and 4.
		assertEquals(100, pay.getIntExtra("ordertype", 0));
		JSONObject saved = order(pay);
		assertEquals("2", saved.getString("ordertype"));
		assertEquals("100", saved.getString("totalprice"));
		// A bill of 100 at 95% gives 95.0, stored as a decimal string.
		assertEquals("95.0", saved.getString("discountprice"));
		assertEquals("8", saved.getString("tableno"));
		assertEquals("靠窗", saved.getString("remark"));
	}

	@Test
	public void theBillNeedsAnAmountOfTwoDecimalsAtMost() throws Exception {
		payTheBill("");
		waitForToast("请输入支付金额！");
		payTheBill("1.234");
		waitForToast("请输入正确支付金额格式！");
		assertEquals(2, Server.data().getJSONArray("orders").length());
	}

	@Test
	public void aBillTheServerRefusesEndsTheWaitAndSaysSo() throws Exception {
		login();
		ShopPayActivity bill = open(ShopPayActivity.class, clickTo(ShopsTest.openShop("1"), R.id.pay_order));
		type(bill, R.id.editText1, "100");
		type(bill, R.id.editText2, "8");
		// the user's account was closed meanwhile
		JSONArray users = state("users");
		// Dropping the first user makes user() null, so the server has no account for the session
		// and refuses the submit.
		users.remove(0);
		assertNull(user());
		bill.findViewById(R.id.button1).performClick();
		waitForToast("提交买单失败！");
		// A refusal must close the wait dialog as well as showing the toast.
		assertFalse(bill.progressDialog.isShowing());
		assertEquals(2, Server.data().getJSONArray("orders").length());
	}

	/** The payment screen for a bill of 100 yuan, with its summary shown. */
	static SelectPaymentActivity paymentScreen() throws Exception {
		SelectPaymentActivity pay = open(SelectPaymentActivity.class, payTheBill("100"));
		// The summary total is the discounted 95.00 from a bill of 100.
		waitForText(pay, "合计：95.00元");
		return pay;
	}

	@Test
	public void weChatPayLeavesTheOrderUnpaidUntilWeChatAnswers() throws Exception {
		SelectPaymentActivity pay = paymentScreen();
		assertEquals("老街火锅", shown(pay, R.id.shop_name));
		assertEquals("手机支付享受95折优惠。", shown(pay, R.id.discont));
		waitForRows(pay, R.id.mXlvPayment, "微信支付");
		installWeChat();
		pay.findViewById(R.id.weixinzhifu).performClick();
		final JSONObject saved = order(pay.getIntent());
		// Polls until the SDK's last request is a PayReq carrying the prepay id the server stored
		// on this order. This shows the app fetched that id before calling WeChat.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return WXAPIFactory.lastRequest instanceof PayReq && saved.optString("prepayid").equals(((PayReq) WXAPIFactory.lastRequest).prepayId);
			}
		});
		// The order number travels in the request's extData.
		assertEquals(saved.getString("orderno"), ((PayReq) WXAPIFactory.lastRequest).extData);
		assertEquals("0", saved.getString("orderstatus"));
		// No screen is opened until WeChat answers.
		assertNull(shadowOf(pay).getNextStartedActivity());
		// WeChat answers that the user went back without paying
		open(WXPayEntryActivity.class, new Intent().putExtra("_wxapi_baseresp_errcode", -2));
		PaySusActivity result = open(PaySusActivity.class, nextScreen(pay));
		assertEquals("取消支付!", shown(result, R.id.pay_state));
		// Cancelling leaves the stored status at 0.
		assertEquals("0", saved.getString("orderstatus"));
	}

	@Test
	public void aPaidAnswerFromWeChatShowsSuccessAndAsksForTheReceipt() throws Exception {
		SelectPaymentActivity pay = paymentScreen();
		// Code 0 is the SDK's success code.
		open(WXPayEntryActivity.class, new Intent().putExtra("_wxapi_baseresp_errcode", 0));
		Intent next = nextScreen(pay);
		assertEquals(100, next.getIntExtra("ordertype", 0));
		PaySusActivity result = open(PaySusActivity.class, next);
		assertEquals("支付成功!", shown(result, R.id.pay_state));
		final JSONObject saved = order(next);
		// The receipt request shows up when the server marks the order alerted; waitFor polls
		// until then.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return saved.optBoolean("alerted");
			}
		});
	}

	/** A cart of two hotpots from shop 1 that ship, as the product page adds them, and the prefs the shop home stores. */
	static void cart() {
		login();
		PrefsUtil.put("shopid", "1");
		PrefsUtil.put("sendflag", "1");
		PrefsUtil.put("sendprice", "200");
		PrefsUtil.put("discountContent", "95");
		// shopCards is static app-wide state. It is emptied so this card is the only entry in the
		// cart.
		DHotelApplication.shopCards.clear();
		ShopCardEntity card = new ShopCardEntity();
		card.setProductid("1");
		card.setShopid("1");
		card.setShopName("麻辣牛油锅");
		card.setShopPrice("58");
		card.setNumber("2");
		card.setShopImg("");
		card.setExpressfee("5");
		card.setIsdelivery("1");
		card.setIsdeliverypay("1");
		DHotelApplication.shopCards.add(card);
	}

	@Test
	public void theCartIsCheckedOutToTheAddressGivenAndGoesToPayment() throws Exception {
		cart();
		NewShopCartctivity cart = open(NewShopCartctivity.class, new Intent());
		waitForRows(cart, R.id.list_shop_cart, "麻辣牛油锅");
		// Two at 58 make 116.0. The card's express fee is not part of this subtotal.
		assertEquals("116.0", shown(cart, R.id.shop_tital_price));
		// The settled price of 111.0 differs from the 116.0 subtotal. The stored order later shows
		// that coupon 1 was applied.
		ActivityController<SureOrderActivity> sure = settle(cart, "111.0");
		assertEquals("111.0", shown(sure.get(), R.id.titalprice));
		fillAddress(open(EditAdrressActivity.class, clickTo(sure.get(), R.id.edit_shouhuo_address)));
		// Pausing and resuming makes the order screen show the address the editor saved; the name
		// appears only after this.
		sure.pause().resume();
		assertEquals("李四", shown(sure.get(), R.id.name));
		type(sure.get(), R.id.beizhu, "放门口");
		Intent pay = clickTo(sure.get(), R.id.sub_order);
		assertEquals(101, pay.getIntExtra("ordertype", 0));
		JSONObject saved = order(pay);
		assertEquals("4", saved.getString("ordertype"));
		assertEquals("李四", saved.getString("shippingname"));
		assertEquals("安徽淮北淮海路1号", saved.getString("shippingaddress"));
		assertEquals("放门口", saved.getString("remark"));
		// The card was marked for delivery, so the stored order ships.
		assertEquals(1, saved.getInt("isdelivery"));
		assertEquals("1", saved.getString("couponid"));
		assertEquals("111.0", saved.getString("finalprice"));
	}

	/** The order screen the cart's 结算 opens, once its coupons have come and it shows the final price. */
	static ActivityController<SureOrderActivity> settle(NewShopCartctivity cart, String finalPrice) throws Exception {
		final Intent settle = clickTo(cart, R.id.button_settle);
		// The screen's setup asks for coupons, so building it is wrapped in offTheMainThread with
		// the coupon route.
		ActivityController<SureOrderActivity> sure = offTheMainThread(Server.API + "u_allCoupon",
				() -> Robolectric.buildActivity(SureOrderActivity.class, settle).setup());
		// The final price is shown only after the coupon answer, so waiting for it also waits for
		// the coupons.
		waitForText(sure.get(), finalPrice);
		return sure;
	}

	/** Opens the product of the list's row, as shown once the server answered. */
	static NewShopDetailAcitivity product(ShopsListActivity list, int row, String name) throws Exception {
		tapRow(list, R.id.shops_list, row);
		// The detail screen is built from the intent the row tap started.
		final Intent detail = nextScreen(list);
		NewShopDetailAcitivity product = offTheMainThread(Server.API + "productCateGroy_showProductManager",
				() -> open(NewShopDetailAcitivity.class, detail));
		waitForText(product, name);
		return product;
	}

	@Test
	public void twoProductsGoThroughTheCartToAnOrderAtTheEditedAddress() throws Exception {
		login();
		DHotelApplication.shopCards.clear();
		ShopsListActivity list = ShopsListTest.products();
		NewShopDetailAcitivity oil = product(list, 3, "护发精油");
		// The price is checked before adding, to confirm the right product opened.
		assertEquals("￥：68元", shown(oil, R.id.price));
		// add raises the quantity to 2 before the item goes into the cart, as the stored
		// productnum later shows.
		oil.findViewById(R.id.add).performClick();
		oil.findViewById(R.id.add_shop_card).performClick();
		NewShopDetailAcitivity shampoo = product(list, 4, "洗发水");
		shampoo.findViewById(R.id.add_shop_card).performClick();
		NewShopCartctivity cart = open(NewShopCartctivity.class, clickTo(shampoo, R.id.my_order));
		waitForRows(cart, R.id.list_shop_cart, "护发精油");
		// The two oils make 68 × 2 = 136, and the shampoo accounts for the remaining 45.0 of
		// 181.0.
		assertEquals("181.0", shown(cart, R.id.shop_tital_price));
		ActivityController<SureOrderActivity> sure = settle(cart, "187.0");
		// Shipping of 6.0 on top of 181.0 gives the final 187.0.
		assertEquals("6.0", shown(sure.get(), R.id.yunfei));
		fillAddress(open(EditAdrressActivity.class, clickTo(sure.get(), R.id.edit_shouhuo_address)));
		sure.pause().resume();
		// Reopening the editor shows the saved street, which is then changed. The resume after
		// saving puts the new street on the order.
		EditAdrressActivity edit = open(EditAdrressActivity.class, clickTo(sure.get(), R.id.edit_address));
		assertEquals("淮海路1号", shown(edit, R.id.address));
		type(edit, R.id.address, "人民路2号");
		edit.findViewById(R.id.save).performClick();
		sure.pause().resume();
		JSONObject saved = order(clickTo(sure.get(), R.id.sub_order));
		// The prefix before the street is unchanged; only the edited street differs.
		assertEquals("安徽淮北人民路2号", saved.getString("shippingaddress"));
		assertEquals("2", saved.getJSONArray("products").getJSONObject(0).getString("productnum"));
		assertEquals("洗发水", saved.getJSONArray("products").getJSONObject(1).getString("productname"));
		assertEquals("187.0", saved.getString("finalprice"));
	}

	@Test
	public void theShopCartScreenTakesTheBestCoupon() throws Exception {
		cart();
		// Opening this screen triggers the coupon request, so it is wrapped in offTheMainThread
		// with that route.
		final ShopCartctivity cart = offTheMainThread(Server.API + "u_allCoupon", () -> open(ShopCartctivity.class, new Intent()));
		// The loading layout hides once the coupon answer is in.
		waitFor(() -> cart.loadingLayout.getVisibility() == View.GONE);
		// 10.0 is the coupon the screen picked as the best one.
		assertEquals("10.0", shown(cart, R.id.youhuiquan));
	}

	/** Taps the screen's control offline: the screen says so and the dialog it showed is gone. */
	static void tapOffline(android.app.Activity screen, int id, Callable<android.app.Dialog> dialog) throws Exception {
		// Clears earlier toasts so the wait sees only this tap's message.
		ShadowToast.reset();
		screen.findViewById(id).performClick();
		waitForToast("网络不可用，请检查网络连接");
		// The dialog is fetched through the Callable after the tap, because the screen may create
		// it only then.
		assertFalse(dialog.call().isShowing());
	}

	@Test
	public void theShopCartScreenOfflineEndsEachWaitAndSaysSo() throws Exception {
		cart();
		// The item no longer ships, so no address is needed and the submit reaches the network
		// check.
		DHotelApplication.shopCards.get(0).setIsdelivery("0");
		final ShopCartctivity cart = open(ShopCartctivity.class, new Intent());
		waitForAnswers();
		// network(null) takes the device offline and returns the previous network info, which the
		// finally block restores.
		NetworkInfo had = network(null);
		try {
			tapOffline(cart, R.id.sub_order, () -> cart.progressDialog);
			// Without a token the screen asks for a phone and a code, so the code button and the
			// submit are also tried offline.
			PrefsUtil.remove("token");
			type(cart, R.id.register_phone, "13900000030");
			tapOffline(cart, R.id.btn_get_code, () -> cart.progressDialog);
			tapOffline(cart, R.id.sub_order, () -> cart.progressDialog);
		} finally {
			network(had);
		}
	}

	@Test
	public void aCartThatShipsNeedsAnAddress() throws Exception {
		cart();
		SureOrderActivity sure = open(SureOrderActivity.class, new Intent());
		sure.findViewById(R.id.sub_order).performClick();
		waitForToast("为方便您安全收到货物，请填写完整收货信息");
		assertEquals(2, Server.data().getJSONArray("orders").length());
	}

	@Test
	public void aCartOrderSentOfflineOrRefusedEndsTheWaitAndSaysSo() throws Exception {
		cart();
		DHotelApplication.shopCards.get(0).setIsdelivery("0");
		final SureOrderActivity sure = open(SureOrderActivity.class, new Intent());
		NetworkInfo had = network(null);
		tapOffline(sure, R.id.sub_order, () -> sure.progressDialog);
		PrefsUtil.remove("token");
		type(sure, R.id.register_phone, "13900000030");
		tapOffline(sure, R.id.btn_get_code, () -> sure.progressDialog);
		login();
		network(had);
		// An empty product list for shop 1 makes the server refuse the order, exercising the
		// refusal path once the network is back.
		Server.find(Server.data().getJSONArray("shops"), "shopid", 1).put("products", new JSONArray());
		sure.findViewById(R.id.sub_order).performClick();
		waitForToast("提交菜单失败！");
		assertFalse(sure.progressDialog.isShowing());
		assertEquals(2, Server.data().getJSONArray("orders").length());
	}

	@Test
	public void theAddressIsSavedAndReturnedToTheCaller() throws Exception {
		EditAdrressActivity address = open(EditAdrressActivity.class, new Intent());
		type(address, R.id.youbian, "235000");
		fillAddress(address);
		// The editor returns result code 500 with the phone and postcode as extras, and stores the
		// street in prefs.
		assertEquals(500, shadowOf(address).getResultCode());
		Intent result = shadowOf(address).getResultIntent();
		assertEquals("13900000020", result.getStringExtra("tel"));
		assertEquals("235000", result.getStringExtra("youbian"));
		assertEquals("淮海路1号", PrefsUtil.getString("addr", ""));
		assertTrue(address.isFinishing());
	}

	@Test
	public void anAddressNeedsAValidPhone() throws Exception {
		EditAdrressActivity address = open(EditAdrressActivity.class, new Intent());
		type(address, R.id.name, "李四");
		type(address, R.id.tel, "12345");
		address.findViewById(R.id.save).performClick();
		// 12345 is rejected as a phone number, and the editor stays open.
		waitForToast("手机号不正确");
		assertFalse(address.isFinishing());
	}
}
