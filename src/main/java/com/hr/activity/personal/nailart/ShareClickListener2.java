/*
 * Shares NailDetailActivity's artificer through AppUtils.shareContent with type 8, its id as a
 * string, its real name, an empty string and showpic. Nothing happens unless a nonempty weixinid
 * pref is stored and artificer is loaded.
 */
package com.hr.activity.personal.nailart;

import android.view.View;

import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

/**
 * 
 * 分享 listener
 *
 */
class ShareClickListener2 implements View.OnClickListener {

    final NailDetailActivity activity;

    ShareClickListener2(NailDetailActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
	if (!PrefsUtil.getString("weixinid", "").equals("") && activity.artificer != null) {
	    AppUtils.shareContent(8, "" + activity.artificer.getId(), activity, activity.artificer.getRealname(), "",
		    activity.artificer.getShowpic());
	}
    }
}
