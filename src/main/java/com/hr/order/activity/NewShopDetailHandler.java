/*
 * Updates NewShopDetailAcitivity on the main thread from the result codes of the favorite and
 * detail requests. Codes 1 and 499 switch the favorite icon, the label and the favorited flag to
 * the saved or unsaved state. Codes 999 and 500 only toast their failure. Code 1000 calls loadData
 * and hides the loading layout, while code 5 shows a toast and keeps the layout visible.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.util.AppUtils;
import com.jalmevex.huaibei.R;

class NewShopDetailHandler extends Handler {

    final NewShopDetailAcitivity activity;

    NewShopDetailHandler(NewShopDetailAcitivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                AppUtils.showToast(this.activity, "\u6536\u85cf\u6210\u529f");
                this.activity.favImage.setImageResource(R.drawable.yishoucang);
                this.activity.favText.setText("\u5df2\u6536\u85cf");
                // The flag, icon and text are written together here and in case 499, so a change
                // to one branch needs the matching change in the other.
                this.activity.favorited = true;
                break;
            case 999:
                AppUtils.showToast(this.activity, "\u6536\u85cf\u5931\u8d25");
                break;
            case 1000:
                this.activity.loadData();
                // 加载完成
                this.activity.loadingLayout.setVisibility(View.GONE);
                break;
            case 5:
                AppUtils.showToast(this.activity, "\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u52a0\u8f7d");
                this.activity.loadingLayout.setVisibility(View.VISIBLE);
                break;
            case 499:
                AppUtils.showToast(this.activity, "\u53d6\u6d88\u6536\u85cf\u6210\u529f");
                this.activity.favImage.setImageResource(R.drawable.shoucang);
                this.activity.favText.setText("\u672a\u6536\u85cf");
                this.activity.favorited = false;
                break;
            case 500:
                AppUtils.showToast(this.activity, "\u53d6\u6d88\u5931\u8d25");
                break;
        }
    }
}
