/*
 * Serves the personal-tailor paths from the shared state. all() gathers the projects and
 * artificers of every industry, stamping each with its industryId, which the later lookups rely
 * on. match() then filters them by the request's fields, sort() orders them and page() cuts them
 * into pages. Orders move through numeric statuses: orderGenerate() creates them at 1,
 * orderChange() closes them (0) or moves paid ones to refunding (7), commentsSubmit() finishes a
 * status-5 order at 6, and prepay() accepts only status 1, or 4 for a surcharge. Favourites,
 * reviews and addresses are lists keyed by the user's userid, taken from the token or, for
 * addresses, from Server.user().
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Personal tailor (nail art, photography, massage, car wash): industries, projects and artificers
 * (state "industries", each with categoryList, activityList, levels, projects, artificers), service
 * times, orders ("tailorOrders"), favourites ("tailorFavorites"), reviews ("tailorComments"), car
 * brands ("carBrands"), the service addresses of u_*Address ("addresses"), the WeChat prepay call on
 * the pay host and the car-wash weather (the app asks Baidu's weather service, whose host stubs/hosts
 * maps here; "weather" holds one entry a city). personaltailor/* paths know the user by token alone;
 * the address paths by userid.
 */
class TailorApi {
	static final String T = Server.API + "personaltailor/";

	static void routes() {
		Server.on(T + "industryList", TailorApi::industryList);
		Server.on(T + "industryIndex", TailorApi::industryIndex);
		Server.on(T + "searchProjectPage", TailorApi::projectPage);
		Server.on(T + "searchProjectDetails", TailorApi::projectDetails);
		Server.on(T + "searchArtificerPage", TailorApi::artificerPage);
		Server.on(T + "favoritesProjectOk", r -> favorite(r, "project", true));
		Server.on(T + "favoritesProjectCancel", r -> favorite(r, "project", false));
		Server.on(T + "favoritesArtificerOk", r -> favorite(r, "artificer", true));
		Server.on(T + "favoritesArtificerCancel", r -> favorite(r, "artificer", false));
		Server.on(T + "favoritesProjectPage", r -> favoritePage(r, "project"));
		Server.on(T + "favoritesArtificerPage", r -> favoritePage(r, "artificer"));
		Server.on(T + "orderAvailableServiceTime", TailorApi::serviceTimes);
		Server.on(T + "orderGenerate", TailorApi::orderGenerate);
		Server.on(T + "orderPage", TailorApi::orderPage);
		Server.on(T + "orderDetails", TailorApi::orderDetails);
		Server.on(T + "orderCancel", r -> orderChange(r, false));
		Server.on(T + "orderDelete", r -> orderChange(r, true));
		Server.on(T + "commentsSubmit", TailorApi::commentsSubmit);
		Server.on(T + "commentsPage", TailorApi::commentsPage);
		Server.on(T + "dicCarsList", r -> Server.ok().put("data", Server.list("carBrands")));
		Server.on(Server.API + "u_findAddressList", TailorApi::addressList);
		Server.on(Server.API + "u_addAddress", r -> addressSave(r, false));
		Server.on(Server.API + "u_updateAddress", r -> addressSave(r, true));
		Server.on(Server.API + "u_deleteAddress", TailorApi::addressDelete);
		Server.on(Server.PAY + "payment/wxapppay/prepayPersonalTailor", TailorApi::prepay);
		Server.on("api.map.baidu.com/telematics/v3/weather", TailorApi::weather);
	}

	/** The user of the request's token, or null. */
	static JSONObject user(Server.Req r) throws JSONException {
		return r.p("token").isEmpty() ? null : Server.find(Server.list("users"), "token", r.p("token"));
	}

	static JSONObject industry(Object id) throws JSONException {
		return Server.find(Server.list("industries"), "id", id);
	}

	/** Every project (or artificer) of all industries, each with its industryId. */
	static List<JSONObject> all(String kind) throws JSONException {
		List<JSONObject> out = new ArrayList<JSONObject>();
		JSONArray industries = Server.list("industries");
		for (int i = 0; i < industries.length(); i++) {
			JSONArray a = industries.getJSONObject(i).optJSONArray(kind);
			for (int j = 0; a != null && j < a.length(); j++) {
				out.add(a.getJSONObject(j).put("industryId", industries.getJSONObject(i).getInt("id")));
			}
		}
		return out;
	}

