/*
 * Shares the shown artificer through AppUtils.shareContent with type 9 and the artificer's id,
 * name and picture. The share only runs when a weixinid preference is set and the artificer is
 * present.
 */
package com.hr.activity.personal.photography;

import android.view.View;

import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

class ShareClickListener implements View.OnClickListener{

	final PhotographyerDetailActivity activity;
	
	
	ShareClickListener(PhotographyerDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (!PrefsUtil.getString("weixinid", "").equals("") && activity.artificer != null) {
			AppUtils.shareContent(9, activity.artificer.getId()+"", activity, activity.artificer.getRealname(),
					"", activity.artificer.getShowpic());
		}
	}

}
