/*
 * Runs the More screen's handler messages: what 122, posted by VersionInfoCallback after reading
 * version info, triggers checkUpdate, and what 800, posted by ApkDownloadCallback2 with an Integer
 * percent, refreshes the download notification.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.jalmevex.huaibei.R;

class DownloadProgressHandler extends Handler {
    final MoreActivity activity;

    DownloadProgressHandler(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 122:
                this.activity.checkUpdate();
                break;
            case 800:
                int percent = (Integer) message.obj;
                // At 100 percent the title becomes the app name followed by the completion string;
                // the bar and percent text still update below.
                if (percent == 100) {
                    this.activity.remoteViews.setTextViewText(R.id.notificationTitle, this.activity.context.getResources().getString(R.string.app_name) + this.activity.context.getResources().getString(R.string.is_downing_complet));
                }
                this.activity.remoteViews.setTextViewText(R.id.notificationPercent, percent + "%");
                this.activity.remoteViews.setProgressBar(R.id.notificationProgress, 100, percent, false);
                this.activity.notification.contentView = this.activity.remoteViews;
                // Reusing NOTIFICATION_ID replaces the existing notification instead of adding a
                // new one.
                this.activity.notificationManager.notify(MoreActivity.NOTIFICATION_ID, this.activity.notification);
        }

    }
}
