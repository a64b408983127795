package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Buying: group buys (list, detail, order), flash sale, a shop's discount and coupons, dish orders,
 * bill pay and cart checkout, order details and lists, WeChat prepay, group-buy orders with their
 * vouchers, and refunds. Every order sits in "orders" {orderid, orderno, userid, shopid, ordertype
 * (1 dishes, 2 bill, 3 group buy, 4 cart), orderstatus ("0" unpaid, "1" paid), prices, shipping,
 * products[], and for group buys groupid, productnum and codes[] (vouchers {id, uniquecode, isused:
 * 0 unused, 1 used, 2 refunding, 3 refunded, 4 expired})}. A shop's discount and its "满X送Y" coupons
 * are "shopcoupons" {shopid, kind up|down}; the user's coupons are "coupons"; refund steps "refunds".
 * Nothing here marks an order paid: no payment result ever reaches the server.
 */
class BuyApi {
	static void routes() {
		Server.on(Server.API + "teambuylist", BuyApi::groupBuys);
		Server.on(Server.API + "teambuyDetail", BuyApi::groupBuyDetail);
		Server.on(Server.API + "gb_saveOrder", BuyApi::saveGroupOrder);
		Server.on(Server.API + "fastBuyList", BuyApi::flashSale);
		Server.on(Server.API + "coupon_getCouponInit", BuyApi::shopCoupons);
		Server.on(Server.API + "u_allCoupon", BuyApi::userCoupons);
		Server.on(Server.API + "productCateGroy_submitMyProduct", r -> submit(r, false));
		Server.on(Server.API + "productCateGroy_submProductOrder", r -> submit(r, true));
		Server.on(Server.API + "u_getProductInfo", BuyApi::orderInfo);
		Server.on(Server.API + "u_getOrderInfo", BuyApi::orderInfo);
		Server.on(Server.API + "u_myOrderList", r -> myOrders(r, "myOrderList", "1234"));
		Server.on(Server.API + "u_myProductList", r -> myOrders(r, "myProductList", "14"));
		Server.on(Server.API + "u_alertReceipts", r -> mark(r, "alerted"));
		Server.on(Server.API + "u_printReceipts", r -> mark(r, "printed"));
		Server.on(Server.PAY + "help/paymentlist", BuyApi::paymentList);
		Server.on(Server.PAY + "payment/wxapppay/prepay", BuyApi::prepay);
		Server.on(Server.API + "gb_orderList", BuyApi::groupOrders);
		Server.on(Server.API + "gb_deleteorders", BuyApi::deleteGroupOrders);
		Server.on(Server.API + "gb_orderDetails", BuyApi::groupOrderDetail);
		Server.on(Server.API + "u_groupbuyList", BuyApi::vouchers);
		Server.on(Server.API + "getrefundreasonlist", r -> new JSONObject().put("data", Server.list("refundreasons")));
		Server.on(Server.API + "postrefundreason", BuyApi::refund);
		Server.on(Server.API + "getrefundreason", r -> new JSONObject().put("data", Server.filter(Server.list("refunds"), "codeid", r.p("ordergroupbuyid"))));
		Server.on(Server.API + "returnrefundreason", BuyApi::cancelRefund);
	}

	/** The shop holding the group buy with that id, or null. */
	static JSONObject shopOfGroupBuy(String id) {
		JSONArray shops = Server.data().optJSONArray("shops");
		for (int i = 0; shops != null && i < shops.length(); i++) {
			if (Server.find(shops.optJSONObject(i).optJSONArray("groupbuys"), "id", id) != null) {
				return shops.optJSONObject(i);
			}
		}
		return null;
	}

	static JSONObject groupBuy(String id) {
		JSONObject shop = shopOfGroupBuy(id);
		return shop == null ? null : Server.find(shop.optJSONArray("groupbuys"), "id", id);
	}

