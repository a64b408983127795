package server;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Account: login, SMS codes, register, passwords, phone binding, profile and avatar (LoginActivity,
 * RegisterActivity, SetPasswdActivity, ForgetPasswordActivity, ReSetPasswdActivity, ChangePasswdActivity,
 * BindPhoneActivity, BoundPhoneActivity, ResetPhoneActivity, ChangePhoneNumActivity, UserSetActivity,
 * MyActivity), the message box, version check (MoreActivity) and its download (the app's "apk"), and about page (AboatActivity).
 * Users are the state's "users"; the SMS codes sent are kept in "smscodes" {mobile, code, time}.
 */
class AccountApi {
	static void routes() {
		Server.on(Server.API + "u_login", AccountApi::login);
		Server.on(Server.API + "u_getUserByName", AccountApi::userByName);
		Server.on(Server.API + "u_getYZM", AccountApi::smsCode);
		Server.on(Server.API + "u_registered", AccountApi::register);
		Server.on(Server.API + "u_resetPassword", AccountApi::resetPassword);
		Server.on(Server.API + "u_updatePassword", AccountApi::updatePassword);
		Server.on(Server.API + "u_updateMobile", AccountApi::updateMobile);
		Server.on(Server.API + "u_bindingMobile", AccountApi::bindMobile);
		Server.on(Server.API + "bindMobileForWxUser", AccountApi::bindMobileForWx);
		Server.on(Server.API + "wxAuthLoginReg", AccountApi::wxLogin);
		Server.on(Server.API + "u_getUserInformation", AccountApi::userInfo);
		Server.on(Server.API + "u_updateUserInformation", AccountApi::updateUserInfo);
		Server.on(Server.API + "u_updateRealName", AccountApi::updateRealName);
		Server.on(Server.API + "u_msgList", AccountApi::msgList);
		Server.on(Server.API + "u_msgClear", AccountApi::msgClear);
		Server.on(Server.API + "i_getVersion", AccountApi::version);
		Server.on(Server.API + "shopHome_showAboutUs", AccountApi::aboutUs);
		Server.on("api.cloud.citylink.example/download/citylink.apk", r -> Server.data().getJSONObject("app").optString("apk"));
	}

	static JSONObject byMobile(String mobile) throws JSONException {
		return mobile.isEmpty() ? null : Server.find(Server.list("users"), "mobile", mobile);
	}

	/** Whether code is the last one sent to mobile. */
	static boolean codeSent(String mobile, String code) throws JSONException {
		JSONObject sent = Server.find(Server.list("smscodes"), "mobile", mobile);
		return sent != null && sent.getString("code").equals(code);
	}

	/** LoginCallback2: logininfo{code "0", token, userid} or {code "-1", message}. */
	static Object login(Server.Req r) throws JSONException {
		JSONObject u = byMobile(r.p("mobile"));
		if (u == null || !u.optString("password").equals(r.p("password"))) {
			return new JSONObject().put("logininfo", Server.fail("手机号或密码错误").put("code", "-1"));
		}
		u.put("clientid", r.p("clientid"));
		return new JSONObject().put("logininfo", Server.ok().put("code", "0").put("token", u.getString("token"))
				.put("userid", u.getString("userid")));
	}

	/** code 0 when no user has that phone (it may be registered), else 1 with the message shown. */
	static Object userByName(Server.Req r) throws JSONException {
		if (byMobile(r.p("username")) == null) {
			return Server.ok().put("message", "该手机号未注册");
		}
		return Server.fail("该手机号已注册").put("code", 1);
	}

	/** regcode{result "0", authcode}: a new six-digit code, kept for the phone; "-1" for a wrong phone. */
	static Object smsCode(Server.Req r) throws JSONException {
		String mobile = r.p("mobile");
		if (!mobile.matches("1\\d{10}")) {
			return new JSONObject().put("regcode", new JSONObject().put("result", "-1").put("message", "手机号不正确"));
		}
		String code = String.valueOf(100000 + new java.util.Random().nextInt(900000));
		JSONObject sent = Server.find(Server.list("smscodes"), "mobile", mobile);
		if (sent == null) {
			sent = new JSONObject().put("mobile", mobile);
			Server.list("smscodes").put(sent);
		}
		sent.put("code", code).put("msgtype", r.p("msgtype")).put("time", Server.now());
		return new JSONObject().put("regcode", new JSONObject().put("result", "0").put("authcode", code));
	}

	/**
	 * SetPasswdRegisterCallback and the checkout screens: result "0" with token, userid, mobile once the
	 * code sent to the phone matches; a phone already registered signs in to its account.
	 */
	static Object register(Server.Req r) throws JSONException {
		String mobile = r.p("mobile");
		if (!codeSent(mobile, r.p("verificationCode"))) {
			return new JSONObject().put("result", "-1").put("message", "验证码错误");
		}
		JSONObject u = byMobile(mobile);
		if (u == null) {
			JSONArray users = Server.list("users");
			String id = String.valueOf(Server.nextId(users, "userid"));
			u = new JSONObject().put("userid", id).put("username", mobile).put("mobile", mobile)
					.put("password", r.p("password")).put("token", "token-" + id).put("realname", "")
					.put("sex", "0").put("birthday", "").put("showpic", "").put("clientid", r.p("clientid"))
					.put("createtime", Server.now());
			users.put(u);
		}
		return new JSONObject().put("result", "0").put("message", "注册成功").put("token", u.getString("token"))
				.put("userid", u.getString("userid")).put("mobile", mobile);
	}

	/** ResetPasswdRequestCallback: code 0 once the password of the phone that was sent a code is set. */
	static Object resetPassword(Server.Req r) throws JSONException {
		JSONObject u = byMobile(r.p("username"));
		if (u == null || Server.find(Server.list("smscodes"), "mobile", r.p("username")) == null) {
			return Server.fail("请先获取验证码").put("code", "-1");
		}
		u.put("password", r.p("password"));
		return Server.ok();
	}

	/** ChangePasswdResponseCallback, PasswordUpdateCallback: updatePassword{code, token, message}. */
	static Object updatePassword(Server.Req r) throws JSONException {
		JSONObject u = Server.user(r);
		if (u == null) {
			u = byMobile(r.p("mobile"));
		}
		if (u == null || !u.optString("password").equals(r.p("password"))) {
			return new JSONObject().put("updatePassword", Server.fail("原密码错误").put("code", "-1"));
		}
		u.put("password", r.p("newPassword"));
		return new JSONObject().put("updatePassword", Server.ok().put("code", "0").put("token", u.getString("token")));
	}

	/** ChangePhoneNumUpdateCallback: updateMobile{code, message}; the old phone must be the user's, the new one free. */
	static Object updateMobile(Server.Req r) throws JSONException {
		JSONObject u = Server.user(r);
		String error = u == null || !u.optString("mobile").equals(r.p("mobile")) ? "原手机号不正确"
				: byMobile(r.p("newMobile")) != null ? "该手机号已注册" : null;
		if (error != null) {
			return new JSONObject().put("updateMobile", Server.fail(error).put("code", "-1"));
		}
		u.put("mobile", r.p("newMobile")).put("username", r.p("newMobile"));
		return new JSONObject().put("updateMobile", Server.ok().put("code", "0"));
	}

	/** The user of userid takes the phone, unless another user has it. */
	static Object setMobile(Server.Req r) throws JSONException {
		JSONObject u = Server.user(r);
		JSONObject other = byMobile(r.p("mobile"));
		if (u == null || other != null && other != u) {
			return Server.fail("该手机号已被绑定");
		}
		u.put("mobile", r.p("mobile")).put("username", r.p("mobile"));
		return Server.ok();
	}

	/** BoundPhoneCodeCallback, ResetPhoneBindCallback: code 0 once bound. */
	static Object bindMobile(Server.Req r) throws JSONException {
		return setMobile(r);
	}

	/** BindPhoneSendCodeResponseHandler: code 0 once bound; the code sent to the phone must match. */
	static Object bindMobileForWx(Server.Req r) throws JSONException {
		if (!codeSent(r.p("mobile"), r.p("authcode"))) {
			return Server.fail("验证码错误");
		}
		return setMobile(r);
	}

	/**
	 * WXEntryActivity: code 0 with token, userid and mobile ("" until a phone is bound) of the app's user of
	 * the WeChat user WeChat's code stands for (there is no WeChat to trade it with: the code is the WeChat
	 * user's openid here); the first sign-in makes that user, without phone or password.
	 */
	static Object wxLogin(Server.Req r) throws JSONException {
		String openid = r.p("code");
		if (openid.isEmpty()) {
			return Server.fail("微信授权失败");
		}
		JSONObject u = Server.find(Server.list("users"), "openid", openid);
		if (u == null) {
			JSONArray users = Server.list("users");
			String id = String.valueOf(Server.nextId(users, "userid"));
			u = new JSONObject().put("userid", id).put("openid", openid).put("username", "").put("mobile", "")
					.put("password", "").put("token", "token-" + id).put("realname", "").put("sex", "0")
					.put("birthday", "").put("showpic", "").put("createtime", Server.now());
			users.put(u);
		}
		u.put("clientid", r.p("clientid"));
		return Server.ok().put("token", u.getString("token")).put("userid", u.getString("userid"))
				.put("mobile", u.optString("mobile"));
	}

	/** The user's entries in the named list of the state. */
	static int count(String list, JSONObject u) {
		return Server.filter(Server.data().optJSONArray(list), "userid", u.optString("userid")).length();
	}

	/** UserInfoCallback: userinfo{realname, username, sex, showpic, brithday, the favourite counts, groupbuyNum: group-buy orders}. */
	static Object userInfo(Server.Req r) throws JSONException {
		JSONObject u = Server.user(r);
		if (u == null) {
			return Server.fail("请先登录");
		}
		JSONObject info = Server.pick(u, "realname", "username", "showpic");
		info.put("sex", u.optInt("sex")).put("brithday", u.optString("birthday"));
		info.put("productFavs", count("productfavorites", u)).put("shopFavs", count("shopfavorites", u))
				.put("groupbuyFavs", count("groupbuyfavorites", u)).put("groupbuyNum",
				Server.filter(Server.filter(Server.data().optJSONArray("orders"), "userid", u.optString("userid")), "ordertype", "3").length());
		return new JSONObject().put("userinfo", info);
	}

	/**
	 * UserSetUpdateResponseHandler, FavoriteShopResponse: code 0 once realname (sent URL-encoded), birthday,
	 * sex are kept, and for an uploaded avatar a new showpic that serves it.
	 */
	static Object updateUserInfo(Server.Req r) throws JSONException {
		JSONObject u = Server.user(r);
		if (u == null) {
			return Server.fail("请先登录");
		}
		u.put("realname", r.dec("realname")).put("birthday", r.p("birthday")).put("sex", r.p("sex"));
		List<byte[]> files = r.files.get("file");
		if (files != null && files.get(0).length > 0) {
			int n = u.optInt("avatars") + 1;
			u.put("avatars", n).put("avatarsize", files.get(0).length);
			u.put("showpic", Server.keep("http://api.cloud.citylink.example/img/avatar-" + u.getString("userid") + "-" + n + ".jpg", files.get(0)));
		}
		return Server.ok();
	}

	/** UsernameUpdateCallback: updateRealName{code "0", token} once the user of the mobile takes the nickname (username, sent URL-encoded) as realname. */
	static Object updateRealName(Server.Req r) throws JSONException {
		JSONObject u = byMobile(r.p("mobile"));
		String name = r.dec("username").trim();
		if (u == null || name.isEmpty()) {
			return new JSONObject().put("updateRealName", Server.fail(u == null ? "请先登录" : "请输入新的呢称").put("code", "-1"));
		}
		u.put("realname", name);
		return new JSONObject().put("updateRealName", Server.ok().put("code", "0").put("token", u.getString("token")));
	}

	/** LoadMessagesCallback: msglist[{intro, createtime}], the user's page curpage of pagesize, newest first. */
	static Object msgList(Server.Req r) throws JSONException {
		JSONObject u = Server.user(r);
		JSONArray mine = Server.filter(Server.list("messages"), "userid", u == null ? "" : u.getString("userid"));
		JSONArray newest = new JSONArray();
		for (int i = mine.length() - 1; i >= 0; i--) {
			newest.put(Server.pick(mine.getJSONObject(i), "intro", "createtime"));
		}
		return new JSONObject().put("msglist", Server.page(newest, r.i("curpage", 1), r.i("pagesize", 10)));
	}

	/** ClearMessagesCallback: code 0 once the user's messages are gone. */
	static Object msgClear(Server.Req r) throws JSONException {
		JSONObject u = Server.user(r);
		if (u == null) {
			return Server.fail("请先登录");
		}
		JSONArray messages = Server.list("messages");
		for (int i = messages.length() - 1; i >= 0; i--) {
			if (messages.getJSONObject(i).optString("userid").equals(u.getString("userid"))) {
				messages.remove(i);
			}
		}
		return Server.ok();
	}

	/** VersionInfoCallback: versioninfo{apkversion, updateurl, forceupdate} of the app. */
	static Object version(Server.Req r) throws JSONException {
		return new JSONObject().put("versioninfo",
				Server.pick(Server.data().getJSONObject("app"), "apkversion", "updateurl", "forceupdate"));
	}

	/** AgentInfoCallback: agentinfo{title, logo, content} of the agent. */
	static Object aboutUs(Server.Req r) throws JSONException {
		JSONObject agent = Server.find(Server.list("agents"), "agentid", r.p("agentid"));
		if (agent == null) {
			return Server.fail("没有该代理商");
		}
		return new JSONObject().put("agentinfo", Server.pick(agent, "title", "logo", "content"));
	}
}
