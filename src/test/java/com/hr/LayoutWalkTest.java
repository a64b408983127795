/*
 * One test walks the first screens only by touch. Each screen is opened from the intent the
 * previous one started, with waitFor or waitForAnswers between steps until the looper has handled
 * the server's answers. touch() checks that a control is shown, has a size and lies inside the
 * window. It then sends a down/up pair at the control's centre through the root view, so
 * hit-testing chooses the receiver as it would for a finger. Tab touches rely on TabHostShadow and
 * TabActivityShadow, which put the tab indicators into the shown TabWidget.
 */
package com.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TabHost;

import com.hr.order.activity.AboatActivity;
import com.hr.order.activity.CityListActivity;
import com.hr.order.activity.LeadActivity;
import com.hr.order.activity.LoginActivity;
import com.hr.order.activity.LogoActivity;
import com.hr.order.activity.TabHostActivity;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens near the start on a phone of 360 by 740 dp, drawn with native graphics: from the launcher
 * through the lead screen to the tabs, then the home's city popup and city list, the group buys' filter,
 * a row of the More tab and sign-in from a row of the My tab, each step by a touch at the middle of its
 * control. A control that is 0 px, off the screen or under another view fails the walk.
 */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayoutWalkTest extends AppTestBase {

	@Test
	public void startScreensWorkByTouchOnASmallPhone() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		// Opened with a launcher intent, as the home screen starts it.
		LogoActivity logo = open(LogoActivity.class, launcher);
		LeadActivity lead = open(LeadActivity.class, StartApp.nextScreen(logo, 3));
		touch(lead.findViewById(R.id.close));
		TabHostActivity tabs = open(TabHostActivity.class, nextScreen(lead));
		TabHost tabHost = tabs.getTabHost();
		String[] screens = { "MainActivity", "GroupBuyActivity", "NearbyActivity", "MyActivity", "MoreActivity" };
		// Touches tabs 4, 3, 1 and then 0, checking after each that the current tab's intent names
		// that screen; ending on 0 leaves the home tab current for the next step.
		for (int i : new int[] { 4, 3, 1, 0 }) {
			touch(tabHost.getTabWidget().getChildAt(i));
			assertEquals("com.hr.order.activity." + screens[i], StartApp.tab(tabHost).getComponent().getClassName());
		}

		// Tab content is not started by the TabHost, so the screen is opened from the current
		// tab's intent.
		final Activity main = open(tabActivity(tabHost), StartApp.tab(tabHost));
		// The home screen's controls are touched only after its loading layout is GONE.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return main.findViewById(R.id.theme_loading_layout).getVisibility() == View.GONE;
			}
		});
		touch(main.findViewById(R.id.city));
		// The popup that the touch on the city control showed.
		PopupWindow areas = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(areas.isShowing());
		touch(areas.getContentView().findViewById(R.id.change));
		final CityListActivity cities = open(CityListActivity.class, nextScreen(main));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((GridView) cities.findViewById(R.id.hotcity)).getChildCount() > 0;
			}
		});
		touch(((GridView) cities.findViewById(R.id.hotcity)).getChildAt(0));
		// The city picked in the grid is both shown in a toast and saved under changecity.
		assertEquals(ShadowToast.getTextOfLatestToast(), PrefsUtil.getString("changecity", ""));
		touch(main.findViewById(R.id.search_btn));
		assertTrue(nextScreen(main).getComponent().getClassName().endsWith("ShopsSearchActivity"));

		// Switches tabs without a touch; the shadow also tells the TabWidget, so the indicator can
		// be drawn.
		tabHost.setCurrentTab(1);
		Activity groupBuys = open(tabActivity(tabHost), StartApp.tab(tabHost));
		// The group-buys screen asks for its lists more than once as it opens, so all answers are
		// awaited before the touch.
		waitForAnswers();
		touch(groupBuys.findViewById(R.id.allsort));
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

		tabHost.setCurrentTab(4);
		Activity more = open(tabActivity(tabHost), StartApp.tab(tabHost));
		touch(more.findViewById(R.id.about_zby));
		assertEquals(AboatActivity.class.getName(), nextScreen(more).getComponent().getClassName());

		tabHost.setCurrentTab(3);
		Activity my = open(tabActivity(tabHost), StartApp.tab(tabHost));
		touch(my.findViewById(R.id.my_order));
		// The order row starts the login for a result, so that intent is taken from the for-result
		// queue.
		LoginActivity login = open(LoginActivity.class, shadowOf(my).getNextStartedActivityForResult().intent);
		// Each field is touched before typing, as a user focuses it, so a field that is hidden or
		// off screen fails here.
		touch(login.findViewById(R.id.login_phone));
		type(login, R.id.login_phone, "13800000001");
		touch(login.findViewById(R.id.login_passwd));
		type(login, R.id.login_passwd, "123456");
		touch(login.findViewById(R.id.btn_login));
		// Done once the login answer has been handled and the session is written.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return PrefsUtil.isLogin();
			}
		});
	}

	static Class<? extends Activity> tabActivity(TabHost tabHost) throws Exception {
		// Loads the class named by the current tab's intent.
		return Class.forName(StartApp.tab(tabHost).getComponent().getClassName()).asSubclass(Activity.class);
	}

	/** Touches the middle of the view, as a finger does, after checking that it shows whole on the screen. */
	static void touch(View view) {
		// A getId() of NO_ID (-1) has no entry name, so toString() names the view in failure
		// messages.
		String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
		assertTrue(name + " is shown", view.isShown());
		View root = view.getRootView();
		int[] at = new int[2];
		view.getLocationInWindow(at);
		assertTrue(name + " has a size: " + view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0);
		// Bounds are in window pixels against the root view's size; for example, a 100 px wide
		// view at x 300 in a 360 px wide root ends at 400 and fails.
		assertTrue(name + " is on the screen at " + at[0] + "," + at[1], at[0] >= 0 && at[1] >= 0
				&& at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
		// For example, a view at (20, 100) sized 80 by 40 is touched at (60, 120).
		float x = at[0] + view.getWidth() / 2f;
		float y = at[1] + view.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// a list takes a touch as a tap after 100 ms and clicks its row when the pressed state ends
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
		root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		// Gives posted clicks and the work they start time to run before the next step.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
	}
}
