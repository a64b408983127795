/*
 * Base for the coupon, shake and wallet tests. Before each test, every media source is given a
 * MediaInfo of 100 ms duration with no preparation delay, so ShadowMediaPlayer can prepare and
 * play the app's sounds.
 */
package com.hr.order.activity;

import android.view.View;

import com.hr.AppTestBase;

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

	/** Waits until the view (a loading layout) is hidden. */
	static void waitGone(final View view) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return view.getVisibility() == View.GONE;
			}
		});
	}

	/** Fails unless the text shows each part. */
	static void assertShows(String shown, String... parts) {
		// Parts are checked in order, and the first missing one fails with the whole text, so a
		// failure shows what was on screen.
		for (String part : parts) {
			if (!shown.contains(part)) {
				throw new AssertionError("no \"" + part + "\" in:\n" + shown);
			}
		}
	}
}
