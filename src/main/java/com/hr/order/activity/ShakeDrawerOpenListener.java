/*
 * When the shake screen's sliding drawer opens, switches its handle button's background to the
 * shake_report_dragger_down drawable.
 */
package com.hr.order.activity;

import android.view.animation.TranslateAnimation;
import android.widget.SlidingDrawer;

import com.jalmevex.huaibei.R;

class ShakeDrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {
	final YaoYiYaoActivity activity;

	ShakeDrawerOpenListener(YaoYiYaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDrawerOpened() {
		activity.handleButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shake_report_dragger_down));
		TranslateAnimation animation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF,
				0.0f,
				TranslateAnimation.RELATIVE_TO_SELF,
				0.0f,
				TranslateAnimation.RELATIVE_TO_SELF,
				0.0f,
				TranslateAnimation.RELATIVE_TO_SELF,
				-1.0f);
		animation.setDuration(200L);
		animation.setFillAfter(true);
	}

}
