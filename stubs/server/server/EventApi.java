package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Local events (同城活动) on the activity base: categories, the event list, search, details, sign-up,
 * interest, entrants, comments and replies, posting and editing an event, event reports and my events
 * (LocalActivitiesActivity, SearchResultActivity, LocalActivitiesDetailsActivity and its fragments,
 * EnrollActivity, EntrantActivity, AllCommentActivity, CommentActivity, PostEventsActivity,
 * LaunchEventReportsActivity, MyEventActivity).
 * State: "eventcats" {id, catname}; "events" (the API's event fields, pic a JSON string
 * {"pics":[{"pic"}]}, status 0 = deleted); "eventregs" {id, activitiesid, userid, realname, sex,
 * createtime}; "eventinterests" {activitiesid, userid, createtime}; "eventcomments" {id,
 * activitiesid, userid, username, showpic, content, pic[], createtime, commens[replies]};
 * "eventreports" {activitiesid, content, videourl, pic}. An event's acstatus (1 upcoming, 2 on, 3
 * over) follows its times; the counts follow the lists.
 */
class EventApi {
	static void routes() {
		Server.on(Server.ACT + "hd_getCatList", EventApi::catList);
		Server.on(Server.ACT + "hd_getActivitiesList", EventApi::list);
		Server.on(Server.ACT + "hd_getActivitiesDetail", EventApi::detail);
		Server.on(Server.ACT + "hd_reg", EventApi::reg);
		Server.on(Server.ACT + "hd_cancleReg", EventApi::cancelReg);
		Server.on(Server.ACT + "hd_getRegList", EventApi::regList);
		Server.on(Server.ACT + "hd_getCommentList", EventApi::commentList);
		Server.on(Server.ACT + "hd_comment", EventApi::comment);
		Server.on(Server.ACT + "hd_updateActivities", EventApi::update);
		Server.on(Server.ACT + "hd_updateReport", EventApi::updateReport);
		Server.on(Server.ACT + "hd_getReportDetails", EventApi::reportDetails);
		Server.on(Server.ACT + "hd_getMyActivitiesList", EventApi::myList);
	}

	/** The name a user shows under: the real name, else the user name. */
	static String nick(JSONObject u) {
		String name = u.optString("realname");
		return name.isEmpty() ? u.optString("username") : name;
	}

	/** 1 before begintime, 2 until endtime, 3 after ("yyyy-MM-dd HH:mm" compares as text). */
	static int acstatus(JSONObject e) {
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
		return now.compareTo(e.optString("begintime")) < 0 ? 1 : now.compareTo(e.optString("endtime")) <= 0 ? 2 : 3;
	}

	static JSONArray pics(JSONObject e) {
		try {
			return new JSONObject(e.optString("pic")).optJSONArray("pics");
		} catch (JSONException ex) {
			return new JSONArray();
		}
	}

	/** The event's fields with its status, counts and, when the client sends its place, distance. */
	static JSONObject row(JSONObject e, Server.Req r) throws JSONException {
		int id = e.getInt("id");
		JSONObject o = Server.pick(e, "id", "title", "address", "begintime", "endtime", "catid", "userid", "username");
		JSONArray pics = pics(e);
		o.put("pic", pics.length() == 0 ? "" : pics.getJSONObject(0).optString("pic"));
		o.put("acstatus", acstatus(e)).put("registnum", Server.filter(Server.list("eventregs"), "activitiesid", id).length())
				.put("interestnum", Server.filter(Server.list("eventinterests"), "activitiesid", id).length())
				.put("commonnum", Server.filter(Server.list("eventcomments"), "activitiesid", id).length());
		double km = ShopApi.distance(e, r);
		o.put("distance", km < 0 ? "" : String.format("%.1f", km));
		return o;
	}

	static List<JSONObject> sorted(JSONArray a, Comparator<JSONObject> c) {
		List<JSONObject> l = new ArrayList<>();
		for (int i = 0; i < a.length(); i++) {
			l.add(a.optJSONObject(i));
		}
		Collections.sort(l, c);
		return l;
	}

	static JSONArray page(List<JSONObject> l, Server.Req r) {
		JSONArray a = new JSONArray();
		for (JSONObject o : l) {
			a.put(o);
		}
		return Server.page(a, r.i("pageNo", 1), r.i("pageSize", 10));
	}

	/** TypeListCallback, EventsResponseHandler: data[{id, catname}], those of the request's agentid and listtype where a category carries them. */
	static Object catList(Server.Req r) throws JSONException {
		JSONArray cats = Server.list("eventcats");
		JSONArray out = new JSONArray();
		for (int i = 0; i < cats.length(); i++) {
			if (StartApi.fits(cats.getJSONObject(i), r, "agentid", "listtype")) {
				out.put(cats.getJSONObject(i));
			}
		}
		return Server.ok().put("data", out);
	}

