/*
 * Makes the back key on LogoActivity's network dialog close both the dialog and the activity.
 */
package com.hr.order.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
    BackKeyListener(LogoActivity activity) {
        this.activity = activity;
    }

    private final LogoActivity activity;

    @Override
    public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the first event of a press, so holding the key does
        // not call finish again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            activity.networkDialog.dismiss();
            activity.finish(); // 返回键关闭对话框并退出
        }
        // Returning false leaves the event to the dialog's default handling.
        return false; // 默认返回 false
    }
}
