/*
 * Answers the app's start-up and home-feed requests from the shared state in Server.data().
 * routes() registers one handler per path, and each handler reads the request through Server.Req,
 * filters the state's cities, ads, shops, categories and industries by city, agent or area, and
 * builds the JSON that the client reads. city() finds the request's city from cityid, or else from
 * agentid, and several handlers share it. A "portal" entry in the state ties three handlers
 * together in order: probe() keeps sending the browser to the login page until gatewayAuth() marks
 * the portal authed. gatewayAuth() only does this for the token that portalLogin() stored.
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Start flow and home feed: internet probe, client init and ads (LogoActivity), push token (TabHostActivity),
 * home page (MainActivity), city lookup, areas, shop categories and the city lists
 * (CityListActivity, personal LocationCityActivity). Shapes follow the callbacks that read them.
 */
class StartApi {
	static void routes() {
		Server.on(Server.API + "i_initializeClient", StartApi::initializeClient);
		Server.on(Server.API + "ad_list", StartApi::adList);
		Server.on(Server.API + "i_inittoken", StartApi::initToken);
		Server.on(Server.API + "app_list", StartApi::appList);
		Server.on(Server.API + "nearShop_getCityIdByCityName", StartApi::cityIdByName);
		Server.on(Server.API + "nearShop_getAreas", StartApi::areas);
		Server.on(Server.API + "nearShop_getCats", StartApi::cats);
		Server.on(Server.API + "shopHome_getCityListAn", StartApi::cityList);
		Server.on("www.baidu.com/", StartApi::probe);
		Server.on(Server.AUTH + "w/api/app/apploginv2.php", StartApi::portalLogin);
		Server.on("gw.citylink.example/wifidog/auth", StartApi::gatewayAuth);
	}

	/**
	 * The campus portal's app login (LogoActivity.getCertificate, CheckWifiService.login): a router the
	 * portal knows (routermac in the state's "routers" [{gw_id}]) gets the device (usermac) a token for
	 * its gateway.
	 */
	static Object portalLogin(Server.Req r) throws JSONException {
		JSONObject portal = Server.data().optJSONObject("portal");
		if (portal == null || Server.find(Server.list("routers"), "gw_id", r.p("routermac")) == null) {
			return Server.fail("路由器未登记");
		}
		portal.put("usermac", r.p("usermac")).put("token", "wifi-" + r.p("usermac"));
		return Server.ok().put("token", portal.getString("token")).put("gw_id", portal.getString("gw_id"));
	}

	/** The gateway's wifidog auth: the portal's token lets the device out (the probe then answers online); else 404. */
	static Object gatewayAuth(Server.Req r) throws JSONException {
		JSONObject portal = Server.data().optJSONObject("portal");
		if (portal == null || r.p("token").isEmpty() || !r.p("token").equals(portal.optString("token"))) {
			return null;
		}
		portal.put("authed", true);
		return "Auth: 1";
	}

	/**
	 * The internet probe (LogoActivity, CheckWifiService post to http://www.baidu.com): a plain page,
	 * or, while the state has "portal" {gw_address, gw_port, gw_id, mac} not yet authed at its gateway,
	 * a captive portal's page that sends the browser to AUTH with those, the query carried on past the
	 * mac with the url asked for, as a gateway's redirect does (CheckWifiService reads the 79 characters
	 * after the "?").
	 */
	static Object probe(Server.Req r) throws JSONException {
		JSONObject portal = Server.data().optJSONObject("portal");
		if (portal == null || portal.optBoolean("authed")) {
			return "<html><body>online</body></html>";
		}
		String url = java.net.URLEncoder.encode("http://" + r.host + r.path, java.nio.charset.StandardCharsets.UTF_8);
		return "<html><script>location.href='http://" + Server.AUTH + "w/login?gw_address=" + portal.getString("gw_address")
				+ "&gw_port=" + portal.getString("gw_port") + "&gw_id=" + portal.getString("gw_id")
				+ "&mac=" + portal.getString("mac") + "&url=" + url + "'</script></html>";
	}

