package com.hr.order.activity;

import android.view.View;

import com.jalmevex.huaibei.R;

/**
 * Clicking listener for the close button on yaoyiyao section
 * 
 */
class HideYaoYiYaoClickListener implements View.OnClickListener {
	/**
	 * Owning screen whose yaoyiyao section this listener hides.
	 */
	final MainActivity activity;

	HideYaoYiYaoClickListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// GONE also frees the section's layout space. Nothing here shows it again.
		activity.findViewById(R.id.yaoyiyao_rl).setVisibility(View.GONE);		
	}

}
