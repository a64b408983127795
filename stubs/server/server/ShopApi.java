package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shops and browsing: shop home (ShopsActivity) with its ad stats ("adstats") and visit stats
 * ("clicks"), nearby and map lists, search, product lists, details and categories, topic lists, shop
 * favourites and the favourite lists ("shopfavorites", "productfavorites", "groupbuyfavorites":
 * {userid, id}), reviews ("comments"), a shop's promotions and special services, enterprise news and
 * departments. The tiles of a shop home come from "shopmenus" by the shop's indextype; a shop's own
 * extras (moduleName, sliderdata, ismove with shopPicList/tgshowpicList, specials, actions, news,
 * departments) sit on the shop.
 */
class ShopApi {
	static void routes() {
		Server.on(Server.API + "shopHome_shopHomeInit", ShopApi::shopHome);
		Server.on(Server.API + "stat_ad", ShopApi::statAd);
		Server.on(Server.API + "click", ShopApi::click);
		Server.on(Server.API + "nearShop_myNearShopInit", ShopApi::nearShops);
		Server.on(Server.API + "nearShop_myNearShopSearch", ShopApi::search);
		Server.on(Server.API + "productCateGroy_getProductListByCatid", ShopApi::products);
		Server.on(Server.API + "productCateGroy_porductCategoryList", ShopApi::productCats);
		Server.on(Server.API + "productCateGroy_showProductManager", ShopApi::productInfo);
		Server.on(Server.API + "topicList", ShopApi::topicList);
		Server.on(Server.API + "shopHome_savefavorite", r -> favorite(r, "shopfavorites", "shopid", true));
		Server.on(Server.API + "shopHome_removefavorite", r -> favorite(r, "shopfavorites", "shopid", false));
		Server.on(Server.API + "shopHome_savefavoriteProduct", r -> favorite(r, "productfavorites", "productid", true));
		Server.on(Server.API + "shopHome_removefavoriteProduct", r -> favorite(r, "productfavorites", "productid", false));
		Server.on(Server.API + "teambuy_savefavorite", r -> favorite(r, "groupbuyfavorites", "groupbuyid", true));
		Server.on(Server.API + "teambuy_removefavorite", r -> favorite(r, "groupbuyfavorites", "groupbuyid", false));
		Server.on(Server.API + "u_shopFavoritesList", r -> favorites(r, "shopfavorites"));
		Server.on(Server.API + "u_productFavoritesList", r -> favorites(r, "productfavorites"));
		Server.on(Server.API + "u_groupbuyFavoritesList", r -> favorites(r, "groupbuyfavorites"));
		Server.on(Server.API + "commentList", ShopApi::comments);
		Server.on(Server.API + "add_comment", ShopApi::addComment);
		Server.on(Server.API + "shopHome_getCouponAction", r -> new JSONObject().put("couponAction", shopList(r.p("Shopid"), "actions")));
		Server.on(Server.API + "nearShop_getActiveList", r -> new JSONObject().put("activelist",
				Server.page(shopList(r.p("shopid"), r.p("menutype").equals("2") ? "specials" : "actions"), r.i("pageNo", 1), r.i("pageSize", 10))));
		Server.on(Server.API + "bussiness_newsList", r -> new JSONObject().put("data",
				Server.page(shopList(r.p("shopid"), "news"), r.i("pageno", 1), r.i("pagesize", 10))));
		Server.on(Server.API + "bussiness_newDetail", r -> detail("news", r.p("newId")));
		Server.on(Server.API + "bussiness_depList", r -> new JSONObject().put("data",
				Server.page(shopList(r.p("shopid"), "departments"), r.i("pageno", 1), r.i("pagesize", 10))));
		Server.on(Server.API + "bussiness_depDetail", r -> detail("departments", r.p("depId")));
	}

	static JSONObject shop(Object shopId) {
		return Server.find(Server.data().optJSONArray("shops"), "shopid", shopId);
	}

