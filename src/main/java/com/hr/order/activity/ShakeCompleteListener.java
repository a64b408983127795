/*
 * Runs once for each detected shake. It starts the animation and effect, and stops the detector so
 * no further shakes register. It then either asks for location or, after a one-second delay,
 * requests a prize.
 */
package com.hr.order.activity;

import android.os.Handler;

import com.hr.util.PrefsUtil;
import com.hr.widgets.ShakeDetector.ShakeListener;

import org.apache.commons.lang3.StringUtils;

class ShakeCompleteListener implements ShakeListener {
	final YaoYiYaoActivity activity;

	ShakeCompleteListener(YaoYiYaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShake() {
		activity.startShakeAnimation();

		activity.shakeDetector.stop();
		activity.playShakeEffect();

		String locationCity = PrefsUtil.getString("locationcity", "");
		// If a location dialog is already showing, nothing more happens and the detector stays
		// stopped.
		if (activity.locationDialog == null || !activity.locationDialog.isShowing()) {
			// Without a located city the user is asked to enable location first
			if (!StringUtils.isNotBlank(locationCity)) {
				activity.showLocationDialog();
			} else {
				Handler handler = new Handler();
				handler.postDelayed(new ShakeTimeoutRunnable(this), 1000L);
			}
		}
	}

}
