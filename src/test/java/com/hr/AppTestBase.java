package com.hr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.hr.net.RestClient;
import com.hr.util.PrefsUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base of the app's tests: stubs/server runs once per JVM and is reset to its data file before
 * each test; screens are started as the app starts them and the main looper is run while the
 * server answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@Before
	public void startServer() throws Exception {
		server.Server.start();
		server.Server.reset();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// the WeChat stand-in keeps the last request in a static, which outlives the test that sent it
		WXAPIFactory.lastRequest = null;
	}

	/** Runs the main looper until the condition holds (30 s at most); fails otherwise. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 1500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			// the server answers under this lock: a condition on its state sees each request whole
			synchronized (server.Server.class) {
				if (condition.call()) {
					return;
				}
			}
			Thread.sleep(20);
		}
		throw new AssertionError("timed out waiting");
	}

	/**
	 * Runs the main looper until every request the app has sent is answered and its answer handled,
	 * for a screen that asks for the same list more than once as it opens.
	 */
	public static void waitForAnswers() throws Exception {
		Field client = RestClient.class.getDeclaredField("client");
		client.setAccessible(true);
		Field threads = AsyncHttpClient.class.getDeclaredField("threadPool");
		threads.setAccessible(true);
		final ThreadPoolExecutor pool = (ThreadPoolExecutor) threads.get(client.get(null));
		// settled when no request runs in two checks in a row: the looper runs between them, so an
		// answer that came in before the first check is handled by the second
		waitFor(new Callable<Boolean>() {
			int quiet;

			public Boolean call() {
				quiet = pool.getCompletedTaskCount() == pool.getTaskCount() ? quiet + 1 : 0;
				return quiet == 2;
			}
		});
	}

	/** Starts a screen from the intent the app sends, and runs it to resumed. */
	public static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Waits for the next screen that the given one starts. */
	public static Intent nextScreen(final Activity from) throws Exception {
		final Intent[] next = new Intent[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				next[0] = shadowOf(from).getNextStartedActivity();
				return next[0] != null;
			}
		});
		return next[0];
	}

	/** All text the view tree shows, for assertions on what a screen displays. */
	public static String text(View view) {
		StringBuilder sb = new StringBuilder();
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			sb.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				sb.append(text(((ViewGroup) view).getChildAt(i)));
			}
		}
		return sb.toString();
	}

	/** Puts the session the app's login writes, for the seeded user. */
	public static void login() {
		PrefsUtil.put("token", "token-1");
		PrefsUtil.put("userid", "1");
		PrefsUtil.put("usertel", "13800000001");
		PrefsUtil.put("mobile", "13800000001");
		PrefsUtil.put("username", "13800000001");
	}

	/** Sets the device's active network (null: offline) and returns the one it had. */
	public static NetworkInfo network(NetworkInfo info) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo had = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(info);
		return had;
	}

	/** The seeded user as the server holds it. */
	public static JSONObject user() throws Exception {
		return server.Server.find(state("users"), "userid", "1");
	}

	/** Types the text into the screen's field. */
	public static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** Clicks the first shown clickable view whose text is the given one (a layout's onClick button has no id). */
	public static boolean clickText(View root, String text) {
		if (root instanceof TextView && root.isShown() && root.isClickable() && text.equals(((TextView) root).getText().toString())) {
			return root.performClick() || true;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				if (clickText(((ViewGroup) root).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Puts WeChat on the device, so that the pay buttons go on to WeChat pay. */
	public static void installWeChat() {
		PackageInfo wx = new PackageInfo();
		wx.packageName = "com.tencent.mm";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
	}

	/** All text of the rows the list's adapter makes (headers included). */
	public static String rows(AbsListView list) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			sb.append(text(list.getAdapter().getView(i, null, list)));
		}
		return sb.toString();
	}

	/** Waits until the rows of the list show the text. */
	public static void waitForRows(final Activity screen, final int listId, final String shown) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rows((AbsListView) screen.findViewById(listId)).contains(shown);
			}
		});
	}

	/** Waits until the screen shows the text. */
	public static void waitForText(final Activity screen, final String shown) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text(screen.getWindow().getDecorView()).contains(shown);
			}
		});
	}

	/** Waits until a toast (since the last ShadowToast.reset()) says the text. */
	public static void waitForToast(final String toast) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.showedToast(toast);
			}
		});
	}

	/** Taps the row at the position of the list (headers counted) as the user does. */
	public static void clickItem(AdapterView<?> list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, list.getAdapter().getItemId(position));
	}

	/** Puts the endpoint on the server's route (host and path) and returns the one it had, for the test to put back. */
	public static server.Server.Endpoint route(String route, server.Server.Endpoint endpoint) throws Exception {
		Field field = server.Server.class.getDeclaredField("ROUTES");
		field.setAccessible(true);
		@SuppressWarnings("unchecked")
		Map<String, server.Server.Endpoint> routes = (Map<String, server.Server.Endpoint>) field.get(null);
		return routes.put(route, endpoint);
	}

	/**
	 * Takes the step (opening a screen, a tap) while the server holds its answers on the route until
	 * the step has returned (2 s at most); fails when an answer had to be given first, as for a
	 * request that the step sent on the main thread and waited for.
	 */
	public static <T> T offTheMainThread(String route, Callable<T> step) throws Exception {
		final server.Server.Endpoint answer = route(route, null);
		final CountDownLatch returned = new CountDownLatch(1);
		final AtomicBoolean waited = new AtomicBoolean(true);
		route(route, new server.Server.Endpoint() {
			public Object answer(server.Server.Req r) throws Exception {
				if (!returned.await(2, TimeUnit.SECONDS)) {
					waited.set(false);
				}
				return answer.answer(r);
			}
		});
		T result;
		try {
			result = step.call();
		} finally {
			returned.countDown();
			route(route, answer);
		}
		if (!waited.get()) {
			throw new AssertionError("the step waited on the main thread for the answer on " + route);
		}
		return result;
	}

	/** The server's live list of that name. */
	public static JSONArray state(String list) throws Exception {
		return server.Server.list(list);
	}
}