	/** The shop's list under that name (empty when the shop or the list is missing). */
	static JSONArray shopList(String shopId, String name) {
		JSONObject shop = shop(shopId);
		JSONArray a = shop == null ? null : shop.optJSONArray(name);
		return a == null ? new JSONArray() : a;
	}

	/** {data: the news item or department of any shop with that id}, or {} when none has it. */
	static Object detail(String name, String id) throws JSONException {
		JSONArray shops = Server.list("shops");
		for (int i = 0; i < shops.length(); i++) {
			JSONObject found = Server.find(shops.getJSONObject(i).optJSONArray(name), "id", id);
			if (found != null) {
				return new JSONObject().put("data", found);
			}
		}
		return new JSONObject();
	}

	static boolean isFavorite(String list, Object userId, String id) {
		return Server.find(Server.filter(Server.data().optJSONArray(list), "userid", userId), "id", id) != null;
	}

	/** The shop as the lists read it (E-Shop), with its discount (its "up" entry in shopcoupons) and the distance from the request's latitude/longitude. */
	static JSONObject shopEntry(JSONObject shop, Server.Req r) throws JSONException {
		JSONObject out = Server.pick(shop, "shopid", "shopname", "secondname", "provinceid", "cityid", "areaid", "categoryid",
				"address", "telephone", "latitude", "longitude", "logo", "showpic", "showpic2", "showpic3", "shopintro", "info",
				"opentime", "closetime", "opentime2", "closetime2", "averageconsumer", "xiaofei", "isvshop", "indextype", "isfee",
				"groupbuymsg", "preferential", "model");
		JSONObject discount = Server.find(Server.filter(Server.list("shopcoupons"), "shopid", shop.opt("shopid")), "kind", "up");
		if (discount != null) {
			out.put("discounts", Server.pick(discount, "price"));
		}
		out.put("ishidetime", shop.has("opentime2") ? 0 : 1);
		double km = distance(shop, r);
		out.put("distance", km < 0 ? "" : km < 1 ? Math.round(km * 1000) + "m" : Math.round(km * 10) / 10.0 + "km");
		return out;
	}

