package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

/**
 * Results of the password change: 5 shows the server or error message, 1000 means success and
 * closes the screen.
 */
class PasswordChangeHandler extends Handler {
    final ModificationPasswordAcitivity activity;

    PasswordChangeHandler(ModificationPasswordAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 5:
                this.activity.progressDialog.cancel();
                // pendingTag is set by the callback before what=5 is sent; on a network failure
                // it may be stale or empty.
                AppUtils.showToast(this.activity, this.activity.pendingTag);
                break;
            case 1000:
                this.activity.progressDialog.cancel();
                AppUtils.showToast(this.activity, "修改密码成功");
                this.activity.finish();
        }

    }
}
