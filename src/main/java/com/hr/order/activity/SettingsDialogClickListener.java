/*
 * Closes the dialog it was given, opens the system settings screen and finishes LogoActivity.
 * Unlike GotoSettingsClickListener, the dialog is passed in rather than read from the activity.
 */
package com.hr.order.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * 说明:设置网络按钮响应事件
 */
class SettingsDialogClickListener implements View.OnClickListener {
    SettingsDialogClickListener(LogoActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    final LogoActivity activity;
    final AlertDialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        activity.finish();
    }
}
