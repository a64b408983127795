package server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Coupons, prize coupons, shake for a red packet, wallet, bank card, withdrawal and income
 * (MyCouponActivity, MyOverCouponActivity, MyZhongjiangQActivity, YaoYiYaoActivity, MyMoneyActivity,
 * BindBankCardActivity, EnchashmentActivity, IncomeActivity). State: "coupons" and "prizecoupons"
 * by userid; "redpackets", one campaign a city (begintime/endtime in seconds, draws per user
 * "times", "prizes" drawn in turn, each with a "count" left, and the "draws" made); "payments" by
 * userid (type 1 red-packet income, type 2 withdrawal; status 3 = cancelled), from which the
 * balance is computed. The bank card is kept on the user.
 */
class MoneyApi {
	static void routes() {
		Server.on(Server.API + "u_couponsList", MoneyApi::coupons);
		Server.on(Server.API + "u_overdueCouponsList", MoneyApi::overdueCoupons);
		Server.on(Server.RP + "findUserCouponList", MoneyApi::prizeCoupons);
		Server.on(Server.RP + "open", MoneyApi::open);
		Server.on(Server.RP + "shake", MoneyApi::shake);
		Server.on(Server.RP + "getUserBalance", MoneyApi::balance);
		Server.on(Server.RP + "setUserBank", MoneyApi::setBank);
		Server.on(Server.RP + "withdrawApply", MoneyApi::withdraw);
		Server.on(Server.RP + "findUserBalancePaymentsPage", MoneyApi::payments);
	}

