/*
 * Covers login by phone and password, login by WeChat, and the phone binding a WeChat user needs
 * before paying. login opens LoginActivity with a type extra, fills both fields, taps the button
 * and waits for loadingDialog to close; callers then read toasts, PrefsUtil and the result code.
 * The type decides what follows a success: result 300 and finish for mylogin, TabHostActivity on
 * tab 3 for tab, and result 200 for SHOPCARD. wechatLogin plays the WeChat round trip, and the
 * server's users array, read through state, shows whether a user was made.
 */
package com.hr.order.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hr.AppTestBase;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;
import com.jalmevex.huaibei.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.Server;

/** Login with phone and password, and with WeChat. */
public class LoginTest extends AppTestBase {

	/** Opens the login screen with the type extra, logs in and waits for the server's answer. */
	static LoginActivity login(String type, String phone, String password) throws Exception {
		// The type extra is what the tests vary. emptyPhoneIsRefused opens the screen with no
		// extra at all.
		final LoginActivity login = open(LoginActivity.class, new Intent().putExtra("type", type));
		((EditText) login.findViewById(R.id.login_phone)).setText(phone);
		((EditText) login.findViewById(R.id.login_passwd)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		// The dialog closes after a right answer, a wrong one and a network failure alike, so this
		// wait serves every login test.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !login.loadingDialog.isShowing();
			}
		});
		return login;
	}

	@Test
	public void loginFromMyKeepsTheSessionAndAnswers300() throws Exception {
		// The seeded user's phone and password. Afterwards the token, user id, mobile and username
		// must all be in PrefsUtil.
		LoginActivity login = login("mylogin", "13800000001", "123456");
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertEquals("token-1", PrefsUtil.getToken());
		assertEquals("1", PrefsUtil.getUserId());
		assertEquals("13800000001", PrefsUtil.getString("mobile", ""));
		assertEquals("悦邻用户1", PrefsUtil.getString("username", ""));
		assertEquals(300, shadowOf(login).getResultCode());
		assertTrue(login.isFinishing());
	}

	@Test
	public void loginFromATabOpensTheTabHostOnTab3() throws Exception {
		Intent next = nextScreen(login("tab", "13800000001", "123456"));
		assertEquals(TabHostActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(3, next.getIntExtra("selecttab", 0));
	}

	@Test
	public void loginFromTheCartAnswers200() throws Exception {
		assertEquals(200, shadowOf(login("SHOPCARD", "13800000001", "123456")).getResultCode());
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() throws Exception {
		// Only the password differs. The server's message goes to text_error rather than a toast,
		// and the screen stays open.
		LoginActivity login = login("mylogin", "13800000001", "000000");
		assertEquals("手机号或密码错误", ((TextView) login.findViewById(R.id.text_error)).getText().toString());
		assertFalse(PrefsUtil.isLogin());
		assertFalse(login.isFinishing());
	}

	@Test
	public void offlineLoginSaysSoAndClosesTheDialog() throws Exception {
		// network(null) is called before opening, so the login request fails and the generic
		// network toast is shown.
		network(null);
		LoginActivity login = login("mylogin", "13800000001", "123456");
		assertEquals("请检查您的网络!", ShadowToast.getTextOfLatestToast());
		assertFalse(PrefsUtil.isLogin());
		assertFalse(login.isFinishing());
	}

	@Test
	public void emptyPhoneIsRefused() throws Exception {
		LoginActivity login = open(LoginActivity.class, new Intent());
		((EditText) login.findViewById(R.id.login_passwd)).setText("123456");
		login.findViewById(R.id.btn_login).performClick();
		assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
		// loadingDialog is still null, so the empty phone was refused before any request was made.
		assertNull(login.loadingDialog);
	}

	@Test
	public void wechatLoginSendsTheAuthRequestAndNothingComesBack() throws Exception {
		LoginActivity login = open(LoginActivity.class, new Intent().putExtra("type", "mylogin"));
		login.findViewById(R.id.button1).performClick();
		// WXAPIFactory.lastRequest holds the request last sent. The login asks for the
		// snsapi_userinfo scope and closes the screen straight away without logging anyone in.
		assertEquals("snsapi_userinfo", ((SendAuth.Req) WXAPIFactory.lastRequest).scope);
		assertTrue(login.isFinishing());
		assertFalse(PrefsUtil.isLogin());
	}

	/** Taps the login screen's WeChat button; WeChat answers with a code, as it opens the app's wxapi screen, which closes once done. */
	static void wechatLogin(Intent toLogin, int errCode) throws Exception {
		open(LoginActivity.class, toLogin).findViewById(R.id.button1).performClick();
		// The extras give command type 1, the error code passed in (0 here, -2 in the cancelled
		// test) and the code wxcode-7. The server later keeps that code as the user's openid.
		final WXEntryActivity entry = open(WXEntryActivity.class, new Intent().putExtra("_wxapi_command_type", 1)
				.putExtra("_wxapi_baseresp_errcode", errCode).putExtra("_wxapi_sendauth_resp_token", "wxcode-7"));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return entry.isFinishing();
			}
		});
	}

	@Test
	public void wechatLoginMakesTheUserOnceAndMyShowsIt() throws Exception {
		int users = state("users").length();
		// Built through a controller so it can be stopped and restarted after the login; the new
		// nickname is expected only after that restart.
		ActivityController<MyActivity> controller = Robolectric.buildActivity(MyActivity.class, new Intent()).setup();
		MyActivity my = controller.get();
		my.findViewById(R.id.login_button).performClick();
		// The Intent MyActivity started for a result is reused, so the login goes back to it.
		wechatLogin(shadowOf(my).getNextStartedActivityForResult().intent, 0);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		JSONObject user = Server.find(state("users"), "openid", "wxcode-7");
		assertEquals(user.getString("token"), PrefsUtil.getToken());
		assertEquals(user.getString("userid"), PrefsUtil.getUserId());
		// A WeChat user has no phone bound yet.
		assertFalse(PrefsUtil.isPhoneBound());
		controller.pause().stop().restart().resume();
		MyTest.waitText(my, R.id.mTvNickname, "蓝鲸用户" + user.getString("userid"));
		assertEquals(View.GONE, my.findViewById(R.id.login_button).getVisibility());
		// Dropping token and userid logs the app out locally. A second WeChat login with the same
		// code must find the same server user, and the final count of users + 1 proves no second
		// user was made.
		PrefsUtil.remove("token");
		PrefsUtil.remove("userid");
		wechatLogin(new Intent(), 0);
		assertEquals(user.getString("token"), PrefsUtil.getToken());
		assertEquals(user.getString("userid"), PrefsUtil.getUserId());
		assertEquals(users + 1, state("users").length());
	}

	@Test
	public void aCancelledWechatAnswerLogsNobodyIn() throws Exception {
		int users = state("users").length();
		// Error code -2 ends the round trip with no login and no new server user.
		wechatLogin(new Intent(), -2);
		assertFalse(PrefsUtil.isLogin());
		assertEquals(users, state("users").length());
	}

	@Test
	public void aWechatUserBindsAPhoneToPayABill() throws Exception {
		wechatLogin(new Intent(), 0);
		// The bill screen is opened from the pay_order button on shop 1's page.
		ShopPayActivity bill = open(ShopPayActivity.class, ShopTestBase.clickTo(ShopsTest.openShop("1"), R.id.pay_order));
		type(bill, R.id.editText1, "100");
		bill.findViewById(R.id.button1).performClick();
		// A user without a bound phone is stopped before ordering and sent on to
		// BindPhoneActivity.
		assertEquals("下单请先绑定手机号", ShadowToast.getTextOfLatestToast());
		BindPhoneActivity bind = open(BindPhoneActivity.class, nextScreen(bill));
		type(bind, R.id.et_phone, "13900000008");
		bind.findViewById(R.id.tv_verification_code).performClick();
		// Both the code request and the binding show progressDialog, and each is waited on before
		// the next step. The code typed is the one the server sent to that number.
		RegisterTest.waitClosed(new ProgressDialog[] { bind.progressDialog });
		type(bind, R.id.et_verification_code, RegisterTest.codeSentTo("13900000008"));
		bind.findViewById(R.id.btn_band).performClick();
		RegisterTest.waitClosed(new ProgressDialog[] { bind.progressDialog });
		assertEquals("13900000008", Server.find(state("users"), "openid", "wxcode-7").getString("mobile"));
		assertTrue(PrefsUtil.isPhoneBound());
	}
}
