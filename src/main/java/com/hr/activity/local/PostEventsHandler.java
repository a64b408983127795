/*
 * Applies background results to PostEventsActivity on the thread the handler belongs to. A
 * successful submit closes the screen, what 0 shows a fixed toast, and 1000 fills the tag group
 * from eventList and selects a category; any other what returns with no action.
 */
package com.hr.activity.local;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.hr.util.AppUtils;

import java.util.ArrayList;

class PostEventsHandler extends Handler {
    final PostEventsActivity activity;

    PostEventsHandler(PostEventsActivity posteventsactivity) {
        activity = posteventsactivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        default:
            return;

        // SUCCESS_WHAT means the post succeeded. With no messageEntity it was a new post, so the
        // list is told by broadcast; otherwise it was an edit and the result is 20.
        case PostEventsActivity.SUCCESS_WHAT: 
            activity.progressDialog.dismiss();
            if (activity.messageEntity == null) {
                AppUtils.showToast(activity, "\u53D1\u5E03\u6210\u529F");
                activity.sendBroadcast(new Intent("com.LocalActivitiesListFragment"));
                activity.finish();
                return;
            } else {
                AppUtils.showToast(activity, "\u4FEE\u6539\u6210\u529F");
                activity.setResult(20);
                activity.finish();
                return;
            }

        case 0:
            AppUtils.showToast(activity, "\u65E0\u7F51\u7edc\uFF0C\u8BF7\u8FDE\u63A5\u7F51\u7edc\u540E\u518D\u5C1D\u8BD5");
            return;

        case 1000: 
            break;
        }
        // Names follow eventList order so group index i maps to eventList.get(i); when editing, i
        // is the index whose id equals messageEntity's catid, otherwise 0, so ids [3, 7, 9] with
        // catid 7 give i = 1 and categoryId "7".
        ArrayList<String> arraylist = new ArrayList<>();
        int i = 0;
        for (int j = 0; j < activity.eventList.size(); j++) {
            arraylist.add(activity.eventList.get(j).getCatname());
            if (activity.messageEntity != null && activity.eventList.get(j).getId() == activity.messageEntity.getCatid()) {
                i = j;
            }
        }

        activity.contentRadioGroup.setItems(arraylist);
        // An empty eventList leaves nothing selected and categoryId unchanged; the loading layout
        // is hidden (GONE) either way.
        if (activity.eventList.size() != 0) {
            activity.contentRadioGroup.selectItem(i);
            PostEventsActivity posteventsactivity = activity;
            posteventsactivity.categoryId = (new StringBuilder()).append("").append(activity.eventList.get(i).getId()).toString();
        }
        activity.loadingLayout.setVisibility(8);
    }
}
