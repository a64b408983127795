package com.hr.activity.personal.washcar;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.util.AppUtils;

/**
 * Dispatches CarWashActivity results on what codes set by the info and weather callbacks.
 */
class CarWashHandler extends Handler {

    final CarWashActivity activity;

    CarWashHandler(CarWashActivity activity) {
	this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
	super.handleMessage(msg);
	switch (msg.what) {
	// 100 is a successful index load: show or hide the banner, then fetch weather.
	case 100:
	    activity.messageHandler
		    .removeMessages(100);
	    // A null list leaves the banner visibility unchanged; only an empty list hides it.
	    if (activity.indexData != null && activity.indexData.data != null
		    && activity.indexData.data.getActivityList() != null) {
		if (activity.indexData.data.getActivityList().size() > 0) {
		    activity.bannerLayout.setVisibility(View.VISIBLE);
		    activity.addActivityImages();
		    activity.pageControl.setCount(activity.indexData.data
			    .getActivityList().size());
		    activity.pageControl.setCurrentPage(0);
		} else {
		    activity.bannerLayout.setVisibility(View.GONE);
		}
	    }
	    activity.requestWeather();
	    break;
	// 102 and 103 both end the loading state; 103 also hides the weather block.
	case 102:
	    activity.updateWeatherView();
	    activity.loadingLayout.setVisibility(View.GONE);
	    break;
	case 103:
	    activity.weatherLayout.setVisibility(View.GONE);
	    activity.loadingLayout.setVisibility(View.GONE);
	    break;
	case 404:
	    activity.messageHandler
		    .removeMessages(404);
	    // The weather does not need the index; its answer ends the loading state.
	    activity.requestWeather();
	    break;
	case 0:
	case 5:
	    // 0 is treated as a network failure, and so is 5, a failed index request; the weather's
	    // answer ends the loading state.
	    AppUtils.showToast(activity.activityContext, "强检查您的网络！");
	    activity.requestWeather();
	    break;
	default:
	    break;
	}
    }

}
