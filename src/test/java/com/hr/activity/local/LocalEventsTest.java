/*
 * Covers the local events screens against the server's seeded state: the city list and its type
 * popup, pull-to-refresh with the network off and back on, search with its history, the details
 * tabs, interest, sign-up and cancellation, full events, paging through entrants, and my events.
 * Most tests open one activity and wait for rows or text to appear, because the screens load
 * asynchronously. Several tests change server records first with event(id).put or state(...).put
 * so a screen shows a chosen case. Tests that need a user call login first, and those that check
 * refusals skip it.
 */
package com.hr.activity.local;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.devsmart.android.ui.HorizontalListView;
import com.hr.order.activity.LoginActivity;
import com.jalmevex.huaibei.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Jobs: browse, search, details with its tabs, interest, sign-up, entrants, my events. */
public class LocalEventsTest extends EventTestBase {

	/**
	 * Waits for the organiser label, which shows only once the event has loaded.
	 */
	static LocalActivitiesDetailsActivity details(int id) throws Exception {
		LocalActivitiesDetailsActivity details = open(LocalActivitiesDetailsActivity.class,
				new Intent().putExtra("activities_id", id));
		waitForText(details, "组织者：");
		return details;
	}

	@Test
	public void theListShowsTheCitysEventsAndTheTypePopupFiltersThem() throws Exception {
		final LocalActivitiesActivity home = open(LocalActivitiesActivity.class, new Intent());
		waitForRows(home, R.id.lv_income, "亲子手工课");
		// The joined row text holds the seeded events with one entrant, an upcoming state and an
		// ended state.
		String rows = rows((ListView) home.findViewById(R.id.lv_income));
		assertTrue(rows.contains("相山徒步"));
		assertTrue(rows.contains("1人已报名"));
		assertTrue(rows.contains("即将开始"));
		assertTrue(rows.contains("活动结束"));
		// Row 1 is event 3 in the list's seeded order.
		clickItem((ListView) home.findViewById(R.id.lv_income), 1);
		assertEquals(3, nextScreen(home).getIntExtra("activities_id", 0));

		// The type popup exists only after its data has loaded, so the tap waits for it.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return home.dropdownWindow != null;
			}
		});
		home.findViewById(R.id.rb_all).performClick();
		assertTrue(home.dropdownWindow.isShowing());
		// Item 1 narrows the list. The wait ends once the craft class remains and the hike is
		// gone.
		clickItem((ListView) home.dropdownWindow.getContentView(), 1);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				String shown = rows((ListView) home.findViewById(R.id.lv_income));
				return shown.contains("亲子手工课") && !shown.contains("相山徒步");
			}
		});
	}

	@Test
	public void aPullWithoutNetworkCanBeTriedAgainOnceOnline() throws Exception {
		LocalActivitiesActivity home = open(LocalActivitiesActivity.class, new Intent());
		waitForRows(home, R.id.lv_income, "亲子手工课");
		ListView list = (ListView) home.findViewById(R.id.lv_income);
		// network(null) takes the device offline and returns the previous info, so the same
		// connection can be restored later.
		NetworkInfo online = network(null);
		pull(list);
		// Idling the main looper lets the failed offline pull finish before the network comes
		// back.
		shadowOf(Looper.getMainLooper()).idle();
		network(online);
		// Renaming event 2 on the server proves the second pull really fetched the list again.
		event(2).put("title", "亲子陶艺课");
		pull(list);
		waitForRows(home, R.id.lv_income, "亲子陶艺课");
	}

	/** Pulls the list down from its top and lets go, as a finger does to refresh it. */
	static void pull(ListView list) {
		// All three events share one timestamp. The 600-pixel downward drag from the top is what
		// the list treats as a pull.
		long t = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 600, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 600, 0));
	}

	@Test
	public void aSearchIsKeptInTheHistoryAndShowsTheMatchingEvents() throws Exception {
		SearchActivity search = open(SearchActivity.class, new Intent());
		((EditText) search.findViewById(R.id.seach_message)).setText("徒步");
		search.findViewById(R.id.btn_search).performClick();
		Intent next = nextScreen(search);
		SearchResultActivity result = open(SearchResultActivity.class, next);
		waitForRows(result, R.id.lv_income, "相山徒步");
		assertFalse(rows((ListView) result.findViewById(R.id.lv_income)).contains("亲子手工课"));

		// A fresh search screen lists the earlier query, so the history outlives the screen.
		SearchActivity again = open(SearchActivity.class, new Intent());
		assertTrue(rows((ListView) again.findViewById(R.id.listView1)).contains("徒步"));
	}

	@Test
	public void anEmptySearchIsRefused() throws Exception {
		SearchActivity search = open(SearchActivity.class, new Intent());
		search.findViewById(R.id.btn_search).performClick();
		assertEquals("搜索内容不能为空!", ShadowToast.getTextOfLatestToast());
		// No screen is started for an empty query.
		assertNull(shadowOf(search).getNextStartedActivity());
	}

	@Test
	public void theDetailsShowInfoEntrantsCommentsAndThePlace() throws Exception {
		LocalActivitiesDetailsActivity details = details(1);
		// The one-entrant count appears once the sign-up list has loaded.
		waitForText(details, "(1人)");
		assertTrue(text(details.getWindow().getDecorView()).contains("周末一起爬相山"));
		details.findViewById(R.id.rb_fj).performClick();
		waitForRows(details, R.id.listView1, "风景很好");
		// the comments tab asks for its list twice as it opens
		waitForAnswers();
		details.findViewById(R.id.rb_rm).performClick();
		// The place tab shows its locate control and the address, and the missing-location toast
		// was never shown.
		waitForText(details, "定位");
		assertEquals("相山公园南门", ((TextView) details.findViewById(R.id.adr)).getText().toString());
		assertNotEquals("没有查找到活动的位置", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aDeletedEventShowsTheDeletedNotice() throws Exception {
		// Status 0 on the server makes the details hide the event body and show the deleted
		// notice.
		event(2).put("status", 0);
		final LocalActivitiesDetailsActivity details = open(LocalActivitiesDetailsActivity.class,
				new Intent().putExtra("activities_id", 2));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return details.findViewById(R.id.tv_delete).getVisibility() == View.VISIBLE;
			}
		});
		assertEquals(View.GONE, details.findViewById(R.id.ll_local_detail).getVisibility());
	}

	@Test
	public void interestIsMarkedAndTakenBack() throws Exception {
		login();
		LocalActivitiesDetailsActivity details = details(1);
		Button interest = (Button) details.findViewById(R.id.btn_local_gxq);
		assertEquals("感兴趣", interest.getText().toString());
		interest.performClick();
		waitForToast("感兴趣");
		assertEquals("取消兴趣", interest.getText().toString());
		// Marking adds one record for the logged-in user, and taking it back removes it, leaving
		// none.
		assertEquals(1, server.Server.filter(state("eventinterests"), "userid", "1").length());
		interest.performClick();
		waitForToast("取消感兴趣");
		assertEquals("感兴趣", interest.getText().toString());
		assertEquals(0, state("eventinterests").length());
	}

	@Test
	public void interestNeedsLogin() throws Exception {
		LocalActivitiesDetailsActivity details = details(1);
		assertEquals("我要报名", ((Button) details.findViewById(R.id.btn_local_commit)).getText().toString());
		// With no login, the tap starts the login screen and records nothing.
		details.findViewById(R.id.btn_local_gxq).performClick();
		assertEquals(LoginActivity.class.getName(), nextScreen(details).getComponent().getClassName());
		assertEquals(0, state("eventinterests").length());
	}

	@Test
	public void aSignUpIsCancelled() throws Exception {
		login();
		// A seeded sign-up by user 1 for event 1 makes the details open in the cancel state.
		state("eventregs").put(new JSONObject().put("id", 2).put("activitiesid", 1).put("userid", "1").put("realname", "张三"));
		LocalActivitiesDetailsActivity details = details(1);
		Button commit = (Button) details.findViewById(R.id.btn_local_commit);
		assertEquals("取消报名", commit.getText().toString());
		commit.performClick();
		waitForToast("取消报名");
		assertEquals("我要报名", commit.getText().toString());
		assertNull(server.Server.find(state("eventregs"), "userid", "1"));
	}

	@Test
	public void aUserSignsUpAndTheDetailsShowIt() throws Exception {
		login();
		final LocalActivitiesDetailsActivity details = details(2);
		final Button commit = (Button) details.findViewById(R.id.btn_local_commit);
		assertEquals("我要报名", commit.getText().toString());
		commit.performClick();
		// Sign-up happens in EnrollActivity, started for a result.
		ShadowActivity.IntentForResult enrollIntent = shadowOf(details).getNextStartedActivityForResult();
		EnrollActivity enroll = open(EnrollActivity.class, enrollIntent.intent);
		assertEquals("20元/组", ((TextView) enroll.findViewById(R.id.tv_expenses)).getText().toString());
		((EditText) enroll.findViewById(R.id.name)).setText("张三");
		enroll.findViewById(R.id.girl).performClick();
		enroll.findViewById(R.id.submit).performClick();
		waitForToast("报名成功");
		// 100 is the enroll screen's success code. Handed back below, it makes the details screen
		// refresh its button.
		assertEquals(100, shadowOf(enroll).getResultCode());
		JSONObject reg = server.Server.find(state("eventregs"), "userid", "1");
		assertEquals(2, reg.getInt("activitiesid"));
		assertEquals("张三", reg.getString("realname"));
		// Choosing girl stores sex as "1".
		assertEquals("1", reg.getString("sex"));

		shadowOf(details).receiveResult(enrollIntent.intent, 100, null);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return commit.getText().toString().equals("取消报名");
			}
		});
	}

	@Test
	public void signingUpNeedsAName() throws Exception {
		login();
		EnrollActivity enroll = open(EnrollActivity.class, new Intent().putExtra("id", "2").putExtra("expenses", "0"));
		enroll.findViewById(R.id.submit).performClick();
		assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
		// Only the one seeded sign-up remains.
		assertEquals(1, state("eventregs").length());
	}

	@Test
	public void aFullEventTakesNoMoreSignUps() throws Exception {
		login();
		// A cap of one, with event 1's single existing entrant, makes the event full, so the
		// button is disabled.
		event(1).put("confinenum", 1);
		Button commit = (Button) details(1).findViewById(R.id.btn_local_commit);
		assertEquals("已报满", commit.getText().toString());
		assertFalse(commit.isClickable());
	}

	@Test
	public void theEntrantsListPagesOnFromTheDetailsStrip() throws Exception {
		for (int i = 2; i <= 12; i++) {
			// Adds eleven entrants, ids 2 to 12, for twelve with the seeded one. i % 9 + 1 keeps
			// the day a single digit from 1 to 9, so the zero-padded string stays valid; i = 12
			// gives day 4.
			state("eventregs").put(new JSONObject().put("id", i).put("activitiesid", 1).put("userid", "" + (100 + i))
					.put("realname", "报名者" + i).put("createtime", "2024-01-0" + (i % 9 + 1) + " 10:00:00"));
		}
		LocalActivitiesDetailsActivity details = details(1);
		final HorizontalListView strip = (HorizontalListView) details.findViewById(R.id.hv_message_bmuser);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return strip.getAdapter() != null && strip.getAdapter().getCount() > 0;
			}
		});
		clickItem(strip, 0);
		Intent next = nextScreen(details);
		assertEquals(1, next.getIntExtra("activitiesid", 0));
		EntrantActivity entrants = open(EntrantActivity.class, next);
		waitForText(entrants, "报名者(12人)");
		ListView list = (ListView) entrants.findViewById(R.id.lv_income);
		// The last entrant is not on the first page, and onLoadMore fetches the next page.
		assertFalse(rows(list).contains("报名者12"));
		entrants.onLoadMore();
		waitForRows(entrants, R.id.lv_income, "报名者12");
	}

	@Test
	public void myEventsShowWhatIJoinedAndPosted() throws Exception {
		login();
		// A seeded sign-up for event 2 puts that event under the joined tab.
		state("eventregs").put(new JSONObject().put("id", 2).put("activitiesid", 2).put("userid", "1")
				.put("realname", "张三").put("createtime", "2024-05-01 10:00:00"));
		MyEventActivity mine = open(MyEventActivity.class, new Intent());
		waitForRows(mine, R.id.lv_income, "亲子手工课");
		assertTrue(rows((ListView) mine.findViewById(R.id.lv_income)).contains("2024-05-01 10:00:00"));
		// A row with no distance must not print it as nullKm.
		assertFalse(rows((ListView) mine.findViewById(R.id.lv_income)).contains("nullKm"));
		// The second tab lists the events the user posted.
		mine.findViewById(R.id.rb_fj).performClick();
		waitForRows(mine, R.id.lv_income, "老街摄影行");
		clickItem((ListView) mine.findViewById(R.id.lv_income), 1);
		// Row 1 of the posted list is event 3.
		assertEquals(3, nextScreen(mine).getIntExtra("activities_id", 0));
	}
}
