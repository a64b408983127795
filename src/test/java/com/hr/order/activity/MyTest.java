/*
 * Covers the My page, profile editing with avatar upload, and the message box against the
 * in-process server. waitText and waitShown poll the screen until an expected value appears,
 * because answers arrive asynchronously. pickPhoto plays the gallery's part: it writes a small
 * JPEG where the screen asked and returns RESULT_OK. Results that would pass from one screen back
 * to another are delivered by hand through shadowOf(...).receiveResult.
 */
package com.hr.order.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hr.AppTestBase;
import com.hr.util.AppConstants;
import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import server.Server;

/** My page, profile and avatar, message box. */
public class MyTest extends AppTestBase {

	static void waitText(final Activity a, final int id, final String text) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Only an exact match of the whole text ends the wait.
				return ((TextView) a.findViewById(id)).getText().toString().equals(text);
			}
		});
	}

	static MyActivity myWithProfile() throws Exception {
		login();
		MyActivity my = open(MyActivity.class, new Intent());
		// 张三 arrives with the server's profile, so the screen is loaded once it shows.
		waitText(my, R.id.mTvNickname, "张三");
		return my;
	}

	/** Picks "选择本地图片" in the dialog on screen, and answers the gallery with a photo at its output. */
	public static void pickPhoto(Activity screen) throws Exception {
		// Item 0 of the dialog is 选择本地图片; the gallery intent carries the output Uri where the
		// screen expects the photo.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
		File photo = new File(((Uri) pick.intent.getParcelableExtra("output")).getPath());
		// The parent directory may not exist yet, so it is created before writing.
		photo.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(photo);
		// An 8x8 bitmap is enough to give the upload a nonzero file size.
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		// The empty result intent means the screen reads the photo from the output path it chose,
		// not from the returned data.
		shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
	}

	@Test
	public void loggedOutRowsLeadToLoginAndBackToTheProfile() throws Exception {
		// Built through a controller so its lifecycle can be cycled after the login.
		ActivityController<MyActivity> controller = Robolectric.buildActivity(MyActivity.class, new Intent()).setup();
		MyActivity my = controller.get();
		my.findViewById(R.id.my_order).performClick();
		IntentForResult toLogin = shadowOf(my).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), toLogin.intent.getComponent().getClassName());
		assertEquals(300, toLogin.requestCode);
		LoginActivity login = open(LoginActivity.class, toLogin.intent);
		((EditText) login.findViewById(R.id.login_phone)).setText("13800000001");
		((EditText) login.findViewById(R.id.login_passwd)).setText("123456");
		login.findViewById(R.id.btn_login).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return PrefsUtil.isLogin();
			}
		});
		// The screen is paused, stopped and resumed as if returning from login; the nickname must
		// then load and the login button be hidden.
		controller.pause().stop().restart().resume();
		waitText(my, R.id.mTvNickname, "张三");
		assertEquals(View.GONE, my.findViewById(R.id.login_button).getVisibility());
	}

	@Test
	public void profileAndCountsShowAndRowsOpenTheirScreens() throws Exception {
		// One favorite for user 1 shows as fav_number "1".
		Server.data().put("shopfavorites", new JSONArray().put(new JSONObject().put("userid", "1")));
		MyActivity my = myWithProfile();
		assertEquals("13800000001", ((TextView) my.findViewById(R.id.mTvMobile)).getText().toString());
		assertEquals("1", ((TextView) my.findViewById(R.id.fav_number)).getText().toString());
		my.findViewById(R.id.my_message_box).performClick();
		assertEquals(MyMessageBoxActivity.class.getName(), nextScreen(my).getComponent().getClassName());
		my.findViewById(R.id.my_order).performClick();
		assertEquals(MyOrderActivity.class.getName(), nextScreen(my).getComponent().getClassName());
	}

	@Test
	public void avatarChangeIsUploadedKeepingTheProfile() throws Exception {
		MyActivity my = myWithProfile();
		my.findViewById(R.id.powerImageView1).performClick();
		pickPhoto(my);
		// The dialog is held before waiting, so the same instance is polled until it closes.
		final ProgressDialog dialog = my.progressDialog;
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !dialog.isShowing();
			}
		});
		assertEquals("更新成功！", ShadowToast.getTextOfLatestToast());
		JSONObject user = user();
		// The upload records a size and an http address but keeps the name and birthday.
		assertTrue(user.getInt("avatarsize") > 0);
		assertTrue(user.getString("showpic").startsWith("http://"));
		assertEquals("张三", user.getString("realname"));
		assertEquals("1990-01-01", user.getString("birthday"));
	}

	static UserSetActivity userSet(MyActivity my) throws Exception {
		my.findViewById(R.id.mTvNickname).performClick();
		return open(UserSetActivity.class, shadowOf(my).getNextStartedActivityForResult().intent);
	}

	@Test
	public void profileIsEditedAndMyShowsIt() throws Exception {
		MyActivity my = myWithProfile();
		UserSetActivity set = userSet(my);
		EditText name = (EditText) set.findViewById(R.id.mEtRealname);
		assertEquals("张三", name.getText().toString());
		name.setText("李四");
		set.findViewById(R.id.mBtnSelect).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months start at 0, so month 5 is June: 1995-06-20.
		picker.updateDate(1995, 5, 20);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The date-set callback is posted to the main looper; idling it runs that callback before
		// the text is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1995-06-20", ((TextView) set.findViewById(R.id.mTvBirthday)).getText().toString());
		((RadioButton) set.findViewById(R.id.mRbMale)).setChecked(true);
		set.findViewById(R.id.mIvIcon).performClick();
		pickPhoto(set);
		set.findViewById(R.id.mBtnSave).performClick();
		final UserSetActivity screen = set;
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.isFinishing();
			}
		});
		assertEquals("更新成功！", ShadowToast.getTextOfLatestToast());
		JSONObject user = user();
		assertEquals("李四", user.getString("realname"));
		assertEquals("1995-06-20", user.getString("birthday"));
		// The male button is stored as sex "0".
		assertEquals("0", user.getString("sex"));
		assertTrue(user.getInt("avatarsize") > 0);
		// The profile screen's result code is delivered to My by hand, with no data, so My reloads
		// the new name.
		shadowOf(my).receiveResult(set.getIntent(), shadowOf(set).getResultCode(), null);
		waitText(my, R.id.mTvNickname, "李四");
		// the profile opened again loads the avatar back from its address
		userSet(my);
		// The avatar file is expected in AppConstants.AD_DIR under the name AppUtils.getFileName
		// gives the showpic address; the wait ends when its length equals the uploaded size.
		final File avatar = new File(AppConstants.AD_DIR, AppUtils.getFileName(user.getString("showpic")));
		final int size = user.getInt("avatarsize");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return avatar.length() == size;
			}
		});
	}

	@Test
	public void profileNeedsAName() throws Exception {
		UserSetActivity set = userSet(myWithProfile());
		((EditText) set.findViewById(R.id.mEtRealname)).setText("");
		set.findViewById(R.id.mIvIcon).performClick();
		pickPhoto(set);
		set.findViewById(R.id.mBtnSave).performClick();
		assertEquals("请填写您的名称", ShadowToast.getTextOfLatestToast());
		assertEquals("张三", user().getString("realname"));
	}

	static int shown(final MyMessageBoxActivity box) {
		// The adapter is null until the first page arrives, which counts as 0 shown.
		return box.messageAdapter == null ? 0 : box.messageAdapter.getCount();
	}

	static void waitShown(final MyMessageBoxActivity box, final int n) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shown(box) == n;
			}
		});
	}

	@Test
	public void messagesArePagedRefreshedAndCleared() throws Exception {
		JSONArray messages = Server.data().getJSONArray("messages");
		// 100 new messages fill the first page; user 1's two seeded ones make a second page.
		for (int i = 0; i < 100; i++) {
			messages.put(new JSONObject().put("userid", "1").put("intro", "通知" + i).put("createtime", "2015-04-01 08:00:00"));
		}
		login();
		final MyMessageBoxActivity box = open(MyMessageBoxActivity.class, new Intent());
		waitShown(box, 100);
		// The first page puts the newest first: 通知99 at index 0.
		assertEquals("通知99", box.messageAdapter.getItems().get(0).intro);
		ListAdapter list = box.messageList.getAdapter();
		// Clicking the last view of the list's adapter loads the next page: 100 + 2 = 102 shown,
		// with the welcome message last at index 101.
		list.getView(list.getCount() - 1, null, box.messageList).performClick();
		waitShown(box, 102);
		assertEquals("欢迎使用同城生活", box.messageAdapter.getItems().get(101).intro);

		messages.put(new JSONObject().put("userid", "1").put("intro", "新消息").put("createtime", "2015-05-01 08:00:00"));
		long t = SystemClock.uptimeMillis();
		// A touch down, a 600-pixel drag and a release make a pull-down refresh, which reloads the
		// first page: 100 shown with 新消息 on top.
		box.messageList.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
		box.messageList.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 600, 0));
		box.messageList.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 600, 0));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shown(box) == 100 && box.messageAdapter.getItems().get(0).intro.equals("新消息");
			}
		});

		box.findViewById(R.id.btn_income).performClick();
		// The clear button empties the list and removes every message of user 1 from the server.
		waitShown(box, 0);
		assertEquals("清空成功", ShadowToast.getTextOfLatestToast());
		assertEquals(0, Server.filter(messages, "userid", "1").length());
	}
}
