/*
 * Shares the work shown in WorksDetailActivity through AppUtils.shareContent. It passes type 4,
 * the work id as a string, the artificer's real name, the title and the show picture. Nothing
 * happens when the stored "weixinid" preference is empty or when projectResult.data is null.
 */
package com.hr.activity.personal.nailart;

import android.view.View;

import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

class ShareClickListener implements View.OnClickListener {
    final WorksDetailActivity activity;

    ShareClickListener(final WorksDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (!PrefsUtil.getString("weixinid", "").equals("")) {
            if (activity.projectResult.data != null) {
                AppUtils.shareContent(
                        4,
                        "" + activity.projectResult.data.getId(),
                        activity,
                        activity.projectResult.data.getArtificer()
                                .getRealname(),
                        activity.projectResult.data
                                .getTitle(),
                        activity.projectResult.data
                                .getShowpic());
            }
        }
    }
}
