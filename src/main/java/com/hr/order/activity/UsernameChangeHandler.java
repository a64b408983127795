/*
 * Reacts to the username update result: what 5 closes the progress dialog and shows the server
 * message in pendingValue, and what 1000 returns the trimmed new name to the caller and finishes.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

class UsernameChangeHandler extends Handler {
    final ModificationUsernameAcitivity activity;

    UsernameChangeHandler(ModificationUsernameAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 5:
                this.activity.progressDialog.cancel();
                AppUtils.showToast(this.activity, this.activity.pendingValue);
                break;
            case 1000:
                this.activity.progressDialog.cancel();
                AppUtils.showToast(this.activity, "修改用户名成功");
                Intent intent = new Intent();
                intent.putExtra("realname", this.activity.nameEdit.getText().toString().trim());
                // The result is set before finish so the calling activity receives result code 200
                // with the realname extra.
                this.activity.setResult(200, intent);
                this.activity.finish();
        }

    }
}
