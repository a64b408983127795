/*
 * Turns result codes from LianjieGroupListActivity's loading into screen updates. What 0, 1 and 4
 * show toasts and 3 refreshes the adapter. What 2 refreshes the adapter, decides whether the
 * banner header is shown and then calls updateViews. Whatever the code, the loading layout is
 * hidden and refreshing stops at the end.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

import java.util.Date;

/**
 * @see Handler#dispatchMessage(Message)
 */
class LianjieGroupListHandler extends Handler {
	final LianjieGroupListActivity lianjieGroupListActivity;
	/**
	 * Private and assigned nowhere in this class, so it keeps the default 0; the age tests below
	 * then count any stored bannertime earlier than now as expired.
	 */
	private long bannerCacheMillis;

	LianjieGroupListHandler(LianjieGroupListActivity act) {
		this.lianjieGroupListActivity = act;
	}

	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
		case 0:
			AppUtils.showToast(lianjieGroupListActivity,
					"请检查您的网络!");
			break;
		case 1:
			AppUtils.showToast(lianjieGroupListActivity, "获取失败!");
			break;
		case 2:
			if (lianjieGroupListActivity.listAdapter != null) {
				lianjieGroupListActivity.listAdapter.notifyDataSetChanged();
			}

			if (lianjieGroupListActivity.banner != null) {
				// Example: with bitmapUtils set, a non-empty picture URL and bannertime 0, the
				// banner is shown; with the cache age at 0, any earlier stored time shows it too.
				if (lianjieGroupListActivity.bitmapUtils != null
						&& lianjieGroupListActivity.banner.getAndroidpic() != null 
						&& !"".equals(lianjieGroupListActivity.banner
								.getAndroidpic())
						&& ((new Date().getTime()) - PrefsUtil.getLong("bannertime", 0L) > bannerCacheMillis || PrefsUtil
								.getLong("bannertime", 0L) == 0)) {
					Log.v("LianjieGroupListActivity", "有没有 header --》"
							+ lianjieGroupListActivity.listView
									.getHeaderViewsCount());
					// The banner view is added only while the list holds at most one header; a
					// null bannerView still lets the image load below.
					if (lianjieGroupListActivity.listView.getHeaderViewsCount() <= 1) {
						if (lianjieGroupListActivity.bannerView != null) {
							lianjieGroupListActivity.listView
									.addHeaderView(lianjieGroupListActivity.bannerView);
						}
					}
					lianjieGroupListActivity.bitmapUtils.display(
							lianjieGroupListActivity.bannerImage,
							lianjieGroupListActivity.banner
									.getAndroidpic());
					Log.v("LianjieGroupListActivity",
							lianjieGroupListActivity.banner.getAndroidpic());
				} else if ((PrefsUtil
								.getLong("bannertime", 0L) != 0
								|| (new Date().getTime())
										- PrefsUtil.getLong("bannertime", 0L) < bannerCacheMillis
								|| lianjieGroupListActivity.banner
										.getAndroidpic() == null)
						&& lianjieGroupListActivity.listView
								.getHeaderViewsCount() > 0) {
					// Reached when the show test fails: the header is removed if the list has any
					// header and bannertime is non-zero, the age is under the cache limit, or the
					// URL is null; e.g. a null bitmapUtils with a stored bannertime removes it.
					lianjieGroupListActivity.listView
							.removeHeaderView(lianjieGroupListActivity.bannerView);
				}
			} else {
				Log.v("LianjieGroupListActivity", "没有banner图");
			}
			lianjieGroupListActivity.updateViews();
			lianjieGroupListActivity.stopRefreshing();
			break;
		case 3:
			if (lianjieGroupListActivity.listAdapter != null) {
				lianjieGroupListActivity.listAdapter.notifyDataSetChanged();
			}
			break;
		case 4:
			AppUtils.showToast(lianjieGroupListActivity, "获取失败!");
			break;
		default:
			break;
		}
		// Runs after every case, including unknown codes, so any message ends the loading state.
		lianjieGroupListActivity.loadingLayout
				.setVisibility(View.GONE);
		lianjieGroupListActivity.stopRefreshing();
	}
}
