/*
 * Turns the codes from the code-request and bind callbacks into changes on the phone-reset screen.
 * Code 100 fills the code input with expectedCode and stores a formatted timestamp. Codes 101 and
 * 5 close the progress dialog, and 5 also shows a toast. Code 1000 saves the new mobile number,
 * sets result 200 and finishes the screen.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

class ResetPhoneHandler extends Handler {

    private final ResetPhoneActivity activity;

    ResetPhoneHandler(ResetPhoneActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100: // 获取验证码成功
                activity.progressDialog.dismiss();
                activity.codeInput.setText(activity.expectedCode);
                // The current time, formatted with this pattern, is what gets stored in
                // savedPhone.
                SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss     ");
                Date date = new Date(System.currentTimeMillis());
                activity.savedPhone = df.format(date);
                break;
            case 101: // 获取验证码失败
                activity.progressDialog.dismiss();
                break;
            case 5: // 绑定失败
                activity.progressDialog.dismiss();
                AppUtils.showToast(activity, "绑定失败");
                break;
            case 1000: // 绑定成功
                // Written before setResult and finish, so the mobile preference already holds
                // newPhone when the caller receives result 200.
                PrefsUtil.put("mobile", activity.newPhone);
                activity.setResult(200);
                activity.finish();
                activity.progressDialog.dismiss();
                break;
            default:
        }
    }
}
