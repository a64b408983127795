/*
 * Reacts to a payment result delivered as a Message whose obj is the raw result string. For what 1
 * or 2 it shows the parsed result text as a toast. It then opens PaySusActivity with the order id
 * and a type flag. Every other what value is ignored.
 */
package com.hr.order.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.hr.util.pay.PayResult;

class PayResultHandler extends Handler {
    private final SelectPaymentActivity activity;

    PayResultHandler(SelectPaymentActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        // Parsed before the switch, so msg.obj is cast to String for every message, including the
        // ones that are then ignored.
        PayResult payResult = new PayResult((String) msg.obj);
        switch (msg.what) {
        case 1:
        case 2: {
            Toast.makeText(activity, payResult.getResultText(), Toast.LENGTH_SHORT)
                    .show();
            Intent intent = new Intent();
            intent.putExtra("orderid", activity.orderId);
            // Success is recognised only by an exact match on the result text. Any other text
            // gives type 2 and no ordertype extra.
            if (payResult.getResultText().equals("支付成功")) {
                intent.putExtra("type", 1);
                intent.putExtra("ordertype", activity.orderType);
            } else {
                intent.putExtra("type", 2);

            }
            intent.setClass(activity, PaySusActivity.class);
            activity.startActivity(intent);
            break;
        }
        default:
            break;
        }
    }
}
