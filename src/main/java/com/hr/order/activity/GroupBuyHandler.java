/*
 * Runs GroupBuyActivity's loading sequence on the main thread, keyed on what. Response handlers
 * send 1000 after categories load, 3000 after areas load, and 2 or 3 after a list page loads. Code
 * 3000 starts the list request, and 2 or 3 end the list's loading state.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

import java.util.Date;

class GroupBuyHandler extends Handler {
	final GroupBuyActivity activity;
	GroupBuyHandler(GroupBuyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
		case 0:
			AppUtils.showToast(activity.context, "请检查您的网络!");
			break;
		case 1:
			AppUtils.showToast(activity.context, "获取失败!");
			break;
		case 2:
			if (activity.groupBuyAdapter != null) {
				activity.groupBuyAdapter.notifyDataSetChanged();
			}
			if (activity.banner != null) {
				// The banner is shown only when it has a non-empty picture and bannertime is unset
				// or older than cacheDuration, the same rule the close button checks.
				if (activity.bitmapUtils != null
						&& activity.banner.getAndroidpic() != null
						&& !"".equals(activity.banner.getAndroidpic())
						&& (((new Date()).getTime() - PrefsUtil.getLong("bannertime", 0l) > activity.cacheDuration)
							|| PrefsUtil.getLong("bannertime", 0l) == 0l)) {
					Log.v("GroupBuyActivity", "有没有 header --》" + activity.groupListView.getHeaderViewsCount());
					// A header is added only while at most one is present, so reloading page one
					// does not add the banner twice.
					if (activity.groupListView.getHeaderViewsCount() <= 1
							&& activity.bannerView != null) {
						activity.groupListView.addHeaderView(activity.bannerView);
					}
					activity.bitmapUtils.display(activity.bannerImage, activity.banner.getAndroidpic());
					activity.bannerCloseButton.setVisibility(View.VISIBLE);
					Log.v("GroupBuyActivity", activity.banner.getAndroidpic());
				} else if((PrefsUtil.getLong("bannertime", 0l) != 0l || (new Date()).getTime()
							- PrefsUtil.getLong("bannertime", 0l) < activity.cacheDuration ||
							activity.banner.getAndroidpic() == null )
							&& activity.groupListView.getHeaderViewsCount() > 0) {
					// Otherwise an existing banner header is taken off, so a closed banner stays
					// hidden until cacheDuration has passed.
					activity.groupListView.removeHeaderView(activity.bannerView);
				}
			}else{
				Log.v("GroupBuyActivity", "没有banner图");
			}
			activity.initOrderList();
			activity.onLoadComplete();
			break;
		case 3:
			if (activity.groupBuyAdapter != null) {
				activity.groupBuyAdapter.notifyDataSetChanged();
			}
			activity.onLoadComplete();
			break;
		case 4:
			AppUtils.showToast(activity.context, "获取失败!");
			break;
		case 1000:
			activity.requestRegionData();
			activity.initSortData();
			break;
		case 2000:
			AppUtils.showToast(activity.context, "请检查您的网络!");
			break;
		case 3000:
			// The bounds check keeps a stale areaPosition from indexing past a shorter list, and
			// the request is sent either way.
			if(activity.areaList.size() > 0 && activity.areaPosition < activity.areaList.size()){
				activity.secondAreaList = activity.areaList.get(activity.areaPosition).getTwoAreas();
				activity.cityText.setText(activity.areaList.get(activity.areaPosition).getCname());
			}
			activity.requestGroupBuyList();
			break;
		case 4000:
			AppUtils.showToast(activity.context, "请检查您的网络!");
			break;
		}
	}
}
