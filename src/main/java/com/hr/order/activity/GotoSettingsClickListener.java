/*
 * Closes the network dialog, opens the system settings screen and finishes LogoActivity, so the
 * user leaves the startup flow.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class GotoSettingsClickListener implements View.OnClickListener {
    GotoSettingsClickListener(LogoActivity activity) {
        this.activity = activity;
    }

    private final LogoActivity activity;

    @Override
    public void onClick(View v) {
        // 启动手机网络设置界面
        activity.networkDialog.dismiss();
        // 设置标签，标识当前用户手动触发了设置按钮
        activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        clicked = true;
        activity.finish();
    }

    private boolean clicked;
}
