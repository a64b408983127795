package com.hr.order.activity;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.hr.AppTestBase;
import com.hr.util.PrefsUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.Callable;

/** Coupon, shake and wallet tests: the seeded user logged in, a device that plays sounds, list helpers. */
public abstract class MoneyTestBase extends AppTestBase {

	@Before
	public void soundsPlay() {
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				return new ShadowMediaPlayer.MediaInfo(100, 0);
			}
		});
	}

	/** Puts the session the app's login writes, for the seeded user. */
	static void login() {
		PrefsUtil.put("token", "token-1");
		PrefsUtil.put("userid", "1");
		PrefsUtil.put("mobile", "13800000001");
	}

	/** Waits until the view (a loading layout) is hidden. */
	static void waitGone(final View view) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return view.getVisibility() == View.GONE;
			}
		});
	}

	/** The text of every row the list's adapter makes. */
	static String rows(ListView list) {
		StringBuilder sb = new StringBuilder();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			sb.append(text(adapter.getView(i, null, list)));
		}
		return sb.toString();
	}

	/** Fails unless the text shows each part. */
	static void assertShows(String shown, String... parts) {
		for (String part : parts) {
			if (!shown.contains(part)) {
				throw new AssertionError("no \"" + part + "\" in:\n" + shown);
			}
		}
	}

	static JSONObject user() throws Exception {
		return server.Server.find(server.Server.list("users"), "userid", "1");
	}
}
