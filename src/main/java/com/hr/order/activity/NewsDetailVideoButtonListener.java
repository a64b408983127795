/*
 * Opens the news item's video through openVideo when clicked, but only when its stype is "2";
 * other types ignore the click.
 */
package com.hr.order.activity;

import android.view.View;

class NewsDetailVideoButtonListener implements View.OnClickListener {
	final CompanyNewsDetailActivity activity;

	NewsDetailVideoButtonListener(CompanyNewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.news.getStype().equals("2")) {// 视频
			activity.openVideo(activity.news.getVideo());
		}
	}
}
