/*
 * Applies search results on ShopsSearchActivity's thread. Code 500 follows a finished search and
 * 501 a failed one. Code 503 follows a finished load-more. Code 504 steps page back by one. Both
 * 503 and 504 end with stopRefresh.
 */
package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

class ShopsSearchHandler extends Handler {
    final ShopsSearchActivity activity;

    ShopsSearchHandler(ShopsSearchActivity shopssearchactivity) {
        activity = shopssearchactivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
            case 500:
                activity.progressDialog.dismiss();
                activity.loadData();
                // The empty-result toast appears only when both shopList and groupList are empty.
                // The label then shows the searched text after a fixed prefix.
                if(activity.shopList.size() <= 0 && activity.groupList.size() <= 0) {
                    AppUtils.showToast(activity.context, "\u65E0\u641C\u7D22\u5185\u5BB9");
                    activity.searchTextView.setText((new StringBuilder()).append("\u5F53\u524D\u641C\u7D22\uFF1A").append(activity.searchInput.getText().toString()).toString());
                }
                break;
            case 501:
                activity.progressDialog.dismiss();
                AppUtils.showToast(activity.context, "\u641C\u7D22\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5!");
                break;
            case 503:
                // Only the shop tab's adapter is notified here. For other tabs, nothing is
                // notified before stopRefresh.
                if(activity.currentTabKeyword.equals("1"))
                    activity.shopAdapter.notifyDataSetChanged();
                activity.stopRefresh();
                break;
            case 504:
                // Load-more raises page before requesting, so this decrement makes the next
                // load-more ask for the same page. For example, a failed page 3 steps back to 2,
                // and the next load-more asks for 3 again.
                activity.page--;
                activity.stopRefresh();
                break;
            default:
                break;
        }
    }
}
