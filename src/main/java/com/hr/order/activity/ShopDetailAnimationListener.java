/*
 * Shows the given view while an animation runs and hides it when the animation ends. At the end it
 * also adds the quantity in numberText to the count shown in myOrderNumText.
 */
package com.hr.order.activity;

import android.view.View;
import android.view.animation.Animation;

class ShopDetailAnimationListener implements Animation.AnimationListener {


	final  NewShopDetailAcitivity  activity;
	final  View    view;

	ShopDetailAnimationListener(NewShopDetailAcitivity activity ,View  view){
		this.activity       =      activity;
		this.view           =      view;
	}
	@Override
	public void onAnimationStart(Animation animation) {
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.setVisibility(View.GONE);
		// Both texts must hold plain integers. For example, a numberText of 2 and a myOrderNumText
		// of 3 show 5, and any text that is not a number throws NumberFormatException.
		int nums = Integer.parseInt(activity.numberText.getText().toString());
		int num = Integer.parseInt(activity.myOrderNumText.getText().toString());
		num = num + nums;
		activity.myOrderNumText.setText("" + num);
	}
}
