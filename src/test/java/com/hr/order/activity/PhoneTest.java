/*
 * Robolectric tests of the account screens for changing the password and for binding or changing
 * the phone number, run as the seeded user against the test Server. Helpers open a screen from
 * My's row or directly, fill its fields, click the code or submit button and then call waitClosed
 * on the screen's progressDialog, so assertions run only after the request has answered. The code
 * sent to a phone is read back through RegisterTest.codeSentTo. Each test checks the server's user
 * record through user() as well as the toast, the result code or whether the screen finished.
 */
package com.hr.order.activity;

import static com.hr.order.activity.RegisterTest.codeSentTo;
import static com.hr.order.activity.RegisterTest.waitClosed;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Button;

import com.hr.AppTestBase;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Change password, bind phone and change phone, as the seeded user. */
public class PhoneTest extends AppTestBase {

	/** The screen My's row opens. */
	static Intent fromMy(int row) throws Exception {
		login();
		MyActivity my = open(MyActivity.class, new Intent());
		my.findViewById(row).performClick();
		// Clicks the row in a logged-in My and returns the intent it started.
		return nextScreen(my);
	}

	static ChangePasswdActivity changePassword(String current) throws Exception {
		ChangePasswdActivity change = open(ChangePasswdActivity.class, fromMy(R.id.change_password));
		type(change, R.id.current_password, current);
		type(change, R.id.new_password, "111111");
		type(change, R.id.new_password_sure, "111111");
		change.findViewById(R.id.submit).performClick();
		// The dialog field is read after the click, so the wait sees the dialog of this request.
		waitClosed(new ProgressDialog[] { change.progressDialog });
		return change;
	}

	@Test
	public void passwordIsChanged() throws Exception {
		ChangePasswdActivity change = changePassword("123456");
		assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
		assertEquals(MyActivity.class.getName(), nextScreen(change).getComponent().getClassName());
		// On success the screen starts My again, and the server's password becomes 111111.
		assertEquals("111111", user().getString("password"));
	}

	@Test
	public void wrongCurrentPasswordIsRefused() throws Exception {
		changePassword("000000");
		assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
		// A wrong current password leaves the stored password at 123456.
		assertEquals("123456", user().getString("password"));
	}

	static BindPhoneActivity bindAskCode(String phone) throws Exception {
		login();
		BindPhoneActivity bind = open(BindPhoneActivity.class, new Intent());
		type(bind, R.id.et_phone, phone);
		bind.findViewById(R.id.tv_verification_code).performClick();
		waitClosed(new ProgressDialog[] { bind.progressDialog });
		return bind;
	}

	@Test
	public void wechatUserBindsAPhoneWithTheCodeSent() throws Exception {
		BindPhoneActivity bind = bindAskCode("13900000003");
		Button codeButton = (Button) bind.findViewById(R.id.tv_verification_code);
		// After a code is sent, the code button shows a countdown ending in 秒 and ignores clicks
		// until it ends.
		assertTrue(codeButton.getText().toString().endsWith("秒"));
		assertFalse(codeButton.isClickable());
		type(bind, R.id.et_verification_code, codeSentTo("13900000003"));
		bind.findViewById(R.id.btn_band).performClick();
		waitClosed(new ProgressDialog[] { bind.progressDialog });
		assertTrue(bind.isFinishing());
		assertEquals("13900000003", user().getString("mobile"));
		// A successful bind updates both the server record and the mobile pref, and closes the
		// screen.
		assertEquals("13900000003", PrefsUtil.getString("mobile", ""));
	}

	@Test
	public void wechatUserCannotBindATakenPhone() throws Exception {
		bindAskCode("13800000002");
		// A number already registered to another user is refused when the code is requested.
		assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void phoneIsBoundFromMy() throws Exception {
		BoundPhoneActivity bound = open(BoundPhoneActivity.class, fromMy(R.id.bound_phone));
		type(bound, R.id.register_phone, "13900000005");
		bound.findViewById(R.id.btn_get_code).performClick();
		waitClosed(new ProgressDialog[] { bound.progressDialog });
		// No code is typed: the screen fills codeEditText with the sent code itself.
		assertEquals(codeSentTo("13900000005"), bound.codeEditText.getText().toString());
		bound.findViewById(R.id.submit).performClick();
		waitClosed(new ProgressDialog[] { bound.progressDialog });
		// A bound phone returns result code 200.
		assertEquals(200, shadowOf(bound).getResultCode());
		assertEquals("13900000005", user().getString("mobile"));
	}

	@Test
	public void takenPhoneIsNotBoundAndTheDialogCloses() throws Exception {
		ResetPhoneActivity reset = open(ResetPhoneActivity.class, fromMy(R.id.phone_info));
		type(reset, R.id.register_phone, "13800000002");
		reset.findViewById(R.id.btn_get_code).performClick();
		waitClosed(new ProgressDialog[] { reset.progressDialog });
		reset.findViewById(R.id.submit).performClick();
		waitClosed(new ProgressDialog[] { reset.progressDialog });
		// Submitting a number that is already taken leaves the screen open and keeps the old
		// mobile.
		assertFalse(reset.isFinishing());
		assertEquals("13800000001", user().getString("mobile"));
	}

	@Test
	public void phoneIsChangedFromMy() throws Exception {
		ResetPhoneActivity reset = open(ResetPhoneActivity.class, fromMy(R.id.phone_info));
		type(reset, R.id.register_phone, "13900000006");
		reset.findViewById(R.id.btn_get_code).performClick();
		waitClosed(new ProgressDialog[] { reset.progressDialog });
		reset.findViewById(R.id.submit).performClick();
		waitClosed(new ProgressDialog[] { reset.progressDialog });
		assertEquals(200, shadowOf(reset).getResultCode());
		assertEquals("13900000006", user().getString("mobile"));
	}

	static ChangePhoneNumActivity changePhoneNum(String old) throws Exception {
		login();
		ChangePhoneNumActivity change = open(ChangePhoneNumActivity.class, new Intent());
		type(change, R.id.mible_num, old);
		type(change, R.id.new_mobilw_num, "13900000007");
		change.findViewById(R.id.btn_get_code).performClick();
		waitClosed(new ProgressDialog[] { change.progressDialog });
		change.findViewById(R.id.btn_bound).performClick();
		// Both the success toast and the refusal toast contain 手机号, so this wait ends on either
		// outcome.
		waitFor(new java.util.concurrent.Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getTextOfLatestToast().contains("手机号");
			}
		});
		return change;
	}

	@Test
	public void accountPhoneIsChanged() throws Exception {
		ChangePhoneNumActivity change = changePhoneNum("13800000001");
		assertEquals("修改手机号成功", ShadowToast.getTextOfLatestToast());
		// A correct old number changes the mobile on the server and finishes the screen.
		assertTrue(change.isFinishing());
		assertEquals("13900000007", user().getString("mobile"));
	}

	@Test
	public void wrongOldPhoneIsRefused() throws Exception {
		changePhoneNum("13800000009");
		assertEquals("原手机号不正确", ShadowToast.getTextOfLatestToast());
		// A wrong old number is refused, and the server keeps the original mobile.
		assertEquals("13800000001", user().getString("mobile"));
	}
}
