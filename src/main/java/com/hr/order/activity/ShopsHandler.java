/*
 * Applies results posted to the shop screen's handler. Codes 123 to 126 drive the favourite button
 * and flag, 1000 updates download progress, 2 hides the loading view and loads data, and 499 opens
 * the current advertisement's link.
 */
package com.hr.order.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.util.AppUtils;
import com.jalmevex.huaibei.R;

import org.apache.commons.lang3.StringUtils;

class ShopsHandler extends Handler {
	private final ShopsActivity activity;

	ShopsHandler(ShopsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 123:
			AppUtils.showToast(activity, "");
			activity.favoriteButton.setBackgroundResource(R.drawable.xing);
			// isLoading is set true together with the xing image and false together with top_xing,
			// so it follows the favourite state.
			activity.isLoading = true;
			break;
		case 124:
			AppUtils.showToast(activity, "");
			break;
		case 125:
			AppUtils.showToast(activity, "取消收藏成功");
			activity.favoriteButton.setBackgroundResource(R.drawable.top_xing);
			activity.isLoading = false;
			break;
		case 126:
			AppUtils.showToast(activity, "");
			break;
		case 1000:
			// msg.obj must be an Integer percentage. At 100 the title also changes to the app name
			// followed by the download-complete text.
			if (msg.obj != null) {
				final int percent = (Integer) msg.obj;
				if (percent == 100) {
					activity.notificationView.setTextViewText(R.id.notificationTitle, activity.context.getResources().getString(R.string.app_name) + activity.context.getResources().getString(R.string.is_downing_complet));
				}
				activity.notificationView.setTextViewText(R.id.notificationPercent, percent + "%");
				// The bar's maximum is 100, so 45 shows "45%" and a bar at 45 of 100. Re-posting
				// under MoreActivity.NOTIFICATION_ID replaces the earlier notification.
				activity.notificationView.setProgressBar(R.id.notificationProgress, 100, percent, false);
				activity.notification.contentView = activity.notificationView;
				activity.notificationManager.notify(MoreActivity.NOTIFICATION_ID, activity.notification);
			}
			break;
		case 2:
			activity.loadingLayout.setVisibility(View.GONE);
			activity.loadData();
			break;
		case 499:
			// A blank href does nothing. An empty totype opens the link through openUrlWithTitle,
			// and any other value opens the browser.
			if (StringUtils.isNotBlank(activity.advertisement.getHref())) {
				if (activity.advertisement.getTotype().equals(""))
				{
					AppUtils.openUrlWithTitle(activity.advertisement.getHref(), "", activity);
				} else {
					AppUtils.openBrowser(activity.advertisement.getHref(), (Context) activity);
				}
			}
			break;
		}
	}
}
