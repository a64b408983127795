package com.hr.order.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.hr.AppTestBase;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Login with phone and password, and with WeChat. */
public class LoginTest extends AppTestBase {

	/** Opens the login screen with the type extra, logs in and waits for the server's answer. */
	static LoginActivity login(String type, String phone, String password) throws Exception {
		final LoginActivity login = open(LoginActivity.class, new Intent().putExtra("type", type));
		((EditText) login.findViewById(R.id.login_phone)).setText(phone);
		((EditText) login.findViewById(R.id.login_passwd)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !login.loadingDialog.isShowing();
			}
		});
		return login;
	}

	@Test
	public void loginFromMyKeepsTheSessionAndAnswers300() throws Exception {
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
		LoginActivity login = login("mylogin", "13800000001", "000000");
		assertEquals("手机号或密码错误", ((TextView) login.findViewById(R.id.text_error)).getText().toString());
		assertFalse(PrefsUtil.isLogin());
		assertFalse(login.isFinishing());
	}

	@Test
	public void emptyPhoneIsRefused() throws Exception {
		LoginActivity login = open(LoginActivity.class, new Intent());
		((EditText) login.findViewById(R.id.login_passwd)).setText("123456");
		login.findViewById(R.id.btn_login).performClick();
		assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
		assertNull(login.loadingDialog);
	}

	@Test
	public void wechatLoginSendsTheAuthRequestAndNothingComesBack() throws Exception {
		LoginActivity login = open(LoginActivity.class, new Intent().putExtra("type", "mylogin"));
		login.findViewById(R.id.button1).performClick();
		assertEquals("snsapi_userinfo", ((SendAuth.Req) WXAPIFactory.lastRequest).scope);
		assertTrue(login.isFinishing());
		assertFalse(PrefsUtil.isLogin());
	}
}
