/*
 * Applies loaded data to NailArtActivity once NailArtResponseCallback posts what code 100. It
 * shows or hides the service-phone button, builds the banner or hides the root layout, and hides
 * the loading view.
 */
package com.hr.activity.personal.nailart;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.util.AppUtils;

class NailArtHandler extends Handler {

    final NailArtActivity activity;

    NailArtHandler(NailArtActivity activity) {
	this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
	super.handleMessage(msg);
	switch (msg.what) {
	case 100:
	    activity.telephone = activity.categoryData.data.getPersonalTailorServicePhone();
	    // The phone button changes only in app mode 1 with a non-null number; otherwise it keeps
	    // its current visibility.
	    if (null != activity.telephone && AppUtils.getAppMode() == 1) {
		if (activity.telephone.length() > 0) {
		    activity.quickMarkButton.setVisibility(View.VISIBLE);
		} else {
		    activity.quickMarkButton.setVisibility(View.GONE);
		}
	    }
	    if (activity.projectList.size() > 0) {
		activity.setupBanner(activity.projectList);
	    } else {
		activity.rootLayout.setVisibility(View.GONE);
	    }
	    activity.loadingLayout.setVisibility(View.GONE);
	    break;

	default:
	    break;
	}
    }
}