	/** The city named by cityid, else the one of a non-zero agentid, else null. */
	static JSONObject city(Server.Req r) {
		JSONArray cities = Server.data().optJSONArray("cities");
		JSONObject city = Server.find(cities, "id", r.p("cityid"));
		if (city == null && r.i("agentid", 0) != 0) {
			city = Server.find(cities, "agentid", r.p("agentid"));
		}
		return city;
	}

	/** Whether the city is the agent's (its own agentid or one of its areas'), or the request asks for no agent ("", 0 or -1). */
	static boolean ofAgent(JSONObject city, Server.Req r) {
		return ShopApi.matches(city, "agentid", r.p("agentid")) || Server.find(city.optJSONArray("areas"), "agentid", r.p("agentid")) != null;
	}

	/** Whether each of the keys that the entry carries matches the request's value (ShopApi.matches: "", 0 and -1 match any). */
	static boolean fits(JSONObject e, Server.Req r, String... keys) {
		for (String k : keys) {
			if (e.has(k) && !ShopApi.matches(e, k, r.p(k))) {
				return false;
			}
		}
		return true;
	}

	/** Whether any industry has a project in the city. */
	static boolean tailorOpen(JSONObject industry, int cityId) {
		return Server.find(industry.optJSONArray("projects"), "cityId", cityId) != null;
	}

	/**
	 * InitDataCallback: init{version, shop (app "shopid": a shop's own build) and hotspot (app "hostpodid")}, pay[],
	 * personaltailor{industryId, openCityList: the cities of the build's agent and city (agentid, cityid) where it is open}.
	 */
	static Object initializeClient(Server.Req r) throws JSONException {
		JSONObject app = Server.data().getJSONObject("app");
		JSONObject init = Server.pick(app, "apkversion", "forceupdate", "updateurl", "memo", "indextype", "isfee");
		init.put("shopid", app.optInt("shopid")).put("hostpodid", app.optInt("hostpodid"));
		JSONArray industries = Server.list("industries");
		JSONArray cities = Server.list("cities");
		JSONArray open = new JSONArray();
		for (int i = 0; i < cities.length(); i++) {
			JSONObject city = cities.getJSONObject(i);
			if (!ofAgent(city, r) || !ShopApi.matches(city, "id", r.p("cityid"))) {
				continue;
			}
			for (int j = 0; j < industries.length(); j++) {
				if (tailorOpen(industries.getJSONObject(j), city.getInt("id"))) {
					open.put(new JSONObject().put("cityId", city.getInt("id")).put("cityName", city.getString("name")));
					break;
				}
			}
		}
		// industryId: the one industry of a single-industry build (app "industryid"), 0 for the city portal
		JSONObject tailor = new JSONObject().put("openCityList", open).put("industryId", app.optInt("industryid"));
		return new JSONObject().put("init", init).put("pay", Server.list("pay")).put("personaltailor", tailor);
	}

	/** AdListCallback: adlist[{showpic}] of the shop when shopid is set, else of the city. */
	static Object adList(Server.Req r) throws JSONException {
		JSONObject city = city(r);
		int shopId = r.i("shopid", 0);
		JSONArray ads = Server.list("ads");
		JSONArray out = new JSONArray();
		for (int i = 0; i < ads.length(); i++) {
			JSONObject ad = ads.getJSONObject(i);
			if (shopId != 0 ? ad.optInt("shopid") == shopId
					: ad.optInt("shopid") == 0 && city != null && ad.optInt("cityid") == city.getInt("id")) {
				out.put(Server.pick(ad, "id", "showpic"));
			}
		}
		return new JSONObject().put("adlist", out);
	}

	/** TabHostPushResponseHandler: code 0 once the device token is kept for the client id (none when no id is posted). */
	static Object initToken(Server.Req r) throws JSONException {
		JSONObject token = Server.find(Server.list("pushtokens"), "clientid", r.p("clientid"));
		if (token == null) {
			token = new JSONObject().put("clientid", r.p("clientid"));
			Server.list("pushtokens").put(token);
		}
		token.put("devicetoken", r.p("devicetoken")).put("time", Server.now());
		return Server.ok();
	}