	/**
	 * LocalResponseHandler: data[row] of the city's live events; listtype 1 newest first, 2 nearest
	 * first, 3 most sign-ups and interests first, 4 of catid, 5 with keyword in the title.
	 */
	static Object list(Server.Req r) throws JSONException {
		JSONArray events = Server.list("events");
		List<JSONObject> rows = new ArrayList<>();
		for (int i = 0; i < events.length(); i++) {
			JSONObject e = events.getJSONObject(i);
			boolean city = r.p("cityid").isEmpty() || e.optString("cityid").equals(r.p("cityid"));
			boolean cat = r.i("listtype", 1) != 4 || e.optString("catid").equals(r.p("catid"));
			boolean word = r.i("listtype", 1) != 5 || e.optString("title").contains(r.p("keyword"));
			if (e.optInt("status") != 0 && city && cat && word) {
				rows.add(row(e, r));
			}
		}
		final int type = r.i("listtype", 1);
		Collections.sort(rows, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				if (type == 2) {
					return Double.compare(a.optDouble("distance", 0), b.optDouble("distance", 0));
				}
				if (type == 3) {
					return b.optInt("registnum") + b.optInt("interestnum") - a.optInt("registnum") - a.optInt("interestnum");
				}
				return b.optInt("id") - a.optInt("id");
			}
		});
		return Server.ok().put("data", page(rows, r));
	}

	static JSONObject event(Server.Req r) throws JSONException {
		return Server.find(Server.list("events"), "id", r.p("activitiesid"));
	}

	/** DetailsCallback: data{the event, pic as a JSON string, isreg, isinterested, isreport for the user}. */
	static Object detail(Server.Req r) throws JSONException {
		JSONObject e = event(r);
		if (e == null) {
			return Server.fail("活动不存在");
		}
		JSONObject d = new JSONObject(e.toString());
		JSONObject row = row(e, r);
		d.put("acstatus", row.get("acstatus")).put("registnum", row.get("registnum")).put("interestnum", row.get("interestnum"));
		d.put("isreg", mine("eventregs", e, r) == null ? 0 : 1).put("isinterested", mine("eventinterests", e, r) == null ? 0 : 1)
				.put("isreport", Server.find(Server.list("eventreports"), "activitiesid", e.getInt("id")) == null ? 0 : 1);
		return Server.ok().put("data", d);
	}

	/** The user's entry for the event in that list, or null. */
	static JSONObject mine(String list, JSONObject e, Server.Req r) throws JSONException {
		return Server.find(Server.filter(Server.list(list), "activitiesid", e.getInt("id")), "userid", r.p("userid"));
	}

	/** EnrollCallback: code 0 once the user is signed up; refused when signed up already or full. */
	static Object reg(Server.Req r) throws JSONException {
		JSONObject e = event(r);
		JSONObject u = Server.user(r);
		if (e == null || u == null) {
			return Server.fail(u == null ? "请先登录" : "活动不存在");
		}
		if (mine("eventregs", e, r) != null) {
			return Server.fail("您已报名");
		}
		JSONArray regs = Server.list("eventregs");
		if (e.optInt("isconfine") == 1 && Server.filter(regs, "activitiesid", e.getInt("id")).length() >= e.optInt("confinenum")) {
			return Server.fail("报名人数已满");
		}
		regs.put(new JSONObject().put("id", Server.nextId(regs, "id")).put("activitiesid", e.getInt("id"))
				.put("userid", u.getString("userid")).put("realname", r.p("realname")).put("sex", r.p("sex"))
				.put("createtime", Server.now()));
		return Server.ok();
	}

	/** ActionResultCallback: operatetype 1 cancels the sign-up, 2 the interest, 3 marks interest. */
	static Object cancelReg(Server.Req r) throws JSONException {
		JSONObject e = event(r);
		JSONObject u = Server.user(r);
		if (e == null || u == null) {
			return Server.fail(u == null ? "请先登录" : "活动不存在");
		}
		int type = r.i("operatetype", 0);
		JSONObject own = mine(type == 1 ? "eventregs" : "eventinterests", e, r);
		JSONArray list = Server.list(type == 1 ? "eventregs" : "eventinterests");
		if (type == 3 && own == null) {
			list.put(new JSONObject().put("activitiesid", e.getInt("id")).put("userid", u.getString("userid"))
					.put("createtime", Server.now()));
		} else if (type != 3 && own != null) {
			for (int i = 0; i < list.length(); i++) {
				if (list.get(i) == own) {
					list.remove(i);
				}
			}
		}
		return Server.ok();
	}

	/** RegListCallback, EntrantCallback: count, data[{regid, regname, regpic, createtime}] in sign-up order. */
	static Object regList(Server.Req r) throws JSONException {
		JSONArray regs = Server.filter(Server.list("eventregs"), "activitiesid", r.p("activitiesid"));
		JSONArray data = new JSONArray();
		for (int i = 0; i < regs.length(); i++) {
			JSONObject g = regs.getJSONObject(i);
			JSONObject u = Server.find(Server.list("users"), "userid", g.optString("userid"));
			data.put(new JSONObject().put("regid", g.getInt("id")).put("regname", g.optString("realname"))
					.put("regpic", u == null ? "" : u.optString("showpic")).put("createtime", g.optString("createtime")));
		}
		return Server.ok().put("count", regs.length()).put("data", Server.page(data, r.i("pageNo", 1), r.i("pageSize", 10)));
	}

	/** CommentResponseHandler, CommentsCallback: data[comment with commens] newest first. */
	static Object commentList(Server.Req r) throws JSONException {
		List<JSONObject> l = sorted(Server.filter(Server.list("eventcomments"), "activitiesid", r.p("activitiesid")),
				new Comparator<JSONObject>() {
					public int compare(JSONObject a, JSONObject b) {
						return b.optInt("id") - a.optInt("id");
					}
				});
		return Server.ok().put("data", page(l, r));
	}

	/**
	 * CommentActivity (multipart: content URL-encoded, showpic files) and CommentAdapter's reply
	 * (commonttype 1, commontid a comment's or a reply's id): code 0, data "success".
	 */
	static Object comment(Server.Req r) throws JSONException {
		JSONObject u = Server.user(r);
		JSONObject e = event(r);
		if (u == null || e == null) {
			return Server.fail(u == null ? "请先登录" : "活动不存在");
		}
		boolean multipart = String.valueOf(r.exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart/");
		String content = multipart ? r.dec("content") : r.p("content");
		if (content.trim().isEmpty()) {
			return Server.fail("请输入评论内容");
		}
		JSONArray comments = Server.list("eventcomments");
		int id = nextCommentId(comments);
		JSONObject c = new JSONObject().put("id", id).put("activitiesid", e.getInt("id")).put("userid", u.getString("userid"))
				.put("username", nick(u)).put("showpic", u.optString("showpic")).put("content", content)
				.put("createtime", Server.now());
		if (r.i("commonttype", 0) == 1) {
			JSONObject[] to = replied(Server.filter(comments, "activitiesid", e.getInt("id")), r.p("commontid"));
			if (to == null) {
				return Server.fail("评论不存在");
			}
			to[0].getJSONArray("commens").put(c.put("commenid", id).put("commenttype", 1).put("commenname", to[1].optString("username")));
		} else {
			List<byte[]> files = r.files.get("showpic");
			JSONArray pic = new JSONArray();
			for (int i = 0; files != null && i < files.size(); i++) {
				pic.put(Server.keep("http://api.cloud.citylink.example/img/hdcomment" + id + "_" + i + ".jpg", files.get(i)));
			}
			comments.put(c.put("pic", pic).put("commens", new JSONArray()));
		}
		return Server.ok().put("data", "success");
	}

	static int nextCommentId(JSONArray comments) {
		int max = 0;
		for (int i = 0; i < comments.length(); i++) {
			JSONObject c = comments.optJSONObject(i);
			max = Math.max(max, c.optInt("id"));
			JSONArray replies = c.optJSONArray("commens");
			max = Math.max(max, replies == null ? 0 : Server.nextId(replies, "id") - 1);
		}
		return max + 1;
	}

	/** {top comment, replied comment} for a comment or reply id, or null. */
	static JSONObject[] replied(JSONArray comments, String id) throws JSONException {
		for (int i = 0; i < comments.length(); i++) {
			JSONObject c = comments.getJSONObject(i);
			JSONObject reply = Server.find(c.optJSONArray("commens"), "id", id);
			if (c.optString("id").equals(id) || reply != null) {
				return new JSONObject[] { c, reply == null ? c : reply };
			}
		}
		return null;
	}

	/** The uploaded files of that field as {"pics":[{"pic"}]}, or null when none came. */
	static String uploaded(Server.Req r, String field, String name) throws JSONException {
		List<byte[]> files = r.files.get(field);
		if (files == null || files.isEmpty()) {
			return null;
		}
		JSONArray pics = new JSONArray();
		for (int i = 0; i < files.size(); i++) {
			pics.put(new JSONObject().put("pic", Server.keep("http://api.cloud.citylink.example/img/" + name + "_" + i + ".jpg", files.get(i))));
		}
		return new JSONObject().put("pics", pics).toString();
	}

	/**
	 * PostEventsActivity (multipart; text fields URL-encoded): a new event, or with activitiesid the
	 * user's own event changed, its posters kept when none are sent. data "success".
	 */
	static Object update(Server.Req r) throws JSONException {
		JSONObject u = Server.user(r);
		if (u == null) {
			return Server.fail("请先登录");
		}
		JSONArray events = Server.list("events");
		JSONObject e;
		if (r.p("activitiesid").isEmpty()) {
			e = new JSONObject().put("id", Server.nextId(events, "id")).put("status", 1).put("createtime", Server.now());
			events.put(e);
		} else {
			e = event(r);
			if (e == null || !e.optString("userid").equals(u.getString("userid"))) {
				return Server.fail("不能修改该活动");
			}
		}
		for (String k : new String[] { "username", "title", "address", "tel", "prompt", "scheduling", "required", "intro" }) {
			e.put(k, r.dec(k));
		}
		for (String k : new String[] { "begintime", "endtime", "expenses", "agentid", "provinceid", "cityid", "areaid",
				"longitude", "latitude" }) {
			e.put(k, r.p(k));
		}
		e.put("userid", r.i("userid", 0)).put("catid", r.i("catid", 0)).put("isconfine", r.i("isconfine", 0))
				.put("confinenum", r.i("confinenum", 0));
		String pic = uploaded(r, "pic", "hd" + e.getInt("id") + "_" + System.nanoTime());
		if (pic != null || !e.has("pic")) {
			e.put("pic", pic == null ? "{\"pics\":[]}" : pic);
		}
		return Server.ok().put("data", "success");
	}

	/** LaunchEventReportsActivity (multipart, content and videourl URL-encoded): the event's report, set anew. */
	static Object updateReport(Server.Req r) throws JSONException {
		JSONObject e = event(r);
		if (e == null) {
			return Server.fail("活动不存在");
		}
		JSONArray reports = Server.list("eventreports");
		JSONObject report = Server.find(reports, "activitiesid", e.getInt("id"));
		if (report == null) {
			report = new JSONObject().put("activitiesid", e.getInt("id")).put("pic", "{\"pics\":[]}");
			reports.put(report);
		}
		report.put("content", r.dec("content")).put("videourl", r.dec("videourl"));
		String pic = uploaded(r, "pic", "hdreport" + e.getInt("id") + "_" + System.nanoTime());
		if (pic != null) {
			report.put("pic", pic);
		}
		return Server.ok().put("data", "success");
	}

	/** PicsResponseHandler: data{pic, content, videourl, realname, showpic of the organiser}; no data without a report. */
	static Object reportDetails(Server.Req r) throws JSONException {
		JSONObject report = Server.find(Server.list("eventreports"), "activitiesid", r.p("activitiesid"));
		JSONObject e = event(r);
		if (report == null || e == null) {
			return Server.ok();
		}
		JSONObject u = Server.find(Server.list("users"), "userid", e.optString("userid"));
		return Server.ok().put("data", Server.pick(report, "pic", "content", "videourl")
				.put("realname", u == null ? e.optString("username") : nick(u)).put("showpic", u == null ? "" : u.optString("showpic")));
	}

	/**
	 * LocalListCallback: the user's events, newest first; listtype 1 signed up (status 1, 3 when
	 * deleted), 2 posted (status 2, 3 when deleted), 3 interested (status 1); createtime is when.
	 */
	static Object myList(Server.Req r) throws JSONException {
		int type = r.i("listtype", 1);
		JSONArray events = Server.list("events");
		JSONArray mine = type == 2 ? Server.filter(events, "userid", r.p("userid"))
				: Server.filter(Server.list(type == 1 ? "eventregs" : "eventinterests"), "userid", r.p("userid"));
		List<JSONObject> rows = new ArrayList<>();
		for (int i = 0; i < mine.length(); i++) {
			JSONObject m = mine.getJSONObject(i);
			JSONObject e = type == 2 ? m : Server.find(events, "id", m.optInt("activitiesid"));
			if (e != null) {
				int status = e.optInt("status") == 0 ? 3 : type == 2 ? 2 : 1;
				rows.add(row(e, r).put("status", status).put("reason", "").put("createtime", m.optString("createtime")));
			}
		}
		Collections.reverse(rows);
		return Server.ok().put("data", page(rows, r));
	}
}