	static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/** The user's coupons, either those still valid or those past their end date. */
	static JSONArray userCoupons(JSONObject user, boolean expired) throws JSONException {
		JSONArray out = new JSONArray();
		JSONArray all = Server.filter(Server.list("coupons"), "userid", user.getString("userid"));
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).optString("endtime").compareTo(today()) < 0 == expired) {
				out.put(Server.pick(all.getJSONObject(i), "shopname", "price", "limituse", "begintime", "endtime"));
			}
		}
		return out;
	}

	/** CouponListResponse: couponslist[] of valid coupons, overduenum = expired ones; code -1 without a user. */
	static Object coupons(Server.Req r) throws JSONException {
		JSONObject user = Server.user(r);
		if (user == null) {
			return Server.fail("请先登录");
		}
		return Server.ok().put("couponslist", userCoupons(user, false))
				.put("overduenum", String.valueOf(userCoupons(user, true).length()));
	}

	/** MyOverCouponResponseHandler: overdueCouponsList[]. */
	static Object overdueCoupons(Server.Req r) throws JSONException {
		JSONObject user = Server.user(r);
		if (user == null) {
			return Server.fail("请先登录");
		}
		return Server.ok().put("overdueCouponsList", userCoupons(user, true));
	}

	/** MyZhongjiangQJsonCallback: data[] of the user's prize coupons with the status asked for. */
	static Object prizeCoupons(Server.Req r) throws JSONException {
		JSONObject user = Server.user(r);
		if (user == null) {
			return Server.fail("请先登录");
		}
		JSONArray mine = Server.filter(Server.list("prizecoupons"), "userid", user.getString("userid"));
		return Server.ok().put("data", Server.filter(mine, "status", r.p("status")));
	}

	static String time(long seconds) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
	}

	/** "1" before the campaign begins, "2" while it runs, "3" after it ends. */
	static String status(JSONObject campaign) {
		long now = System.currentTimeMillis() / 1000;
		return now < campaign.optLong("begintime") ? "1" : now > campaign.optLong("endtime") ? "3" : "2";
	}

	/** YaoYiYaoInfoResponseHandler (OpenRedPackageModel): code, data{status, countdown, times, title, ...}. */
	static Object open(Server.Req r) throws JSONException {
		JSONObject c = Server.find(Server.list("redpackets"), "cityid", r.p("cityid"));
		if (c == null) {
			return Server.fail("本地暂无摇一摇活动");
		}
		String status = status(c);
		long now = System.currentTimeMillis() / 1000;
		JSONObject data = Server.pick(c, "title", "details", "begintime", "endtime", "opendoortimestr");
		data.put("status", status)
				.put("countdown", Math.max(0, (status.equals("1") ? c.optLong("begintime") : c.optLong("endtime")) - now))
				.put("begintimestr", time(c.optLong("begintime"))).put("endtimestr", time(c.optLong("endtime")))
				.put("opendoortime", c.optString("opendoortimestr"));
		return Server.ok().put("data", data);
	}

	/**
	 * YaoYiYaoRedPacketResponseHandler (RedPacketsModel): the user's draw from the running campaign
	 * of the city. Prizes are drawn in turn; one with no count left is a miss (type 0). Cash goes to
	 * the user's payments, a coupon to the user's prize coupons.
	 */
	static Object shake(Server.Req r) throws JSONException {
		JSONObject user = Server.user(r);
		if (user == null) {
			return Server.fail("请先登录");
		}
		String userId = user.getString("userid");
		JSONObject c = Server.find(Server.list("redpackets"), "cityid", r.p("cityid"));
		if (c == null || !status(c).equals("2")) {
			return Server.fail("活动未开始或已结束");
		}
		if (!c.has("draws")) {
			c.put("draws", new JSONArray());
		}
		JSONArray draws = c.getJSONArray("draws");
		if (Server.filter(draws, "userid", userId).length() >= c.optInt("times", 1)) {
			return Server.fail("您的摇一摇次数已用完");
		}
		JSONArray prizes = c.getJSONArray("prizes");
		JSONObject prize = prizes.getJSONObject(draws.length() % prizes.length());
		JSONObject won = new JSONObject().put("type", 0);
		if (!prize.has("count") || prize.getInt("count") > 0) {
			won = Server.pick(prize, "type", "shopname", "logo", "money", "content", "code", "expiredate", "address", "phone");
			if (prize.has("count")) {
				prize.put("count", prize.getInt("count") - 1);
			}
		}
		if (won.getInt("type") == 1) {
			Server.list("payments").put(payment(userId, 1, 2, new BigDecimal(won.getString("money"))));
		} else if (won.getInt("type") == 2) {
			won.put("code", won.optString("code") + String.format("%04d", draws.length() + 1));
			Server.list("prizecoupons").put(new JSONObject().put("userid", userId).put("status", "1")
					.put("shopname", won.optString("shopname")).put("logo", won.optString("logo"))
					.put("address", won.optString("address")).put("tel", won.optString("phone"))
					.put("code", won.getString("code")).put("expire", won.optString("expiredate"))
					.put("intro", won.optString("content")).put("details", ""));
		}
		draws.put(new JSONObject().put("userid", userId).put("type", won.getInt("type")).put("time", Server.now()));
		return Server.ok().put("data", won);
	}

	static JSONObject payment(String userId, int type, int status, BigDecimal amount) throws JSONException {
		return new JSONObject().put("userid", userId).put("type", type).put("status", status)
				.put("amount", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString())
				.put("createtime", String.valueOf(System.currentTimeMillis() / 1000));
	}

	/** Income less the withdrawals not cancelled. */
	static BigDecimal balanceOf(String userId) throws JSONException {
		BigDecimal sum = BigDecimal.ZERO;
		JSONArray mine = Server.filter(Server.list("payments"), "userid", userId);
		for (int i = 0; i < mine.length(); i++) {
			JSONObject p = mine.getJSONObject(i);
			BigDecimal amount = new BigDecimal(p.getString("amount"));
			if (p.getInt("type") == 1) {
				sum = sum.add(amount);
			} else if (p.getInt("status") != 3) {
				sum = sum.subtract(amount);
			}
		}
		return sum.setScale(2, BigDecimal.ROUND_HALF_UP);
	}

	/** MoneyInfoCallback: data{balance, bankaccount}. */
	static Object balance(Server.Req r) throws JSONException {
		JSONObject user = Server.user(r);
		if (user == null) {
			return Server.fail("用户不存在");
		}
		return Server.ok().put("data", new JSONObject().put("balance", balanceOf(user.getString("userid")).toPlainString())
				.put("bankaccount", user.optString("bankaccount")));
	}

	/** BindBankCardResponseHandler: code 0 once the card is kept on the user. */
	static Object setBank(Server.Req r) throws JSONException {
		JSONObject user = Server.user(r);
		if (user == null || r.p("bankaccount").isEmpty()) {
			return Server.fail("绑定失败");
		}
		user.put("bankaccount", r.p("bankaccount")).put("bankname", r.p("bankname")).put("bankcontacts", r.p("bankcontacts"));
		return Server.ok();
	}

	/** EnchashmentResponseHandler: code 0 once a withdrawal (type 2, status 0) of no more than the balance is kept. */
	static Object withdraw(Server.Req r) throws JSONException {
		JSONObject user = Server.user(r);
		if (user == null || user.optString("bankaccount").isEmpty()) {
			return Server.fail("请先绑定银行卡");
		}
		BigDecimal amount;
		try {
			amount = new BigDecimal(r.p("amount").trim());
		} catch (NumberFormatException e) {
			return Server.fail("金额有误");
		}
		if (amount.signum() <= 0 || amount.compareTo(balanceOf(user.getString("userid"))) > 0) {
			return Server.fail("余额不足");
		}
		Server.list("payments").put(payment(user.getString("userid"), 2, 0, amount));
		return Server.ok();
	}

	/** IncomeListCallback: data[{type, status, amount, createtime}], newest first, page pageno of pagesize. */
	static Object payments(Server.Req r) throws JSONException {
		JSONObject user = Server.user(r);
		if (user == null) {
			return Server.fail("用户不存在");
		}
		JSONArray mine = Server.filter(Server.list("payments"), "userid", user.getString("userid"));
		JSONArray newest = new JSONArray();
		for (int i = mine.length() - 1; i >= 0; i--) {
			newest.put(Server.pick(mine.getJSONObject(i), "type", "status", "amount", "createtime"));
		}
		return Server.ok().put("data", Server.page(newest, r.i("pageno", 1), r.i("pagesize", 10)));
	}
}
