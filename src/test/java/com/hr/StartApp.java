/*
 * Walks the start flow with AppTestBase's helpers, opening each next screen from the intent the
 * previous one started and printing what each screen shows. The home tab is built with its own
 * controller so it can be paused while the city list runs and resumed afterwards, as returning
 * from another screen would do. Waits depend on views becoming visible or gone, not on fixed
 * delays.
 */
package com.hr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TabHost;

import com.hr.order.activity.CityListActivity;
import com.hr.order.activity.LeadActivity;
import com.hr.order.activity.LogoActivity;
import com.hr.order.activity.MainActivity;
import com.hr.order.activity.TabHostActivity;
import com.jalmevex.huaibei.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: the app from its launcher, under Robolectric against stubs/server, through
 * the start flow to the main tabs, printing each screen it reaches and the text that screen shows. On a
 * first run no city is stored yet, so the home has no city of its own until the user picks one: this run
 * picks the first hot city, as a user does from the home's city label. Not part of the test suite (its name
 * does not end in Test):
 *   mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@Config(qualifiers = "w400dp-h2400dp")
public class StartApp extends AppTestBase {

	@Test
	public void start() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		final LogoActivity logo = open(LogoActivity.class, launcher);
		show(logo, "启动页：检查网络，搜索周边Wi-Fi（5秒），初始化，取广告");
		// Three rounds allow up to 90 s for the start page to finish its checks and start the next
		// screen.
		LeadActivity lead = open(LeadActivity.class, nextScreen(logo, 3));
		show(lead, "引导页：" + lead.getIntent().getStringArrayListExtra("data").size() + " 页广告");
		// Closing the lead screen starts the tab host.
		lead.findViewById(R.id.close).performClick();

		TabHostActivity tabs = open(TabHostActivity.class, nextScreen(lead, 1));
		TabHost tabHost = tabs.getTabHost();
		StringBuilder names = new StringBuilder();
		// Goes from the last tab to the first and prepends each name, so the names print in tab
		// order and the host ends on tab 0, which is used below as the home.
		for (int i = tabHost.getTabWidget().getChildCount() - 1; i >= 0; i--) {
			tabHost.setCurrentTab(i);
			// Uses the name of the class the tab's intent starts, without its package; a class
			// ending ".MainActivity" adds "MainActivity ".
			String name = tab(tabHost).getComponent().getClassName();
			names.insert(0, name.substring(name.lastIndexOf('.') + 1) + " ");
		}
		show(tabs, "主标签页：" + names);

		// The tab host's embedded content is not driven here, so the home is built from tab 0's
		// intent with a controller of its own.
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, tab(tabHost)).setup();
		final MainActivity main = home.get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Waits for the loading layout to turn GONE before printing the home.
				return main.findViewById(R.id.theme_loading_layout).getVisibility() == View.GONE;
			}
		});
		show(main, "首页（第一次运行，还没有选过城市）");

		main.findViewById(R.id.city).performClick();
		// The city label opens a PopupWindow, and the shadow application keeps the latest one.
		PopupWindow areas = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		show(areas.getContentView(), "首页的城市弹窗");
		areas.getContentView().findViewById(R.id.change).performClick();
		// Pauses and stops the home, as leaving it for another screen would.
		home.pause().stop();
		final CityListActivity cities = open(CityListActivity.class, nextScreen(main, 1));
		show(cities, "城市选择");
		((GridView) cities.findViewById(R.id.hotcity)).performItemClick(null, 0, 0);
		System.out.println("    选择了 " + ShadowToast.getTextOfLatestToast() + "，返回首页 (result " + shadowOf(cities).getResultCode() + ")");

		// Runs restart, start and resume, as coming back from the city list would.
		home.restart().start().resume();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Waits for linhot to become visible before printing the home again.
				return main.findViewById(R.id.linhot).getVisibility() == View.VISIBLE;
			}
		});
		show(main, "首页（已选城市）");
	}

	static Intent tab(TabHost tabHost) {
		// Reads the current tab spec's content intent through Robolectric shadows.
		return shadowOf(shadowOf(tabHost).getCurrentTabSpec()).getContentAsIntent();
	}

	/** The next screen the given one starts, waiting up to rounds times waitFor's limit. */
	static Intent nextScreen(Activity from, int rounds) throws Exception {
		// Retries nextScreen after each timeout until rounds waits have failed, then rethrows the
		// last failure; with rounds 3, it gives up after the third.
		for (int i = 1;; i++) {
			try {
				return nextScreen(from);
			} catch (AssertionError notYet) {
				if (i >= rounds) {
					throw notYet;
				}
			}
		}
	}

	static void show(Activity screen, String what) {
		// The heading is the screen's simple class name followed by the description.
		show(screen.getWindow().getDecorView(), screen.getClass().getSimpleName() + "  " + what);
	}

	static void show(View screen, String what) {
		System.out.println();
		System.out.println("=== " + what);
		for (String line : text(screen).split("\n")) {
			// Blank lines, such as those from empty text views, are left out.
			if (line.trim().length() > 0) {
				System.out.println("    " + line);
			}
		}
	}
}