	/** Kilometres between the shop and the request's latitude/longitude; -1 when either is unknown. */
	static double distance(JSONObject shop, Server.Req r) {
		try {
			double lat1 = Math.toRadians(Double.parseDouble(shop.getString("latitude")));
			double lat2 = Math.toRadians(Double.parseDouble(r.p("latitude")));
			double dLon = Math.toRadians(Double.parseDouble(shop.getString("longitude")) - Double.parseDouble(r.p("longitude")));
			double c = Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLon);
			return 6371 * Math.acos(Math.min(1, c));
		} catch (Exception e) {
			return -1;
		}
	}

	/**
	 * ShopInfoResponseHandler: baseskin, moduleName, moduleNameCn (the tiles of the shop's indextype) and
	 * shops[0]: the shop with isfav of the userid, its slider or ad lists and the counts of its group buys,
	 * products and news.
	 */
	static Object shopHome(Server.Req r) throws JSONException {
		JSONObject shop = shop(r.p("shopid"));
		JSONObject out = new JSONObject().put("shops", new JSONArray());
		if (shop == null) {
			return out;
		}
		JSONObject s = shopEntry(shop, r);
		for (String k : new String[] { "ismove", "shopPicList", "tgshowpicList", "adid", "activity",
				"modulename1", "modulename2", "modulename3" }) {
			if (shop.has(k)) {
				s.put(k, shop.get(k));
			}
		}
		s.put("sliderdata", shop.has("sliderdata") ? shop.get("sliderdata") : new JSONArray());
		s.put("isfav", isFavorite("shopfavorites", r.p("userid"), shop.getString("shopid")) ? 1 : 0);
		s.put("newGroupbuyCount", shopList(shop.getString("shopid"), "groupbuys").length());
		s.put("newProductCount", shopList(shop.getString("shopid"), "products").length());
		s.put("newNewsCount", shopList(shop.getString("shopid"), "news").length());
		out.getJSONArray("shops").put(s);
		out.put("baseskin", shop.optString("baseskin"));
		out.put("moduleName", shop.optString("moduleName"));
		out.put("moduleNameCn", Server.data().getJSONObject("shopmenus").optJSONObject(shop.optString("indextype", "0")));
		return out;
	}

	/** ShopStatusResponseHandler: a shop ad shown or tapped, kept in "adstats". */
	static Object statAd(Server.Req r) throws JSONException {
		Server.list("adstats").put(Server.pick(new JSONObject(r.params), "shopid", "adid", "opertype", "userid", "mobile",
				"positiontype", "positioncode").put("time", Server.now()));
		return Server.ok();
	}

	/** AppUtils.reportShopVisit / reportEvent: a shop call or an app event, kept in "clicks"; the answer is not read. */
	static Object click(Server.Req r) throws JSONException {
		Server.list("clicks").put(Server.pick(new JSONObject(r.params), "shopid", "eventid", "pid", "userid", "clientid", "memo")
				.put("time", Server.now()));
		return Server.ok();
	}

	/** "-1", "0", "" and "null" (a missing extra sent by HttpClient2) mean any; else the value must equal the shop's key. */
	static boolean matches(JSONObject shop, String key, String value) {
		return value.isEmpty() || value.equals("-1") || value.equals("0") || value.equals("null") || shop.optString(key).equals(value);
	}

	/**
	 * NearbyShopsJsonCallback, ShopsLoadCallback, LianjieShopListActivity: shops[] of the city, filtered by
	 * area, category, second category and district, ordered by ordercol (1 nearest, 2 most bought, 3 cheapest,
	 * else as stored), paged by pageNo/pageSize.
	 */
	static Object nearShops(Server.Req r) throws JSONException {
		List<JSONObject> found = new ArrayList<JSONObject>();
		JSONArray shops = Server.list("shops");
		for (int i = 0; i < shops.length(); i++) {
			JSONObject shop = shops.getJSONObject(i);
			if (matches(shop, "cityid", r.p("cityid")) && matches(shop, "areaid", r.p("areaid"))
					&& matches(shop, "categoryid", r.p("shoptypeid")) && matches(shop, "secondcatid", r.p("secondcatid"))
					&& matches(shop, "sqid", r.p("sqid"))) {
				found.add(shop);
			}
		}
		final Server.Req req = r;
		final String order = r.p("ordercol");
		Collections.sort(found, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				if (order.equals("1")) {
					return Double.compare(distance(a, req), distance(b, req));
				} else if (order.equals("2")) {
					return sold(b) - sold(a);
				} else if (order.equals("3")) {
					return Double.compare(a.optDouble("averageconsumer", 0), b.optDouble("averageconsumer", 0));
				}
				return 0;
			}
		});
		JSONArray out = new JSONArray();
		for (JSONObject shop : found) {
			out.put(shopEntry(shop, r));
		}
		return new JSONObject().put("shops", Server.page(out, r.i("pageNo", 1), r.i("pageSize", 10)));
	}

	static int sold(JSONObject shop) {
		int n = 0;
		JSONArray buys = shop.optJSONArray("groupbuys");
		for (int i = 0; buys != null && i < buys.length(); i++) {
			n += buys.optJSONObject(i).optInt("purchasedcount");
		}
		return n;
	}

	/** A group buy as GroupBuy reads it. */
	static JSONObject groupBuy(JSONObject shop, JSONObject buy) throws JSONException {
		return Server.pick(buy, "id", "title", "subtitle", "showpic", "price", "originalprice", "purchasedcount", "sell_isshow")
				.put("shopid", shop.getInt("shopid"));
	}

	/**
	 * ShopsSearchResponseHandler: the city's shops whose name holds the keyword (searchtype 1), or the group
	 * buys whose title or shop name holds it (searchtype 0), as shops[].
	 */
	static Object search(Server.Req r) throws JSONException {
		String word = r.dec("shopname");
		JSONArray out = new JSONArray();
		JSONArray shops = Server.list("shops");
		for (int i = 0; i < shops.length(); i++) {
			JSONObject shop = shops.getJSONObject(i);
			if (!matches(shop, "cityid", r.p("cityid"))) {
				continue;
			}
			if (r.p("searchtype").equals("1")) {
				if (shop.optString("shopname").contains(word)) {
					out.put(shopEntry(shop, r));
				}
			} else {
				JSONArray buys = shop.optJSONArray("groupbuys");
				for (int j = 0; buys != null && j < buys.length(); j++) {
					if (buys.getJSONObject(j).optString("title").contains(word) || shop.optString("shopname").contains(word)) {
						out.put(groupBuy(shop, buys.getJSONObject(j)));
					}
				}
			}
		}
		return new JSONObject().put("shops", Server.page(out, r.i("pageNo", 1), r.i("pageSize", 10)));
	}

	/** A product as the lists read it (E-NewShop), with its shop; isguqing and isover 1: in stock, 0: sold out. */
	static JSONObject product(JSONObject shop, JSONObject p) throws JSONException {
		return Server.pick(p, "productid", "productname", "price", "oldprice", "unit", "showpic", "content", "buynum", "isguqing",
				"sell_isshow", "starlevel").put("shopid", shop.getInt("shopid")).put("logo", p.optString("showpic"))
				.put("isover", p.optInt("isguqing"));
	}

	/**
	 * NewShopDetailAcitivity: productInfo, the product of the productid (in the shop of the shopid when sent) as
	 * the lists read it, with its delivery (isdelivery 1: ships, isdeliverypay 1: may be paid on delivery,
	 * expressfee), its shop's shipping (sendflag "1": free from sendprice on, "0": the fee always), isfav of the
	 * userid and comNum, its reviews; 404 for an unknown product.
	 */
	static Object productInfo(Server.Req r) throws JSONException {
		JSONArray shops = Server.list("shops");
		for (int i = 0; i < shops.length(); i++) {
			JSONObject shop = shops.getJSONObject(i);
			JSONObject p = Server.find(shop.optJSONArray("products"), "productid", r.p("productid"));
			if (p != null && matches(shop, "shopid", r.p("shopid"))) {
				JSONObject info = product(shop, p).put("isdelivery", p.optInt("isdelivery"))
						.put("isdeliverypay", p.optInt("isdeliverypay")).put("expressfee", p.optString("expressfee", "0"))
						.put("sendflag", shop.optString("sendflag", "0")).put("sendprice", shop.optString("sendprice", "0"))
						.put("isfav", isFavorite("productfavorites", r.p("userid"), p.getString("productid")) ? 1 : 0)
						.put("comNum", rating("2", p.getString("productid"))[0]);
				return new JSONObject().put("productInfo", info);
			}
		}
		return null;
	}

	/** ShopsListActivity, LianJieShopsListActivity: porductList[] of the shop's category (catid), by orderType (2/3 price down/up, 4 sales). */
	static Object products(Server.Req r) throws JSONException {
		JSONObject shop = shop(r.p("shopid"));
		List<JSONObject> found = new ArrayList<JSONObject>();
		JSONArray all = shopList(r.p("shopid"), "products");
		for (int i = 0; i < all.length(); i++) {
			if (matches(all.getJSONObject(i), "catid", r.p("catid"))) {
				found.add(all.getJSONObject(i));
			}
		}
		final String order = r.p("orderType");
		Collections.sort(found, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				double pa = a.optDouble("price", 0), pb = b.optDouble("price", 0);
				return order.equals("2") ? Double.compare(pb, pa) : order.equals("3") ? Double.compare(pa, pb)
						: order.equals("4") ? b.optInt("buynum") - a.optInt("buynum") : 0;
			}
		});
		JSONArray out = new JSONArray();
		for (JSONObject p : found) {
			out.put(product(shop, p));
		}
		return new JSONObject().put("porductList", Server.page(out, r.i("pageNo", 1), r.i("pageSize", 10)));
	}

	/** porductCategoryList[{catid, categroyname}] of the shop. */
	static Object productCats(Server.Req r) throws JSONException {
		return new JSONObject().put("porductCategoryList", shopList(r.p("shopid"), "productcats"));
	}

	/** SubjectResponseHandler: topicList[] (the topic's group buys) and topicinfo{id, title, showpic}. */
	static Object topicList(Server.Req r) throws JSONException {
		JSONObject topic = Server.find(Server.data().getJSONObject("home").optJSONArray("topics"), "id", r.p("topicId"));
		JSONArray out = new JSONArray();
		JSONObject info = new JSONObject();
		if (topic != null) {
			JSONArray ids = topic.optJSONArray("groupbuys");
			JSONArray shops = Server.list("shops");
			for (int i = 0; i < shops.length(); i++) {
				JSONArray buys = shops.getJSONObject(i).optJSONArray("groupbuys");
				for (int j = 0; buys != null && j < buys.length(); j++) {
					for (int k = 0; ids != null && k < ids.length(); k++) {
						if (ids.optInt(k) == buys.getJSONObject(j).optInt("id")) {
							out.put(groupBuy(shops.getJSONObject(i), buys.getJSONObject(j)));
						}
					}
				}
			}
			JSONArray pics = topic.optJSONArray("showpic");
			info.put("id", topic.getInt("id")).put("title", topic.optString("title"))
					.put("showpic", pics != null && pics.length() > 0 ? pics.getJSONObject(0).optString("image") : "");
		}
		return new JSONObject().put("topicList", Server.page(out, r.i("pageNo", 1), r.i("pageSize", 10))).put("topicinfo", info);
	}

	/** Adds or removes the user's favourite (id from the key field); sucFlag "1" when done, "0" for an unknown user. */
	static Object favorite(Server.Req r, String list, String key, boolean add) throws JSONException {
		JSONObject u = Server.user(r);
		if (u == null || r.p(key).isEmpty()) {
			return new JSONObject().put("sucFlag", "0");
		}
		JSONArray favs = Server.list(list);
		for (int i = favs.length() - 1; i >= 0; i--) {
			JSONObject f = favs.getJSONObject(i);
			if (f.optString("userid").equals(u.getString("userid")) && f.optString("id").equals(r.p(key))) {
				favs.remove(i);
			}
		}
		if (add) {
			favs.put(new JSONObject().put("userid", u.getString("userid")).put("id", r.p(key)).put("time", Server.now()));
		}
		return new JSONObject().put("sucFlag", "1");
	}

	/**
	 * The user's favourites of that list, newest first, paged by curpage/pagesize, as favoriteslist[]: shops
	 * (E-NewShangjia), products (E-NewShangpin) or group buys (E-ShouCang); code -1 without a user.
	 */
	static Object favorites(Server.Req r, String list) throws JSONException {
		JSONObject u = Server.user(r);
		if (u == null) {
			return Server.fail("请先登录");
		}
		JSONArray favs = Server.filter(Server.list(list), "userid", u.getString("userid"));
		JSONArray out = new JSONArray();
		JSONArray shops = Server.list("shops");
		for (int f = favs.length() - 1; f >= 0; f--) {
			String id = favs.getJSONObject(f).optString("id");
			for (int i = 0; i < shops.length(); i++) {
				JSONObject shop = shops.getJSONObject(i);
				if (list.equals("shopfavorites") && shop.optString("shopid").equals(id)) {
					JSONObject cat = Server.find(Server.list("categories"), "catid", shop.opt("categoryid"));
					out.put(shopEntry(shop, r).put("categoryname", cat == null ? "" : cat.optString("catname")));
				}
				JSONObject p = Server.find(shop.optJSONArray("products"), "productid", id);
				if (list.equals("productfavorites") && p != null) {
					out.put(product(shop, p));
				}
				JSONObject b = Server.find(shop.optJSONArray("groupbuys"), "id", id);
				if (list.equals("groupbuyfavorites") && b != null) {
					out.put(groupBuy(shop, b).put("oldprice", b.optString("originalprice")).put("content", b.optString("subtitle"))
							.put("logo", new JSONArray().put(new JSONObject().put("image", b.optString("showpic")))));
				}
			}
		}
		return Server.ok().put("favoriteslist", Server.page(out, r.i("curpage", 1), r.i("pagesize", 10)));
	}

	/**
	 * CommentListCallback: the reviews of the product (shop, group buy...) newest first as infos[], with the
	 * count per star, comNum and the rounded average starlevel.
	 */
	static Object comments(Server.Req r) throws JSONException {
		JSONArray all = Server.list("comments");
		JSONArray mine = new JSONArray();
		int[] stars = new int[6];
		for (int i = all.length() - 1; i >= 0; i--) {
			JSONObject c = all.getJSONObject(i);
			if (c.optString("producttype").equals(r.p("producttype")) && c.optString("productid").equals(r.p("productid"))) {
				int star = Math.max(0, Math.min(5, c.optInt("starlevel")));
				stars[star]++;
				mine.put(new JSONObject().put("username", c.optString("username")).put("time", c.optString("time"))
						.put("commentinfo", c.optString("content")).put("topxing", String.valueOf(star))
						.put("showpic", c.optJSONArray("showpic")));
			}
		}
		int[] rating = rating(r.p("producttype"), r.p("productid"));
		JSONObject out = new JSONObject().put("oneStar", stars[1]).put("twoStar", stars[2]).put("threeStar", stars[3])
				.put("fourStar", stars[4]).put("fiveStar", stars[5]).put("comNum", rating[0]).put("starlevel", rating[1]);
		return out.put("infos", Server.page(mine, r.i("pageNo", 1), r.i("pageSize", 10)));
	}

	/** The reviews of the product of the type (2 product, 3 group buy...): {their count, the rounded average of their stars (0 without any)}. */
	static int[] rating(String producttype, String productid) throws JSONException {
		JSONArray mine = Server.filter(Server.filter(Server.list("comments"), "producttype", producttype), "productid", productid);
		int sum = 0;
		for (int i = 0; i < mine.length(); i++) {
			sum += Math.max(0, Math.min(5, mine.getJSONObject(i).optInt("starlevel")));
		}
		return new int[] { mine.length(), mine.length() == 0 ? 0 : Math.round((float) sum / mine.length()) };
	}

	/** AddCommentAcitivity (multipart): keeps the review of the userid with its text (sent URL-encoded) and photos; sucFlag "1". */
	static Object addComment(Server.Req r) throws JSONException {
		JSONObject u = Server.user(r);
		if (u == null || r.dec("content").trim().isEmpty()) {
			return new JSONObject().put("sucFlag", "0");
		}
		JSONArray pics = new JSONArray();
		List<byte[]> files = r.files.get("files");
		for (int i = 0; files != null && i < files.size(); i++) {
			pics.put(Server.keep("http://api.cloud.citylink.example/img/comment" + (Server.list("comments").length() + 1) + "_" + i + ".jpg", files.get(i)));
		}
		Server.list("comments").put(new JSONObject().put("producttype", r.p("producttype")).put("productid", r.p("productid"))
				.put("userid", u.getString("userid")).put("username", u.optString("realname")).put("starlevel", r.i("starlevel", 0))
				.put("content", r.dec("content")).put("showpic", pics).put("time", Server.now()));
		return new JSONObject().put("sucFlag", "1");
	}
}
