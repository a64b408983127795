/*
 * Turns gestures on the home banner into actions. A single tap opens the banner entity at
 * activity.bannerIndex. A fling flips bannerFlipper one way or the other and restarts the
 * auto-advance timer.
 */
package com.hr.order.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.hr.entity.MainBanner;
import com.hr.util.AppUtils;
import com.hr.util.Logger;
import com.jalmevex.huaibei.R;

/**
 * Gesture listener for banner
 * 
 */
class BannerGestureListener implements GestureDetector.OnGestureListener {
	final MainActivity activity;

	BannerGestureListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// Both the entity list and the banner view list must be non-empty. The index check below
		// also keeps bannerIndex inside mainBanners before the cast and lookup.
		if (activity.mainBanners.size() > 0
				&& activity.banners.size() > 0) {
			Logger.logTestInfo(activity.TAG, "当前点击轮播图位置"
					+ activity.bannerIndex);
			if (activity.bannerIndex < activity.mainBanners
					.size()) {
				AppUtils.handleMainBannerClick(
						activity.context,
						(MainBanner) activity.mainBanners
								.get(activity.bannerIndex));
			}
		}
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A positive velocityX, a rightward fling, shows the previous banner with right-push
		// animations. Zero or negative shows the next one.
		if (velocityX > 0) {
			activity.bannerFlipper.setInAnimation(
					activity.getApplicationContext(), R.anim.push_right_in);
			activity.bannerFlipper.setOutAnimation(
					activity.getApplicationContext(), R.anim.push_right_out);
			// A cancelled TimerTask cannot be scheduled again, so a fresh BannerTimerTask replaces
			// it. The next automatic flip comes 3000 ms after the fling and then every 3000 ms.
			activity.bannerTask.cancel();
			activity.bannerFlipper.showPrevious();
			activity.bannerTask = activity.new BannerTimerTask();
			activity.timer.schedule(activity.bannerTask, 3000, 3000);
			activity.previousBanner();
		} else {
			activity.bannerFlipper.setInAnimation(
					activity.getApplicationContext(), R.anim.push_left_in);
			activity.bannerFlipper.setOutAnimation(
					activity.getApplicationContext(), R.anim.push_left_out);
			activity.bannerTask.cancel();
			activity.bannerFlipper.showNext();
			activity.bannerTask = activity.new BannerTimerTask();
			activity.timer.schedule(activity.bannerTask, 3000, 3000);
			activity.nextBanner();
		}
		return false;
	}

}