	/**
	 * GroupBuyListResponseHandler, GroupBuyListCallback: bannermap{the home's group-buy banner, teambuylist[]}: the group
	 * buys of the shop (shopid, -1 all), or of the city's shops filtered by category (shoptypeid on the
	 * first or second category), second category, district and area, ordered by ordercol (1 nearest,
	 * 2 most bought, 3 cheapest, else as stored), paged by pageNo/pageSize.
	 */
	static Object groupBuys(Server.Req r) throws JSONException {
		final List<JSONObject> found = new ArrayList<JSONObject>();
		JSONArray shops = Server.list("shops");
		for (int i = 0; i < shops.length(); i++) {
			JSONObject shop = shops.getJSONObject(i);
			boolean ofShop = r.p("shopid").equals(shop.optString("shopid"));
			if (!ofShop && !(ShopApi.matches(shop, "shopid", r.p("shopid")) && ShopApi.matches(shop, "cityid", r.p("cityid"))
					&& ShopApi.matches(shop, "areaid", r.p("areaid")) && ShopApi.matches(shop, "sqid", r.p("sqid"))
					&& ShopApi.matches(shop, "secondcatid", r.p("secondcatid"))
					&& (ShopApi.matches(shop, "categoryid", r.p("shoptypeid")) || ShopApi.matches(shop, "secondcatid", r.p("shoptypeid"))))) {
				continue;
			}
			JSONArray buys = shop.optJSONArray("groupbuys");
			for (int j = 0; buys != null && j < buys.length(); j++) {
				found.add(ShopApi.groupBuy(shop, buys.getJSONObject(j)).put("dist", ShopApi.distance(shop, r)));
			}
		}
		final String order = r.p("ordercol");
		Collections.sort(found, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				return order.equals("1") ? Double.compare(a.optDouble("dist"), b.optDouble("dist"))
						: order.equals("2") ? b.optInt("purchasedcount") - a.optInt("purchasedcount")
						: order.equals("3") ? Double.compare(a.optDouble("price"), b.optDouble("price")) : 0;
			}
		});
		JSONArray out = new JSONArray();
		for (JSONObject g : found) {
			g.remove("dist");
			out.put(g);
		}
		JSONObject banner = new JSONObject(Server.data().getJSONObject("home").getJSONObject("groupbuybanner").toString());
		return new JSONObject().put("bannermap", banner.put("teambuylist", Server.page(out, r.i("pageNo", 1), r.i("pageSize", 10))));
	}

	/** The shop as ShopEntity and the order screens read it (no product or group-buy lists). */
	static JSONObject shopInfo(JSONObject shop) throws JSONException {
		return Server.pick(shop, "shopid", "shopname", "secondname", "address", "telephone", "latitude", "longitude", "logo",
				"showpic", "indextype", "isfee", "xiaofei", "shopintro", "categoryid", "areaid", "cityid", "sell_isshow", "groupbuymsg")
				.put("sell_isshow", shop.optString("sell_isshow", "1"));
	}

	/** The group buy's packages: its mealInfo, else one package of its title and original price. */
	static JSONArray meals(JSONObject g) throws JSONException {
		JSONArray meals = g.optJSONArray("mealInfo");
		return meals != null ? meals : new JSONArray().put(new JSONObject().put("id", g.optString("id")).put("setmealname", g.optString("title"))
				.put("islimitnumber", "1").put("num_unit", "份").put("originalprice", g.optString("originalprice")));
	}

	/** ShopDetailCallback: teambuyDetail{GroupBuy2 fields, isFav of the userid, shopInfo}; {} for an unknown group buy. */
	static Object groupBuyDetail(Server.Req r) throws JSONException {
		JSONObject g = groupBuy(r.p("buyId"));
		if (g == null) {
			return new JSONObject();
		}
		JSONObject shop = shopOfGroupBuy(r.p("buyId"));
		JSONObject city = Server.find(Server.list("cities"), "id", shop.optString("cityid"));
		int[] rating = ShopApi.rating("3", g.optString("id"));
		JSONObject d = Server.pick(g, "id", "title", "subtitle", "price", "originalprice", "purchasedcount", "isdispatch",
				"expressfee", "freenum", "buycount", "onebuycount", "usetime", "notusetime", "note")
				.put("agentid", city == null ? "0" : city.optString("agentid")).put("status", 1)
				.put("showpic", new JSONArray().put(new JSONObject().put("image", g.optString("showpic")).put("note", g.optString("title"))))
				.put("starttime", g.optString("starttime", "2024-01-01 00:00:00")).put("endtime", g.optString("endtime", "2099-12-31 23:59:59"))
				.put("comNum", String.valueOf(rating[0]))
				.put("starlevel", rating[1]).put("isFav", ShopApi.isFavorite("groupbuyfavorites", r.p("userid"), g.optString("id")) ? 1 : 0)
				.put("packagetitle", g.optString("title")).put("mealInfo", meals(g))
				.put("userules", new JSONArray().put(new JSONObject().put("gz", g.optString("rules", "每张团购券限一人使用"))))
				.put("usescope", shop.optString("shopname")).put("shopInfo", shopInfo(shop));
		return new JSONObject().put("teambuyDetail", d);
	}

	static String time(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	/** A new order of the user in the shop, added to "orders" with a fresh id and number, unpaid. */
	static JSONObject newOrder(JSONObject user, JSONObject shop, String type) throws JSONException {
		JSONArray orders = Server.list("orders");
		int id = Server.nextId(orders, "orderid");
		JSONObject o = new JSONObject().put("orderid", id).put("orderno", time("yyyyMMdd") + (100000 + id)).put("userid", user.getString("userid"))
				.put("shopid", shop.getInt("shopid")).put("ordertype", type).put("modeltype", shop.optString("model", "1")).put("orderstatus", "0")
				.put("createtime", Server.now()).put("products", new JSONArray());
		orders.put(o);
		return o;
	}

	/**
	 * SubmitOrderCallback (GroupOrderActivity): C0 + orderid of a new unpaid group-buy order; refused
	 * for an unknown user or group buy and when the number is over the stock (buycount) or the limit per
	 * person (onebuycount). The ordered number comes off the stock.
	 */
	static Object saveGroupOrder(Server.Req r) throws JSONException {
		JSONObject user = Server.user(r);
		JSONObject g = groupBuy(r.p("groupbuyid"));
		int number = r.i("number", 0);
		if (user == null || g == null) {
			return Server.fail("请先登录");
		}
		if (number < 1 || number > g.optInt("buycount") || number > g.optInt("onebuycount")) {
			return Server.fail("库存不足");
		}
		g.put("buycount", g.optInt("buycount") - number);
		JSONObject o = newOrder(user, shopOfGroupBuy(r.p("groupbuyid")), "3").put("groupid", g.getInt("id")).put("productnum", number)
				.put("totalprice", r.p("totalprice")).put("finalprice", r.p("discountprice")).put("discountprice", r.p("discountprice"))
				.put("expressfee", r.p("expressfee")).put("shippingtimetype", r.p("shippingtimetype")).put("shippingname", r.dec("shippingname"))
				.put("shippingaddress", r.dec("shippingaddress")).put("shippingcity", r.dec("shippingcity")).put("shippingphone", r.p("shippingphone"))
				.put("shippingpostcode", r.p("shippingpostcode")).put("note", r.dec("note")).put("codes", new JSONArray());
		return Server.ok().put("orderid", o.getInt("orderid"));
	}

	/** QiangGouRequestCallback: fastBuyList[] of the group buys on the flash sale fastId (their flash), paged. */
	static Object flashSale(Server.Req r) throws JSONException {
		JSONArray out = new JSONArray();
		JSONArray shops = Server.list("shops");
		for (int i = 0; i < shops.length(); i++) {
			JSONArray buys = Server.filter(shops.getJSONObject(i).optJSONArray("groupbuys"), "flash", r.p("fastId"));
			for (int j = 0; j < buys.length(); j++) {
				out.put(ShopApi.groupBuy(shops.getJSONObject(i), buys.getJSONObject(j)));
			}
		}
		return new JSONObject().put("fastBuyList", Server.page(out, r.i("pageNo", 1), r.i("pageSize", 10)));
	}

	static JSONArray coupons(JSONArray list) throws JSONException {
		JSONArray out = new JSONArray();
		for (int i = 0; i < list.length(); i++) {
			JSONObject c = list.getJSONObject(i);
			JSONObject shop = ShopApi.shop(c.optString("shopid"));
			out.put(Server.pick(c, "id", "shopid", "price", "limitprice", "limituse", "begintime", "endtime")
					.put("shopname", shop == null ? c.optString("shopname") : shop.optString("shopname")));
		}
		return out;
	}

	/** CouponsResponseHandler, CouponListCallback: the shop's discount (couponsListUp) and its coupons to win (couponsListDown). */
	static Object shopCoupons(Server.Req r) throws JSONException {
		JSONArray mine = Server.filter(Server.list("shopcoupons"), "shopid", r.p("Shopid"));
		return new JSONObject().put("couponsListUp", coupons(Server.filter(mine, "kind", "up")))
				.put("couponsListDown", coupons(Server.filter(mine, "kind", "down")));
	}

	/** AllCouponCallback, CouponListCallback2, SureOrderActivity: allCoupon[] of the user's coupons valid at the shop; code -1 without a user. */
	static Object userCoupons(Server.Req r) throws JSONException {
		JSONObject user = Server.user(r);
		if (user == null) {
			return Server.fail("请先登录").put("allCoupon", new JSONArray());
		}
		JSONArray mine = Server.filter(Server.filter(Server.list("coupons"), "userid", user.getString("userid")), "shopid", r.p("shopid"));
		JSONArray valid = new JSONArray();
		for (int i = 0; i < mine.length(); i++) {
			if (mine.getJSONObject(i).optString("endtime").compareTo(time("yyyy-MM-dd")) >= 0) {
				valid.put(mine.getJSONObject(i));
			}
		}
		return Server.ok().put("allCoupon", coupons(valid));
	}

	/**
	 * SubmitOrderCallback2 (dishes, ordertype 1), PayOrderResponseHandler (bill pay, 2), SureOrderSubmitResponseHandler
	 * (cart, 4): sucFlag "1", orderid and orderno of a new unpaid order of the products "id*count,..."; sucFlag
	 * "0" and a message for an unknown user or shop or a product the shop doesn't have.
	 */
	static Object submit(Server.Req r, boolean cart) throws JSONException {
		JSONObject user = Server.user(r);
		JSONObject shop = ShopApi.shop(r.p("shopid"));
		JSONArray products = new JSONArray();
		for (String item : r.p("productids").split(",")) {
			if (item.contains("*")) {
				JSONObject p = shop == null ? null : Server.find(shop.optJSONArray("products"), "productid", item.split("\\*")[0]);
				if (p == null) {
					return new JSONObject().put("sucFlag", "0").put("message", "商品不存在");
				}
				products.put(Server.pick(p, "productid", "productname", "price", "showpic").put("productnum", item.split("\\*")[1])
						.put("isdelivery", r.p("shippingname").isEmpty() ? 0 : 1));
			}
		}
		if (user == null || shop == null) {
			return new JSONObject().put("sucFlag", "0").put("message", "请先登录");
		}
		String discount = r.p("discount");
		JSONObject o = newOrder(user, shop, r.p("ordertype")).put("products", products).put("productnum", r.p("productnum"))
				.put("totalprice", r.p("totalprice")).put("finalprice", r.p("finalprice")).put("discountprice", r.p("discountprice"))
				.put("discount", discount).put("isDiscount", discount.isEmpty() || Double.parseDouble(discount) == 0 ? "0" : "1")
				.put("couponid", r.p("couponid")).put("tableno", r.p("tableno")).put("remark", r.dec("remark")).put("mobile", r.p("mobile"))
				.put("paytype", r.p("paytype").isEmpty() ? "0" : r.p("paytype")).put("expressfee", r.p("expressfee").isEmpty() ? "0" : r.p("expressfee"))
				.put("isdelivery", cart && !r.p("shippingname").isEmpty() ? 1 : 0).put("shippingname", r.dec("shippingname"))
				.put("shippingaddress", r.dec("shippingaddress")).put("shippingphone", r.p("shippingphone")).put("shippingpostcode", r.p("shippingpostcode"))
				.put("shippingtimetype", r.p("shippingtimetype"));
		return new JSONObject().put("sucFlag", "1").put("orderid", String.valueOf(o.getInt("orderid"))).put("orderno", o.getString("orderno"));
	}

	static JSONObject order(Server.Req r) {
		return Server.find(Server.data().optJSONArray("orders"), "orderid", r.p("orderid"));
	}

	/** The order as the order screens read it: every key present, prices as text. */
	static JSONObject orderView(JSONObject o) throws JSONException {
		JSONObject shop = ShopApi.shop(o.optString("shopid"));
		JSONObject g = o.has("groupid") ? groupBuy(o.optString("groupid")) : null;
		JSONObject v = new JSONObject();
		for (String k : new String[] {"orderid", "orderno", "ordertype", "orderstatus", "modeltype", "productnum", "finalprice", "totalprice",
				"discountprice", "discount", "isDiscount", "expressfee", "createtime", "tableno", "userid", "shopid", "remark", "paytype",
				"shippingaddress", "shippingphone", "shippingname", "isdelivery"}) {
			v.put(k, o.optString(k, k.equals("isdelivery") ? "0" : ""));
		}
		if (g != null) {
			v.put("finalprice", o.optString("finalprice", o.optString("totalprice"))).put("discountprice", o.optString("discountprice", o.optString("totalprice")))
					.put("isdelivery", String.valueOf(g.optInt("isdispatch")));
		}
		JSONObject city = shop == null ? null : Server.find(Server.data().optJSONArray("cities"), "id", shop.optString("cityid"));
		return v.put("shopname", shop == null ? "" : shop.optString("shopname")).put("telephone", shop == null ? "" : shop.optString("telephone"))
				.put("handphone", "").put("moible", o.optString("mobile")).put("agentid", city == null ? "0" : city.optString("agentid"))
				.put("status", o.optString("status", "1")).put("updatetime", o.optString("createtime"))
				.put("logisticscompany", "").put("logisticsno", "").put("logisticsremark", "").put("logisticstype", "")
				.put("products", o.optJSONArray("products") == null ? new JSONArray() : o.getJSONArray("products"));
	}

	/** OrderDetailsCallback, MyOrderDetailsResponseHandler (getProductInfo), MyPayDetailsResponseHandler (getOrderInfo): the order; {} when unknown. */
	static Object orderInfo(Server.Req r) throws JSONException {
		JSONObject o = order(r);
		return o == null ? new JSONObject() : new JSONObject().put(r.path.contains("getOrderInfo") ? "getOrderInfo" : "getProductInfo", orderView(o));
	}

	/**
	 * MyPayResponseHandler (myOrderList: all the user's orders) and MyOrderResponseHandler (myProductList: the
	 * dish and cart orders, with their products): newest first, type 1 those of the last 30 days, 2 older, paged
	 * by curpage/pagesize.
	 */
	static Object myOrders(Server.Req r, String key, String types) throws JSONException {
		JSONObject user = Server.user(r);
		JSONArray mine = user == null ? new JSONArray() : Server.filter(Server.list("orders"), "userid", user.getString("userid"));
		String monthAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000));
		JSONArray out = new JSONArray();
		for (int i = mine.length() - 1; i >= 0; i--) {
			JSONObject o = mine.getJSONObject(i);
			if (types.contains(o.optString("ordertype")) && (o.optString("createtime").compareTo(monthAgo) >= 0) == r.p("type").equals("1")) {
				JSONObject v = orderView(o);
				out.put(v.put("isdelivery", v.getInt("isdelivery")).put("modeltype", v.getInt("modeltype")));
			}
		}
		return new JSONObject().put(key, Server.page(out, r.i("curpage", 1), r.i("pagesize", 10)));
	}

	/** PaySusActivity, MyOrderDetailsAcitivity: notes the receipt reminder or print on the order. */
	static Object mark(Server.Req r, String what) throws JSONException {
		JSONObject o = order(r);
		if (o == null) {
			return Server.fail("订单不存在");
		}
		o.put(what, true);
		return Server.ok();
	}

	/** SelectPaymentActivity: data[{paymentName}] of the payments the app is set up for ("pay"). */
	static Object paymentList(Server.Req r) throws JSONException {
		JSONArray out = new JSONArray();
		JSONArray pay = Server.list("pay");
		for (int i = 0; i < pay.length(); i++) {
			out.put(new JSONObject().put("paymentName", pay.getJSONObject(i).optString("name")));
		}
		return Server.ok().put("data", out);
	}

	/**
	 * WeChatPayCallback: a WeChat prepay for the unpaid order, kept on it as prepayid; code -1 for an
	 * unknown or paid order. The order stays unpaid: this server never hears from WeChat.
	 */
	static Object prepay(Server.Req r) throws JSONException {
		JSONObject o = order(r);
		if (o == null) {
			return Server.fail("订单不存在");
		}
		if (!o.optString("orderstatus").equals("0")) {
			return Server.fail("订单已支付");
		}
		return Server.ok().put("data", weChatPay(o, o.getInt("orderid")));
	}

	/** The request for WeChat's app to pay the order (of that id): a new prepay, kept on the order as prepayid. */
	static JSONObject weChatPay(JSONObject o, int id) throws JSONException {
		JSONObject wx = Server.find(Server.list("pay"), "name", "微信支付");
		String stamp = String.valueOf(System.currentTimeMillis() / 1000);
		o.put("prepayid", "wx" + time("yyyyMMddHHmmss") + id);
		return new JSONObject().put("appid", wx == null ? "" : wx.optString("appid")).put("partnerid", wx == null ? "" : wx.optString("partnerid"))
				.put("prepayid", o.getString("prepayid")).put("noncestr", Integer.toHexString(o.getString("prepayid").hashCode()))
				.put("timestamp", stamp).put("package", "Sign=WXPay").put("sign", Integer.toHexString((o.getString("prepayid") + stamp).hashCode()));
	}

	/** The group-buy order's state as the lists show it: 0 unpaid, 1 unused vouchers, 8 refunding, 7 all refunded, else 3 (to review). */
	static int groupState(JSONObject o) {
		if (o.optString("orderstatus").equals("0")) {
			return 0;
		}
		JSONArray codes = o.optJSONArray("codes");
		int unused = 0, refunding = 0, refunded = 0;
		for (int i = 0; codes != null && i < codes.length(); i++) {
			int used = codes.optJSONObject(i).optInt("isused");
			unused += used == 0 ? 1 : 0;
			refunding += used == 2 ? 1 : 0;
			refunded += used == 3 ? 1 : 0;
		}
		return refunding > 0 ? 8 : unused > 0 ? 1 : codes != null && refunded == codes.length() && refunded > 0 ? 7 : 3;
	}

	/** The group-buy order as OrderGroupBuy and GroupbuyOrder read it. */
	static JSONObject groupOrderView(JSONObject o) throws JSONException {
		JSONObject g = groupBuy(o.optString("groupid"));
		JSONObject v = Server.pick(o, "orderid", "orderno", "productnum", "totalprice", "shopid").put("groupid", o.optInt("groupid"))
				.put("orderstatus", o.optInt("orderstatus")).put("gb_orderstatus", groupState(o)).put("paytime", o.optString("paytime"))
				.put("expressfee", (int) o.optDouble("expressfee", 0)).put("discountprice", (int) o.optDouble("discountprice", o.optDouble("totalprice", 0)));
		for (String k : new String[] {"note", "shippingname", "shippingphone", "shippingcity", "shippingaddress", "shippingpostcode", "shippingtimetype"}) {
			v.put(k, o.optString(k));
		}
		if (g != null) {
			v.put("title", g.optString("title")).put("subtitle", g.optString("subtitle")).put("price", g.optDouble("price"))
					.put("originalprice", g.optString("originalprice")).put("isdispatch", g.optInt("isdispatch")).put("isdelivery", g.optInt("isdispatch"))
					.put("showpic", new JSONArray().put(new JSONObject().put("image", g.optString("showpic")).put("note", "")));
		}
		return v;
	}

	static JSONArray groupOrdersOf(String userId) throws JSONException {
		return Server.filter(Server.filter(Server.list("orders"), "userid", userId), "ordertype", "3");
	}

	/** GroupBuyListResponse: orderlist[] of the user's group-buy orders, newest first, of one state when orderstatus is sent; paged. */
	static Object groupOrders(Server.Req r) throws JSONException {
		JSONArray mine = groupOrdersOf(r.p("userid"));
		JSONArray out = new JSONArray();
		for (int i = mine.length() - 1; i >= 0; i--) {
			JSONObject v = groupOrderView(mine.getJSONObject(i));
			if (r.p("orderstatus").isEmpty() || r.p("orderstatus").equals(v.optString("gb_orderstatus"))) {
				out.put(v);
			}
		}
		return new JSONObject().put("orderlist", Server.page(out, r.i("pageNo", 1), r.i("pageSize", 10)));
	}

	/** GroupBuyActionResponse: removes the user's group-buy orders listed in orderid ("1,2,"); code -1 with data.message when none is the user's. */
	static Object deleteGroupOrders(Server.Req r) throws JSONException {
		JSONArray orders = Server.list("orders");
		int removed = 0;
		for (String id : r.p("orderid").split(",")) {
			for (int i = orders.length() - 1; i >= 0; i--) {
				JSONObject o = orders.getJSONObject(i);
				if (o.optString("orderid").equals(id) && o.optString("userid").equals(r.p("userid")) && o.optString("ordertype").equals("3")) {
					orders.remove(i);
					removed++;
				}
			}
		}
		return removed == 0 ? Server.fail("删除失败").put("data", new JSONObject().put("message", "删除失败"))
				: Server.ok().put("data", new JSONObject().put("message", "删除成功"));
	}

	/** GroupBuyNosendCallback: orderdetails{the order, uniquecodeList, mealInfo, shopInfo}; {} when unknown. */
	static Object groupOrderDetail(Server.Req r) throws JSONException {
		JSONObject o = order(r);
		if (o == null || !o.optString("ordertype").equals("3")) {
			return new JSONObject();
		}
		JSONObject g = groupBuy(o.optString("groupid"));
		JSONArray codes = new JSONArray();
		JSONArray mine = o.optJSONArray("codes");
		for (int i = 0; mine != null && i < mine.length(); i++) {
			codes.put(Server.pick(mine.getJSONObject(i), "id", "uniquecode", "isused").put("orderid", o.getInt("orderid"))
					.put("price", g == null ? 0 : g.optDouble("price")).put("title", g == null ? "" : g.optString("title")));
		}
		int[] rating = ShopApi.rating("3", o.optString("groupid"));
		return new JSONObject().put("orderdetails", groupOrderView(o).put("uniquecodeList", codes).put("comNum", rating[0]).put("starlevel", rating[1])
				.put("mealInfo", g == null ? new JSONArray() : meals(g)).put("packagetitle", g == null ? "" : g.optString("title"))
				.put("shopname", ShopApi.shop(o.optString("shopid")).optString("shopname")).put("shopInfo", shopInfo(ShopApi.shop(o.optString("shopid")))));
	}

	/** MyTuanGouQuanJsonCallback: groupbuyList[] of the vouchers of the user's paid group-buy orders. */
	static Object vouchers(Server.Req r) throws JSONException {
		JSONArray mine = groupOrdersOf(r.p("userid"));
		JSONArray out = new JSONArray();
		for (int i = 0; i < mine.length(); i++) {
			JSONObject g = groupBuy(mine.getJSONObject(i).optString("groupid"));
			JSONArray codes = mine.getJSONObject(i).optJSONArray("codes");
			for (int j = 0; codes != null && j < codes.length(); j++) {
				out.put(Server.pick(codes.getJSONObject(j), "id", "uniquecode", "isused").put("orderid", mine.getJSONObject(i).getInt("orderid"))
						.put("title", g == null ? "" : g.optString("title")).put("expiretime", g == null ? "0" : g.optString("endtime", "2099-12-31").substring(0, 10)));
			}
		}
		return new JSONObject().put("groupbuyList", out);
	}

	/** The voucher with that id, of any order, or null. */
	static JSONObject code(String id) {
		JSONArray orders = Server.data().optJSONArray("orders");
		for (int i = 0; orders != null && i < orders.length(); i++) {
			JSONObject c = Server.find(orders.optJSONObject(i).optJSONArray("codes"), "id", id);
			if (c != null) {
				return c;
			}
		}
		return null;
	}

	/**
	 * ReimburseSubmitCallback: refunds the vouchers in ordergroupbuyid ("1,2") that are unused or expired,
	 * with the reasons (refundreasonids ",1,2,") and the note; each gets the steps "applied" (state 1) and
	 * "in process" (state 2) and becomes "refunding". data "200" when one was, else "0".
	 */
	static Object refund(Server.Req r) throws JSONException {
		int done = 0;
		long now = System.currentTimeMillis() / 1000;
		for (String id : r.p("ordergroupbuyid").split(",")) {
			JSONObject c = code(id);
			if (c != null && (c.optInt("isused") == 0 || c.optInt("isused") == 4)) {
				c.put("isused", 2).put("refundreasonids", r.p("refundreasonids")).put("refundreasoninfo", r.dec("refundreasoninfo"));
				for (int state = 1; state <= 2; state++) {
					Server.list("refunds").put(new JSONObject().put("id", Server.nextId(Server.list("refunds"), "id")).put("codeid", c.getInt("id"))
							.put("state", state).put("refundtime", now).put("createtime", now).put("refundreasoninfo", r.dec("refundreasoninfo")));
				}
				done++;
			}
		}
		return new JSONObject().put("data", done > 0 ? "200" : "0");
	}

	/** ReimburseCancelCallback: a refunding voucher is unused again and its steps go; data "200", else "0". */
	static Object cancelRefund(Server.Req r) throws JSONException {
		JSONObject c = code(r.p("ordergroupbuyid"));
		if (c == null || c.optInt("isused") != 2) {
			return new JSONObject().put("data", "0");
		}
		c.put("isused", 0);
		JSONArray refunds = Server.list("refunds");
		for (int i = refunds.length() - 1; i >= 0; i--) {
			if (refunds.getJSONObject(i).optString("codeid").equals(r.p("ordergroupbuyid"))) {
				refunds.remove(i);
			}
		}
		return new JSONObject().put("data", "200");
	}
}
