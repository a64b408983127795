/*
 * Applies favourite add and remove results on ShopIntroActivity. On 123 it shows a toast, sets
 * favorited and the shop's isfav to true/1 and swaps the button to the xing drawable; 125 does the
 * same with false/0 and top_xing. Codes 124 and 126 only show a failure toast.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;
import com.jalmevex.huaibei.R;

class ShopIntroFavoriteHandler extends Handler {
    final ShopIntroActivity activity;

    ShopIntroFavoriteHandler(ShopIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
		switch (msg.what) {
		case 123:
			AppUtils.showToast(activity, "收藏成功");
			activity.favorited = true;
			activity.shop.setIsfav(1);
			activity.favoriteButton.setBackgroundResource(R.drawable.xing);
			break;
		case 124:
			AppUtils.showToast(activity, "收藏失败");
			break;
		case 125:
			AppUtils.showToast(activity, "取消收藏");
			activity.favorited = false;
			activity.shop.setIsfav(0);
			activity.favoriteButton.setBackgroundResource(R.drawable.top_xing);
			break;
		case 126:
			AppUtils.showToast(activity, "取消收藏失败");
			break;
		// Other codes are ignored.
		default:
			break;
		}
	}
}
