/*
 * Drives the city list screen on the main thread, showing parsed cities and adding or removing the
 * list header on request.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 
 * @ClassName: CityListHandler
 * @Description: 处理网络请求返回保存和展示数据的Handler
 * 
 */
class CityListHandler extends Handler {

	final CityListActivity activity;

	CityListHandler(CityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 2 arrives after the response callback has filled the city lists. If no local data
		// existed and caching is on, a background thread then writes the cities to the database.
		case 2:
			activity.loadData(); // 展示数据
			activity.loadingLayout.setVisibility(View.GONE);
			if (!activity.hasLocalData && activity.useLocalCache) { // 数据库中没有本地数据,则保存新数据
				new Thread(new CityListPrefetchRunnable(this)).start();
			}
			break;
		case 500: // 去掉头部视图
			activity.cityListView.removeHeaderView(activity.headerView);
			break;
		// The header is removed before it is added, so it is never attached twice. The list is
		// then shown again.
		case 501: // 重新加上头部视图
			activity.cityListView.removeHeaderView(activity.headerView);
			activity.cityListView.addHeaderView(activity.headerView);
			activity.loadData(); // 重新展示
			break;
		}
	}
}