	static JSONObject byId(String kind, Object id) throws JSONException {
		return Server.find(new JSONArray(all(kind)), "id", id);
	}

	static boolean isFavorite(JSONObject user, String kind, int id) throws JSONException {
		if (user == null) {
			return false;
		}
		JSONArray favs = Server.filter(Server.list("tailorFavorites"), "userid", user.getString("userid"));
		return Server.find(Server.filter(favs, "kind", kind), "id", id) != null;
	}

	/** A project as the lists show it: with the user's favourite flag, its artificer and levels. */
	static JSONObject project(JSONObject p, JSONObject user) throws JSONException {
		JSONObject out = new JSONObject(p.toString());
		out.remove("tags");
		out.remove("artificerId");
		out.remove("activityId");
		out.remove("isRecommend");
		out.remove("type");
		out.put("isFavorites", isFavorite(user, "project", p.getInt("id")) ? 1 : 0);
		if (!p.has("album")) {
			out.put("album", new JSONArray());
		}
		JSONObject a = byId("artificers", p.optInt("artificerId"));
		if (a != null) {
			out.put("artificer", artificer(a, user, null));
		}
		JSONArray levels = industry(p.get("industryId")).optJSONArray("levels");
		if (levels != null) {
			out.put("levelList", levels);
		}
		return out;
	}

	/** An artificer with the user's favourite flag and the distance (km) from lat/lon, when given. */
	static JSONObject artificer(JSONObject a, JSONObject user, Server.Req r) throws JSONException {
		JSONObject out = new JSONObject(a.toString());
		out.put("isFavorites", isFavorite(user, "artificer", a.getInt("id")) ? 1 : 0);
		double km = r == null ? -1 : ShopApi.distance(a, r);
		if (km >= 0) {
			out.put("distance", Math.round(km * 10) / 10.0);
		}
		return out;
	}

	/** Whether o's key matches the request's field: fields absent, empty or 0 match everything. */
	static boolean match(Server.Req r, String field, JSONObject o, String key) {
		String v = r.p(field).trim();
		return v.isEmpty() || v.equals("0") || v.equals(o.optString(key));
	}

	/** Sorts by sortType: 1 most sold/ordered first, 2 cheapest first, 3 dearest first. */
	static void sort(List<JSONObject> list, int sortType, final String count, final String price) {
		if (sortType == 1) {
			Collections.sort(list, (a, b) -> b.optInt(count) - a.optInt(count));
		} else if (sortType == 2 || sortType == 3) {
			final int sign = sortType == 2 ? 1 : -1;
			Collections.sort(list, (a, b) -> sign * Double.compare(a.optDouble(price, 0), b.optDouble(price, 0)));
		}
	}

	static JSONObject page(Server.Req r, List<JSONObject> list) throws JSONException {
		int pageSize = r.i("pagesize", 10);
		JSONArray page = Server.page(new JSONArray(list), r.i("pageno", 1), pageSize);
		return Server.ok().put("data", page).put("pageNo", r.i("pageno", 1)).put("pageSize", pageSize)
				.put("totalCount", list.size()).put("totalPages", (list.size() + pageSize - 1) / pageSize);
	}

	/** PersonalTailorFragment, MyPersonalActivity: the industries, each with the user's order count. */
	static Object industryList(Server.Req r) throws JSONException {
		JSONObject user = user(r);
		JSONArray industries = Server.list("industries");
		JSONArray out = new JSONArray();
		for (int i = 0; i < industries.length(); i++) {
			JSONObject ind = industries.getJSONObject(i);
			int count = 0;
			JSONArray orders = user == null ? new JSONArray()
					: Server.filter(Server.list("tailorOrders"), "userid", user.getString("userid"));
			count = Server.filter(orders, "industryId", ind.getInt("id")).length();
			out.put(Server.pick(ind, "id", "name", "showpic", "personalTailorServicePhone").put("orderCount", count));
		}
		return Server.ok().put("data", out);
	}