	/**
	 * IndexLoadCallback: indexList of the city (cityid, else agentid): its banners, entries (those of no city or of
	 * it), topics...; hot group buys of the area when areaid is one.
	 */
	static Object appList(Server.Req r) throws JSONException {
		JSONObject app = Server.data().getJSONObject("app");
		JSONObject home = Server.data().getJSONObject("home");
		JSONObject city = city(r);
		int cityId = city == null ? -1 : city.getInt("id");
		JSONObject index = new JSONObject();
		index.put("bannerList", Server.filter(home.optJSONArray("banners"), "cityid", cityId));
		index.put("showcity", app.optInt("showcity"));
		JSONArray entries = new JSONArray();
		for (int i = 0; i < home.getJSONArray("entries").length(); i++) {
			JSONObject entry = home.getJSONArray("entries").getJSONObject(i);
			if (!entry.has("cityid") || entry.optInt("cityid") == cityId) {
				entries.put(entry);
			}
		}
		index.put("categroyList", entries);
		index.put("authconfig", app.optJSONObject("authconfig"));
		index.put("customtitle", new JSONObject().put("hotrecommend", app.optString("hotrecommend")));
		index.put("topicList", Server.filter(home.optJSONArray("topics"), "cityid", cityId));
		index.put("switchPersonaltailor", app.optInt("switchPersonaltailor"));
		index.put("switchRedpackets", app.optInt("switchRedpackets"));
		JSONArray industries = Server.list("industries");
		JSONArray tailor = new JSONArray();
		for (int i = 0; i < industries.length(); i++) {
			JSONObject industry = industries.getJSONObject(i);
			tailor.put(Server.pick(industry, "id", "name", "showpic")
					.put("agentid", tailorOpen(industry, cityId) ? city.getInt("agentid") : 0));
		}
		index.put("personaltailor", tailor);
		index.put("iscustom", new JSONObject().put("fastbuy", app.optString("fastbuy")));
		JSONArray hot = new JSONArray();
		JSONArray flash = new JSONArray();
		JSONArray shops = Server.list("shops");
		int areaId = r.i("areaid", 0);
		for (int i = 0; i < shops.length(); i++) {
			JSONObject shop = shops.getJSONObject(i);
			if (shop.optInt("cityid") != cityId || areaId > 0 && shop.optInt("areaid") != areaId) {
				continue;
			}
			JSONArray buys = shop.optJSONArray("groupbuys");
			for (int j = 0; buys != null && j < buys.length(); j++) {
				JSONObject buy = ShopApi.groupBuy(shop, buys.getJSONObject(j));
				buy.put("showpic", new JSONArray().put(new JSONObject().put("image", buys.getJSONObject(j).optString("showpic"))));
				hot.put(buy);
				if (buys.getJSONObject(j).optInt("flash") == 1) {
					flash.put(buy);
				}
			}
		}
		index.put("fastbuyMap", Server.pick(home.getJSONObject("flashsale"), "id", "begintime", "endtime").put("flashSaleList", flash));
		index.put("fastbuy_custom_list", Server.filter(home.optJSONArray("custom"), "cityid", cityId));
		index.put("agentid", city == null ? "0" : city.getString("agentid"));
		index.put("hotList", byCount(hot));
		return new JSONObject().put("indexList", index);
	}

	/** The group buys, most bought first. */
	static JSONArray byCount(JSONArray a) throws JSONException {
		JSONArray out = new JSONArray();
		while (a.length() > 0) {
			int top = 0;
			for (int i = 1; i < a.length(); i++) {
				if (a.getJSONObject(i).optInt("purchasedcount") > a.getJSONObject(top).optInt("purchasedcount")) {
					top = i;
				}
			}
			out.put(a.remove(top));
		}
		return out;
	}

	/** CityInfoCallback: ids of the named city; is_need_agent "1" with areaid when the named district has its own agent. */
	static Object cityIdByName(Server.Req r) throws JSONException {
		JSONObject city = byName(Server.list("cities"), r.p("cityName"));
		if (city == null) {
			return Server.fail("未开通该城市");
		}
		JSONObject area = byName(city.optJSONArray("areas"), r.p("areaName"));
		boolean agent = area != null && area.optInt("agentid") > 0;
		return Server.ok().put("is_need_agent", agent ? "1" : "0").put("cityid", city.getInt("id"))
				.put("provinceid", city.getInt("provinceid")).put("areaid", agent ? area.getInt("id") : -1)
				.put("agentid", agent ? area.getInt("agentid") : city.getInt("agentid"));
	}

