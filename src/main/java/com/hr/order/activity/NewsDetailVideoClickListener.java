/*
 * Applies the same check as NewsDetailVideoButtonListener: a click opens the news video only when
 * stype equals "2", and otherwise does nothing.
 */
package com.hr.order.activity;

import android.view.View;

class NewsDetailVideoClickListener implements View.OnClickListener {
	final CompanyNewsDetailActivity activity;

	NewsDetailVideoClickListener(CompanyNewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.news.getStype().equals("2")) {// 视频
			activity.openVideo(activity.news.getVideo());
		}
	}
}
