/*
 * Shares the loaded project through AppUtils.shareContent with type 6, passing its id as a string,
 * the artificer's real name, its title and its picture. Nothing happens until a non-empty
 * "weixinid" preference is stored.
 */
package com.hr.activity.personal.photography;

import android.view.View;

import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

class ShareClickListener2 implements View.OnClickListener{
    final PhotographyDetailActivity activity;
    ShareClickListener2(PhotographyDetailActivity photographyDetailActivity) {
        activity = photographyDetailActivity;
    }
    @Override
    public void onClick(View v) {
        // An unset preference defaults to the empty string, so a missing value and an empty one
        // are treated alike.
        if(PrefsUtil.getString("weixinid", "").equals(""))
            return;
        // Sharing is skipped until project data has been parsed.
        if (activity.projectResult.data != null)
            AppUtils.shareContent(6, (new StringBuilder()).append(activity.projectResult.data.getId()).toString(), activity, activity.projectResult.data.getArtificer().getRealname(), activity.projectResult.data.getTitle(), activity.projectResult.data.getShowpic());
    }

}
