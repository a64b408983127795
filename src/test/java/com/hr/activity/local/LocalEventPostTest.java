/*
 * Drives the event posting form and the report screen against the test server: posting a new event
 * from the list, the form's field checks, the owner editing an event with a new poster, publishing
 * and then editing a report, and typed report text surviving a pause. The helpers fill the form
 * the way a user does: form() waits until the form has its category, pickTime() turns the year
 * wheel of the time dialog, and poster() answers the album pick and then the crop with a file and
 * a bitmap the test makes. Results are read from the server's live lists through state(), and for
 * screens started for a result the result is delivered back by hand.
 */
package com.hr.activity.local;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import com.hr.util.PrefsUtil;
import com.hr.widgets.MultiLineRadioGroup;
import com.hr.wheelview.WheelView;
import com.jalmevex.huaibei.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/** Jobs: posting and editing an event, publishing and editing its report. */
public class LocalEventPostTest extends EventTestBase {

	/**
	 * The form is opened from the caller's intent, and the edit test reads categoryId straight
	 * after this returns.
	 */
	static PostEventsActivity form(Intent intent) throws Exception {
		final PostEventsActivity post = open(PostEventsActivity.class, intent);
		// Waits on the main looper until categoryId is non-null, so no field is filled before the
		// form is ready.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return post.categoryId != null;
			}
		});
		return post;
	}

	/** Opens the time wheels, turns the year on by years, confirms. */
	static void pickTime(PostEventsActivity post, int field, int years) {
		// The tap opens a wheel dialog; setCurrentItem(years) sets the year wheel's index, and the
		// checks test relies on a larger index meaning a later time, since start 2 with end 1 is
		// refused.
		post.findViewById(field).performClick();
		Dialog wheels = ShadowDialog.getLatestDialog();
		((WheelView) wheels.findViewById(R.id.year)).setCurrentItem(years);
		wheels.findViewById(R.id.sure).performClick();
	}

	/** Taps the first poster slot, picks one from the album and answers it and the crop. */
	static void poster(PostEventsActivity post) throws Exception {
		// img1 opens an alert whose item 0 starts the album pick for a result.
		post.findViewById(R.id.img1).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		ShadowActivity.IntentForResult asked = shadowOf(post).getNextStartedActivityForResult();
		// The picked photo is a three-byte file on external storage, handed back as a file Uri.
		File photo = new File(Environment.getExternalStorageDirectory(), "poster.jpg");
		FileOutputStream out = new FileOutputStream(photo);
		out.write(new byte[] { 1, 2, 3 });
		out.close();
		shadowOf(post).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		// Answering the pick starts a crop for a result, which is answered with a 200 by 200
		// bitmap in the data extra.
		ShadowActivity.IntentForResult crop = shadowOf(post).getNextStartedActivityForResult();
		shadowOf(post).receiveResult(crop.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void aNewEventIsPostedAndShowsInTheList() throws Exception {
		login();
		// cityid 1 goes into prefs before the list opens, and the seeded event must show before
		// the add button is tapped.
		PrefsUtil.put("cityid", "1");
		LocalActivitiesActivity home = open(LocalActivitiesActivity.class, new Intent());
		waitForRows(home, R.id.lv_income, "相山徒步");
		home.findViewById(R.id.btn_right_add).performClick();
		PostEventsActivity post = form(nextScreen(home));
		type(post, R.id.event_title, "南湖夜跑");
		// Start at year index 1 and end at 2, so the end lies after the start.
		pickTime(post, R.id.choose_start_time, 1);
		pickTime(post, R.id.choose_end_time, 2);
		type(post, R.id.event_address, "南湖公园");
		// The yes option with 20 persons shows on the server as isconfine 1 and confinenum 20.
		post.findViewById(R.id.yes).performClick();
		type(post, R.id.person_number, "20");
		type(post, R.id.consumption_per_person, "0");
		((MultiLineRadioGroup) post.findViewById(R.id.content)).getChildAt(1).performClick();
		poster(post);
		post.findViewById(R.id.btn_local_commit).performClick();
		waitForToast("发布成功");

		JSONObject e = server.Server.find(state("events"), "title", "南湖夜跑");
		assertEquals(1, e.getInt("userid"));
		assertEquals(2, e.getInt("catid"));
		assertEquals(1, e.getInt("isconfine"));
		assertEquals(20, e.getInt("confinenum"));
		assertEquals("南湖公园", e.getString("address"));
		// pic is stored as a JSON string holding a pics array with the one poster given.
		assertEquals(1, new JSONObject(e.getString("pic")).getJSONArray("pics").length());
		// The list screen is still open and must show the new event without being reopened.
		waitForRows(home, R.id.lv_income, "南湖夜跑");
	}

	@Test
	public void theFormIsCheckedBeforeItIsSent() throws Exception {
		login();
		// Each commit is refused with the toast for the first field still missing or wrong, in the
		// order the form checks them.
		PostEventsActivity post = form(new Intent());
		post.findViewById(R.id.btn_local_commit).performClick();
		assertEquals("请填写活动名称！", ShadowToast.getTextOfLatestToast());
		type(post, R.id.event_title, "南湖夜跑");
		post.findViewById(R.id.btn_local_commit).performClick();
		assertEquals("请选择活动开始时间！", ShadowToast.getTextOfLatestToast());
		pickTime(post, R.id.choose_start_time, 2);
		pickTime(post, R.id.choose_end_time, 1);
		post.findViewById(R.id.btn_local_commit).performClick();
		assertEquals("结束时间小于开始时间!", ShadowToast.getTextOfLatestToast());
		pickTime(post, R.id.choose_end_time, 3);
		type(post, R.id.event_address, "南湖公园");
		type(post, R.id.consumption_per_person, "0");
		post.findViewById(R.id.btn_local_commit).performClick();
		assertEquals("请上传活动海报，至少一张！", ShadowToast.getTextOfLatestToast());
		// The events list keeps its length of three, so no refused commit reached the server.
		assertEquals(3, state("events").length());
	}

	@Test
	public void theOwnerEditsAnEventWithANewPoster() throws Exception {
		login();
		// the seeded organiser (淮北同城) who posted it
		PrefsUtil.put("token", "token-3");
		PrefsUtil.put("userid", "3");
		LocalActivitiesDetailsActivity details = LocalEventsTest.details(2);
		waitForText(details, "修改活动信息");
		details.findViewById(R.id.btn_local_commit).performClick();
		// The edit screen is started for a result, and the same intent is used at the end to
		// deliver code 20 back.
		ShadowActivity.IntentForResult edit = shadowOf(details).getNextStartedActivityForResult();
		PostEventsActivity post = form(edit.intent);
		assertEquals("2", post.categoryId);
		type(post, R.id.event_title, "亲子陶艺课");
		pickTime(post, R.id.choose_start_time, 1);
		pickTime(post, R.id.choose_end_time, 2);
		poster(post);
		post.findViewById(R.id.btn_local_commit).performClick();
		waitForToast("修改成功");
		// A saved edit finishes the form with result code 20.
		assertEquals(20, shadowOf(post).getResultCode());

		JSONObject e = event(2);
		assertEquals("亲子陶艺课", e.getString("title"));
		assertEquals(2, e.getInt("catid"));
		// The stored begintime equals the form's categoryCode field.
		assertEquals(post.categoryCode, e.getString("begintime"));
		// The stored pic names a newly uploaded file with the hd2_ prefix.
		assertTrue(e.getString("pic").contains("hd2_"));
		// Receiving code 20 makes the details screen finish.
		shadowOf(details).receiveResult(edit.intent, 20, null);
		assertTrue(details.isFinishing());
	}

	@Test
	public void theOwnerPublishesAndEditsTheReport() throws Exception {
		login();
		// Under the login() session, event 3's details offer to publish a report.
		LocalActivitiesDetailsActivity details = LocalEventsTest.details(3);
		waitForText(details, "发布活动报道");
		details.findViewById(R.id.btn_local_commit).performClick();
		LaunchEventReportsActivity report = open(LaunchEventReportsActivity.class, nextScreen(details));
		// An empty report is refused at once, with no wait.
		report.findViewById(R.id.send).performClick();
		assertEquals("请输入发布内容！", ShadowToast.getTextOfLatestToast());
		type(report, R.id.content, "拍到了老街的晨光");
		type(report, R.id.urledidt, "http://v.citylink.example/a.htm");
		report.findViewById(R.id.send).performClick();
		waitForToast("发布成功！");
		// The report is found by event id 3, stored as a number.
		JSONObject saved = server.Server.find(state("eventreports"), "activitiesid", 3);
		assertEquals("拍到了老街的晨光", saved.getString("content"));
		assertEquals("http://v.citylink.example/a.htm", saved.getString("videourl"));

		// The details are opened again so they read the saved report and offer to edit it.
		details = LocalEventsTest.details(3);
		waitForText(details, "编辑活动报道");
		// rb_fj switches to the tab whose list shows the report; waitForAnswers then lets every
		// request that screen sent be answered before the edit button is tapped.
		details.findViewById(R.id.rb_fj).performClick();
		waitForRows(details, R.id.listView1, "拍到了老街的晨光");
		waitForAnswers();
		details.findViewById(R.id.btn_local_commit).performClick();
		report = open(LaunchEventReportsActivity.class, nextScreen(details));
		type(report, R.id.content, "晨光与老街");
		// The toast log is cleared so the wait below cannot pass on the first publish's toast.
		ShadowToast.reset();
		report.findViewById(R.id.send).performClick();
		waitForToast("发布成功！");
		// The edit changes the same entry: found by event 3 again, it now holds the new text.
		assertEquals("晨光与老街", server.Server.find(state("eventreports"), "activitiesid", 3).getString("content"));
	}

	@Test
	public void aReportsTypedTextOutlastsLeavingTheApp() throws Exception {
		ActivityController<LaunchEventReportsActivity> report = Robolectric.buildActivity(LaunchEventReportsActivity.class, new Intent()).setup();
		type(report.get(), R.id.content, "拍到了老街的晨光");
		type(report.get(), R.id.urledidt, "http://v.citylink.example/a.htm");
		// The same instance goes from pause through resume, and both fields must keep their text.
		report.pause().stop().restart().start().resume();
		assertEquals("拍到了老街的晨光", ((EditText) report.get().findViewById(R.id.content)).getText().toString());
		assertEquals("http://v.citylink.example/a.htm", ((EditText) report.get().findViewById(R.id.urledidt)).getText().toString());
	}
}