	/** The element whose name is in the given name ("淮北市" finds 淮北), or null. */
	static JSONObject byName(JSONArray a, String name) throws JSONException {
		for (int i = 0; a != null && !name.isEmpty() && i < a.length(); i++) {
			if (name.contains(a.getJSONObject(i).getString("name"))) {
				return a.getJSONObject(i);
			}
		}
		return null;
	}

	/** AreaListCallback: areaList of the city, the whole city (cid -1) first, each with its districts. */
	static Object areas(Server.Req r) throws JSONException {
		JSONObject city = city(r);
		JSONArray out = new JSONArray();
		if (city != null) {
			out.put(new JSONObject().put("cid", "-1").put("cname", city.getString("name")).put("cityid", city.getInt("id"))
					.put("provinceid", city.getInt("provinceid")).put("is_need_agent", 0).put("twoAreas", new JSONArray()));
			JSONArray areas = city.getJSONArray("areas");
			for (int i = 0; i < areas.length(); i++) {
				JSONObject area = areas.getJSONObject(i);
				JSONArray districts = new JSONArray();
				for (int j = 0; j < area.getJSONArray("districts").length(); j++) {
					districts.put(Server.pick(area.getJSONArray("districts").getJSONObject(j), "id", "name"));
				}
				out.put(new JSONObject().put("cid", area.getString("id")).put("cname", area.getString("name"))
						.put("cityid", city.getInt("id")).put("provinceid", city.getInt("provinceid"))
						.put("is_need_agent", area.optInt("agentid") > 0 ? 1 : 0).put("twoAreas", districts));
			}
		}
		return new JSONObject().put("areaList", out);
	}

	/**
	 * ShopTypeCallback and the other shop-type readers: shoptype[{catid, catname, parentid, twocats}], those of
	 * the request's agentid, cityid and areaid where a category carries them.
	 */
	static Object cats(Server.Req r) throws JSONException {
		JSONArray cats = Server.list("categories");
		JSONArray out = new JSONArray();
		for (int i = 0; i < cats.length(); i++) {
			JSONObject cat = cats.getJSONObject(i);
			if (!fits(cat, r, "agentid", "cityid", "areaid")) {
				continue;
			}
			JSONArray subs = new JSONArray();
			for (int j = 0; j < cat.getJSONArray("twocats").length(); j++) {
				if (!fits(cat.getJSONArray("twocats").getJSONObject(j), r, "agentid", "cityid", "areaid")) {
					continue;
				}
				subs.put(Server.pick(cat.getJSONArray("twocats").getJSONObject(j), "catid", "catname").put("parentid", cat.getInt("catid")));
			}
			out.put(Server.pick(cat, "catid", "catname").put("parentid", 0).put("twocats", subs));
		}
		return new JSONObject().put("shoptype", out);
	}

	/**
	 * City lists: cityList of the cities of the agent (agentid; every city for none) at level 2 (hid = city id)
	 * and their districts (level 3, hid = area id, cityid = city).
	 */
	static Object cityList(Server.Req r) throws JSONException {
		JSONArray cities = Server.list("cities");
		JSONArray out = new JSONArray();
		for (int i = 0; i < cities.length(); i++) {
			JSONObject city = cities.getJSONObject(i);
			if (!ofAgent(city, r)) {
				continue;
			}
			out.put(new JSONObject().put("hid", city.getInt("id")).put("cityid", city.getInt("id")).put("cityName", city.getString("name"))
					.put("provinceid", city.getInt("provinceid")).put("level", 2).put("ishort", city.optInt("hot"))
					.put("sortLetters", city.getString("letter")));
			JSONArray areas = city.getJSONArray("areas");
			for (int j = 0; j < areas.length(); j++) {
				JSONObject area = areas.getJSONObject(j);
				out.put(new JSONObject().put("hid", area.getInt("id")).put("cityid", city.getInt("id")).put("cityName", area.getString("name"))
						.put("provinceid", city.getInt("provinceid")).put("level", 3).put("ishort", 0)
						.put("sortLetters", area.getString("letter")));
			}
		}
		return new JSONObject().put("cityList", out);
	}
}