	/** Industry home: categories, promotions and the service phone. */
	static Object industryIndex(Server.Req r) throws JSONException {
		JSONObject ind = industry(r.p("industryId"));
		if (ind == null) {
			return Server.fail("行业不存在");
		}
		return Server.ok().put("data", Server.pick(ind, "id", "name", "showpic", "personalTailorServicePhone",
				"categoryList", "activityList"));
	}

	static Object projectPage(Server.Req r) throws JSONException {
		JSONObject user = user(r);
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject p : all("projects")) {
			if (match(r, "industryId", p, "industryId") && match(r, "agentId", p, "agentId")
					&& match(r, "industryCategoryId", p, "industryCategoryId") && match(r, "cityId", p, "cityId")
					&& match(r, "artificerId", p, "artificerId") && match(r, "activityId", p, "activityId")
					&& (r.p("type").isEmpty() || r.p("type").equals(String.valueOf(p.optInt("type"))))
					&& (!r.p("isRecommend").equals("1") || p.optInt("isRecommend") == 1)
					&& p.optString("title").contains(r.p("name"))
					&& (r.p("tags").isEmpty() || p.optString("tags").contains(r.p("tags")))) {
				list.add(project(p, user));
			}
		}
		sort(list, r.i("sortType", 0), "purchaseCount", "price");
		return page(r, list);
	}

	static Object projectDetails(Server.Req r) throws JSONException {
		JSONObject p = byId("projects", r.p("projectId"));
		if (p == null) {
			return Server.fail("项目不存在");
		}
		return Server.ok().put("data", project(p, user(r)));
	}

	static Object artificerPage(Server.Req r) throws JSONException {
		JSONObject user = user(r);
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject a : all("artificers")) {
			if (match(r, "industryId", a, "industryId") && match(r, "agentId", a, "agentId")
					&& match(r, "industryCategoryId", a, "industryCategoryId") && match(r, "cityId", a, "cityId")
					&& a.optString("realname").contains(r.p("name"))) {
				list.add(artificer(a, user, r));
			}
		}
		sort(list, r.i("sortType", 0), "countOrder", "averagePrice");
		return page(r, list);
	}

	/** Adds or removes a favourite of the token's user. */
	static Object favorite(Server.Req r, String kind, boolean add) throws JSONException {
		JSONObject user = user(r);
		if (user == null) {
			return Server.fail("请先登录");
		}
		JSONObject item = byId(kind + "s", r.p(kind + "Id"));
		if (item == null) {
			return Server.fail("收藏对象不存在");
		}
		JSONArray favs = Server.list("tailorFavorites");
		for (int i = favs.length() - 1; i >= 0; i--) {
			JSONObject f = favs.getJSONObject(i);
			if (f.optString("userid").equals(user.getString("userid")) && f.optString("kind").equals(kind)
					&& f.optInt("id") == item.getInt("id")) {
				favs.remove(i);
			}
		}
		if (add) {
			favs.put(new JSONObject().put("userid", user.getString("userid")).put("kind", kind)
					.put("id", item.getInt("id")).put("industryId", item.getInt("industryId")));
		}
		return Server.ok();
	}

	static Object favoritePage(Server.Req r, String kind) throws JSONException {
		JSONObject user = user(r);
		if (user == null) {
			return Server.fail("请先登录");
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		JSONArray favs = Server.filter(Server.list("tailorFavorites"), "userid", user.getString("userid"));
		for (int i = favs.length() - 1; i >= 0; i--) {
			JSONObject f = favs.getJSONObject(i);
			JSONObject item = byId(kind + "s", f.get("id"));
			if (f.optString("kind").equals(kind) && item != null && match(r, "industryId", f, "industryId")) {
				list.add(kind.equals("project") ? project(item, user) : artificer(item, user, r));
			}
		}
		return page(r, list);
	}

	/** Four days from today, a slot an hour from 9:00 to 20:00; past hours and booked hours are taken (1). */
	static Object serviceTimes(Server.Req r) throws JSONException {
		String[] names = { "今天", "明天", "后天" };
		JSONArray orders = Server.list("tailorOrders");
		JSONArray keys = new JSONArray();
		JSONArray values = new JSONArray();
		Calendar now = Calendar.getInstance();
		Calendar day = Calendar.getInstance();
		for (int d = 0; d < 4; d++) {
			keys.put(new SimpleDateFormat("MM-dd").format(day.getTime()) + (d < 3 ? names[d] : ""));
			JSONArray slots = new JSONArray();
			for (int h = 9; h <= 20; h++) {
				String time = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + String.format(" %02d:00", h);
				boolean taken = d == 0 && h <= now.get(Calendar.HOUR_OF_DAY);
				for (int i = 0; i < orders.length(); i++) {
					JSONObject o = orders.getJSONObject(i);
					taken |= o.optString("serviceTimeStr").equals(time) && o.optString("industryId").equals(r.p("industryId"))
							&& o.optInt("status") != 0;
				}
				slots.put(new JSONObject().put("serviceTime", time).put("showServiceTimeBegin", String.format("%02d:00", h))
						.put("status", taken ? 1 : 0));
			}
			values.put(slots);
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
		return Server.ok().put("data", new JSONObject().put("keys", keys).put("values", values));
	}

	/** Books a project: an unpaid order (status 1) of the token's user. */
	static Object orderGenerate(Server.Req r) throws JSONException {
		JSONObject user = user(r);
		if (user == null) {
			return Server.fail("请先登录");
		}
		JSONObject p = byId("projects", r.p("projectId"));
		if (p == null) {
			return Server.fail("项目不存在");
		}
		if (r.p("serviceTimeStr").isEmpty()) {
			return Server.fail("请选择服务时间");
		}
		int number = Math.max(r.i("projectNumber", 1), 1);
		JSONObject car = r.p("attributeJson").isEmpty() ? null : new JSONObject(r.p("attributeJson"));
		double surcharge = car != null && car.optString("interiorClean").equals("1") ? p.optDouble("priceSurcharge", 0) : 0;
		JSONObject a = byId("artificers", r.i("artificerId", 0) > 0 ? r.p("artificerId") : p.optString("artificerId"));
		JSONArray orders = Server.list("tailorOrders");
		int id = Server.nextId(orders, "id");
		long time = System.currentTimeMillis() / 1000;
		JSONObject detail = new JSONObject().put("id", id * 10).put("orderid", id).put("projectId", p.getInt("id"))
				.put("projectName", p.optString("title")).put("projectPrice", p.optDouble("price", 0))
				.put("projectPriceSurcharge", surcharge).put("projectNumber", number).put("createtime", time);
		JSONObject order = new JSONObject().put("id", id).put("userid", user.getString("userid"))
				.put("orderNumber", "PT" + time + id).put("industryId", p.getInt("industryId"))
				.put("industryCategoryId", p.optInt("industryCategoryId"))
				.put("artificerId", a == null ? 0 : a.getInt("id")).put("artificerName", a == null ? "" : a.optString("realname"))
				.put("userName", r.p("userName")).put("userPhone", r.p("userPhone")).put("userAddress", r.p("userAddress"))
				.put("userLongitude", r.p("userLongitude")).put("userLatitude", r.p("userLatitude"))
				.put("serviceTimeStr", r.p("serviceTimeStr")).put("amountOrder", p.optDouble("price", 0) * number + surcharge)
				.put("status", 1).put("ordertime", time).put("showpic", p.optString("showpic"))
				.put("detailsList", new JSONArray().put(detail));
		if (car != null) {
			order.put("carInfo", car);
		}
		orders.put(order);
		return Server.ok().put("data", new JSONObject().put("orderId", id).put("orderNumber", order.getString("orderNumber"))
				.put("createtime", time));
	}

	/** The order as the client reads it (Order), with its artificer and category. */
	static JSONObject order(JSONObject o) throws JSONException {
		JSONObject out = new JSONObject(o.toString());
		JSONObject industry = industry(o.opt("industryId"));
		JSONObject category = industry == null ? null
				: Server.find(industry.optJSONArray("categoryList"), "id", o.optInt("industryCategoryId"));
		if (category != null) {
			out.put("industryCategory", category);
		}
		out.remove("industryCategoryId");
		out.remove("userid");
		out.remove("userLongitude");
		out.remove("userLatitude");
		JSONObject a = byId("artificers", o.optInt("artificerId"));
		if (a != null) {
			out.put("artificer", new JSONObject(a.toString()));
		}
		return out;
	}

	static Object orderPage(Server.Req r) throws JSONException {
		JSONObject user = user(r);
		if (user == null) {
			return Server.fail("请先登录");
		}
		List<JSONObject> list = new ArrayList<JSONObject>();
		JSONArray orders = Server.filter(Server.list("tailorOrders"), "userid", user.getString("userid"));
		for (int i = orders.length() - 1; i >= 0; i--) {
			JSONObject o = orders.getJSONObject(i);
			if (match(r, "industryId", o, "industryId") && (r.i("status", -1) == -1 || r.i("status", -1) == o.optInt("status"))) {
				list.add(order(o));
			}
		}
		return page(r, list);
	}

	/** The token user's order of orderId, or null. */
	static JSONObject userOrder(Server.Req r) throws JSONException {
		JSONObject user = user(r);
		JSONObject o = Server.find(Server.list("tailorOrders"), "id", r.p("orderId"));
		return user == null || o == null || !o.optString("userid").equals(user.getString("userid")) ? null : o;
	}

	static Object orderDetails(Server.Req r) throws JSONException {
		JSONObject o = userOrder(r);
		return o == null ? Server.fail("订单不存在") : Server.ok().put("data", order(o));
	}

	/** Cancel: an unpaid order closes (0), a paid one goes to refunding (7). Delete: closed or finished orders only. */
	static Object orderChange(Server.Req r, boolean delete) throws JSONException {
		JSONObject o = userOrder(r);
		if (o == null) {
			return Server.fail("订单不存在");
		}
		int status = o.optInt("status");
		JSONArray orders = Server.list("tailorOrders");
		if (delete) {
			if (status != 0 && status != 6) {
				return Server.fail("该订单不能删除");
			}
			for (int i = 0; i < orders.length(); i++) {
				if (orders.getJSONObject(i) == o) {
					orders.remove(i);
				}
			}
		} else if (status == 1) {
			o.put("status", 0);
		} else if (status == 2 || status == 3) {
			o.put("status", 7);
		} else {
			return Server.fail("该订单不能取消");
		}
		return Server.ok();
	}

	/** A review of the user's order waiting for one (status 5); the order is then finished (6). */
	static Object commentsSubmit(Server.Req r) throws JSONException {
		JSONObject user = user(r);
		JSONObject o = userOrder(r);
		if (o == null) {
			return Server.fail("订单不存在");
		}
		if (o.optInt("status") != 5) {
			return Server.fail("该订单不能评价");
		}
		if (r.p("comment").trim().isEmpty()) {
			return Server.fail("请输入评价内容");
		}
		JSONArray comments = Server.list("tailorComments");
		JSONArray details = o.optJSONArray("detailsList");
		int pics = r.files.containsKey("showpicfile") ? r.files.get("showpicfile").size() : 0;
		JSONArray urls = new JSONArray();
		for (int i = 0; i < pics; i++) {
			urls.put(Server.keep("http://api.cloud.citylink.example/img/tailorcomment" + (comments.length() + 1) + "_" + i + ".jpg",
					r.files.get("showpicfile").get(i)));
		}
		comments.put(new JSONObject().put("id", Server.nextId(comments, "id")).put("userid", user.getString("userid"))
				.put("username", user.optString("username")).put("mobile", user.optString("mobile"))
				.put("userShowpic", user.optString("showpic")).put("artificerId", o.optInt("artificerId"))
				.put("orderId", o.getInt("id"))
				.put("projectId", details == null || details.length() == 0 ? 0 : details.getJSONObject(0).optInt("projectId"))
				.put("commentType", r.i("commentType", 1)).put("comment", r.p("comment"))
				.put("showpicfile", urls.length() == 0 ? "" : urls.toString())
				.put("scorePunctual", r.i("scorePunctual", 5)).put("scoreProfessional", r.i("scoreProfessional", 5))
				.put("scoreCommunication", r.i("scoreCommunication", 5)).put("createtime", System.currentTimeMillis() / 1000));
		o.put("status", 6);
		return Server.ok();
	}

	/** Reviews of an order, else of a project, else of an artificer; commentType 0 is all. */
	static Object commentsPage(Server.Req r) throws JSONException {
		String key = r.i("orderId", 0) > 0 ? "orderId" : r.i("projectId", 0) > 0 ? "projectId" : "artificerId";
		JSONArray comments = Server.filter(Server.list("tailorComments"), key, r.p(key));
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = comments.length() - 1; i >= 0; i--) {
			JSONObject c = comments.getJSONObject(i);
			if (r.i("commentType", 0) == 0 || r.i("commentType", 0) == c.optInt("commentType")) {
				list.add(c);
			}
		}
		return page(r, list);
	}

	static Object addressList(Server.Req r) throws JSONException {
		if (Server.user(r) == null) {
			return Server.fail("请先登录");
		}
		JSONArray out = new JSONArray();
		JSONArray mine = Server.filter(Server.list("addresses"), "userid", Server.user(r).getString("userid"));
		for (int i = 0; i < mine.length(); i++) {
			out.put(Server.pick(mine.getJSONObject(i), "id", "address", "mobile", "realname", "location", "longitude", "latitude"));
		}
		return Server.ok().put("data", out);
	}

	static Object addressSave(Server.Req r, boolean update) throws JSONException {
		JSONObject user = Server.user(r);
		if (user == null) {
			return Server.fail("请先登录");
		}
		JSONArray all = Server.list("addresses");
		JSONObject a;
		if (update) {
			a = Server.find(Server.filter(all, "userid", user.getString("userid")), "id", r.p("id"));
			if (a == null) {
				return Server.fail("地址不存在");
			}
		} else {
			a = new JSONObject().put("id", Server.nextId(all, "id")).put("userid", user.getString("userid"));
			all.put(a);
		}
		for (String k : new String[] { "realname", "mobile", "address", "location", "longitude", "latitude" }) {
			a.put(k, r.p(k));
		}
		return Server.ok();
	}

	static Object addressDelete(Server.Req r) throws JSONException {
		JSONObject user = Server.user(r);
		if (user == null) {
			return Server.fail("请先登录");
		}
		JSONArray all = Server.list("addresses");
		List<String> ids = java.util.Arrays.asList(r.p("ids").split(","));
		for (int i = all.length() - 1; i >= 0; i--) {
			JSONObject a = all.getJSONObject(i);
			if (a.optString("userid").equals(user.getString("userid")) && ids.contains(a.optString("id"))) {
				all.remove(i);
			}
		}
		return Server.ok();
	}

	/** WeChat prepay of an unpaid order (or its surcharge line): the request for WeChat's app; paying stays with WeChat. */
	static Object prepay(Server.Req r) throws JSONException {
		JSONObject o = Server.find(Server.list("tailorOrders"), "id", r.p("orderid"));
		if (o == null) {
			return Server.fail("订单不存在");
		}
		boolean surcharge = !r.p("surchargeid").isEmpty() && !r.p("surchargeid").equals("0");
		if (o.optInt("status") != (surcharge ? 4 : 1)) {
			return Server.fail("订单不需要支付");
		}
		return Server.ok().put("data", BuyApi.weChatPay(o, o.getInt("id")));
	}

	/** Baidu's weather answer for the city named by location, from state "weather". */
	static Object weather(Server.Req r) throws JSONException {
		JSONObject w = Server.find(Server.list("weather"), "currentCity", r.p("location"));
		String date = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
		if (w == null) {
			return new JSONObject().put("error", -3).put("status", "No result available").put("date", date);
		}
		return new JSONObject().put("error", 0).put("status", "success").put("date", date)
				.put("results", new JSONArray().put(w));
	}
}
