/*
 * Drives registration and password reset through the real activities against the in-process Server
 * fake, then checks both the toasts and the records the fake keeps (sms codes, users). Each flow
 * clicks a button, takes the intent that screen started from nextScreen, and opens the next
 * activity with it, so the screens are chained by their intents. Progress dialogs are waited out
 * before toasts are read, because the toasts only appear once the server calls return. The last
 * step of the successful flows logs in through LoginTest.login to prove the stored password really
 * works.
 */
package com.hr.order.activity;

import static org.junit.Assert.*;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;

import com.hr.AppTestBase;
import com.jalmevex.huaibei.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.Server;

/** Register (RegisterActivity, SetPasswdActivity, RegisterSussActivity) and forgot password. */
public class RegisterTest extends AppTestBase {

	/**
	 * The one-element array lets the anonymous Callable read a final reference; waitFor polls
	 * until the dialog stops showing. The array holds the field's value from the moment of the
	 * call, so the dialog must already exist then, or call() throws on null.
	 */
	static void waitClosed(final ProgressDialog[] dialog) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !dialog[0].isShowing();
			}
		});
	}

	/** The code the server sent to the phone. */
	static String codeSentTo(String mobile) {
		// Reads the code the fake stored in its smscodes records for that mobile; optString gives
		// an empty string when the record has no code.
		return Server.find(Server.data().optJSONArray("smscodes"), "mobile", mobile).optString("code");
	}

	/** From the login screen's register link, asks a code for the phone and waits for it. */
	static RegisterActivity askCode(String phone) throws Exception {
		// The first test checks that the register screen's next intent still carries this
		// "mylogin" type.
		LoginActivity login = open(LoginActivity.class, new Intent().putExtra("type", "mylogin"));
		login.findViewById(R.id.register).performClick();
		RegisterActivity register = open(RegisterActivity.class, nextScreen(login));
		type(register, R.id.register_phone, phone);
		register.findViewById(R.id.btn_get_code).performClick();
		// Waiting for the dialog makes sure the code request has returned before the caller
		// inspects the code field or the toast.
		waitClosed(new ProgressDialog[] { register.progressDialog });
		return register;
	}

	@Test
	public void newPhoneRegistersAndThenLogsIn() throws Exception {
		RegisterActivity register = askCode("13900000002");
		// The code field already equals the stored code without any typing, so the register screen
		// fills it in from the response itself.
		assertEquals(codeSentTo("13900000002"), ((EditText) register.findViewById(R.id.register_code)).getText().toString());
		register.findViewById(R.id.submit).performClick();
		Intent next = nextScreen(register);
		assertEquals("mylogin", next.getStringExtra("type"));
		SetPasswdActivity setPasswd = open(SetPasswdActivity.class, next);
		type(setPasswd, R.id.passwd, "abcdef");
		type(setPasswd, R.id.passwd_sure, "abcdef");
		setPasswd.findViewById(R.id.submit).performClick();
		assertEquals(RegisterSussActivity.class.getName(), nextScreen(setPasswd).getComponent().getClassName());
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		JSONObject user = Server.find(Server.data().getJSONArray("users"), "mobile", "13900000002");
		assertEquals("abcdef", user.getString("password"));
		// Logging in with the new password must end the login screen with result code 300, the
		// same code the reset test expects after a successful login.
		assertEquals(300, org.robolectric.Shadows.shadowOf(LoginTest.login("mylogin", "13900000002", "abcdef")).getResultCode());
	}

	@Test
	public void takenPhoneGetsNoCode() throws Exception {
		askCode("13800000001");
		assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
		// A taken number must not make the fake store any code, so the smscodes array stays
		// absent, not just empty.
		assertNull(Server.data().optJSONArray("smscodes"));
	}

	@Test
	public void wrongCodeIsRefused() throws Exception {
		RegisterActivity register = askCode("13900000002");
		// setText replaces the code the screen filled in; the toast is read with no dialog wait,
		// so the mismatch is reported right on the click.
		register.codeInput.setText("0000000");
		register.findViewById(R.id.submit).performClick();
		assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void serverRefusesACodeItDidNotSend() throws Exception {
		// Opens the password screen directly with a code the fake never issued, so the register
		// screen's check is skipped and the refusal has to come from the server; no user record
		// may be created.
		SetPasswdActivity setPasswd = open(SetPasswdActivity.class, new Intent()
				.putExtra("mobile", "13900000002").putExtra("verificationCode", "123"));
		type(setPasswd, R.id.passwd, "abcdef");
		type(setPasswd, R.id.passwd_sure, "abcdef");
		setPasswd.findViewById(R.id.submit).performClick();
		waitClosed(new ProgressDialog[] { setPasswd.progressDialog });
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertNull(Server.find(Server.data().getJSONArray("users"), "mobile", "13900000002"));
	}

	@Test
	public void forgottenPasswordIsResetWithTheCode() throws Exception {
		LoginActivity login = open(LoginActivity.class, new Intent());
		login.findViewById(R.id.forget_password).performClick();
		ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, nextScreen(login));
		type(forget, R.id.forget_phone, "13800000001");
		forget.findViewById(R.id.btn_get_code).performClick();
		waitClosed(new ProgressDialog[] { forget.progressDialog });
		assertEquals("获得验证码成功", ShadowToast.getTextOfLatestToast());
		type(forget, R.id.forget_code, codeSentTo("13800000001"));
		forget.findViewById(R.id.submit).performClick();
		ReSetPasswdActivity reset = open(ReSetPasswdActivity.class, nextScreen(forget));
		type(reset, R.id.passwd, "654321");
		type(reset, R.id.passwd_sure, "654321");
		reset.findViewById(R.id.submit).performClick();
		waitClosed(new ProgressDialog[] { reset.progressDialog });
		assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
		// The new password logs in with 300, while the old one leaves the login screen open.
		assertEquals(300, org.robolectric.Shadows.shadowOf(LoginTest.login("mylogin", "13800000001", "654321")).getResultCode());
		assertFalse(LoginTest.login("mylogin", "13800000001", "123456").isFinishing());
	}

	@Test
	public void unknownPhoneCannotResetItsPassword() throws Exception {
		ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, new Intent());
		type(forget, R.id.forget_phone, "13900000009");
		forget.findViewById(R.id.btn_get_code).performClick();
		waitClosed(new ProgressDialog[] { forget.progressDialog });
		assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
	}
}
