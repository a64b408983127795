/*
 * Adds a home-screen shortcut for the loaded shop when none exists yet, creating the
 * ShortcutHelper lazily on the first use.
 */
package com.hr.order.activity;

import android.view.View;
import android.widget.Toast;

import com.hr.util.AppUtils;
import com.hr.util.ShortcutHelper;

class DesktopShortcutClickListener implements View.OnClickListener {
    final ShopsActivity activity;
    DesktopShortcutClickListener(ShopsActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View arg0) {
        // A missing shop and an existing shortcut both take the else branch and show the same
        // check-network toast.
        if (activity.shopEntity != null && !activity.hasShortcut()) {
            if (activity.shortcutHelper == null) activity.shortcutHelper = new ShortcutHelper();
            activity.shortcutHelper.addShortcut(activity, activity.shopEntity);
            Toast.makeText(activity.context, "已添加该店的桌面快捷方式！", Toast.LENGTH_LONG).show();
        } else {
            AppUtils.showToast(activity.context, "请检查您的网络！");
        }
    }
}
