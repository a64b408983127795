/*
 * Turns status codes posted to the collection screen's handler into UI work on that handler's
 * thread. Codes 0 and 5 show a toast and end the loading state, and 1 shows a toast only. Code 100
 * binds the album list or refreshes it. Code 1000 only clears any pending messages that carry its
 * own code.
 */
package com.hr.activity.personal.photography;

import android.os.Handler;
import android.os.Message;

import com.hr.adapter.ProjectAlbumAdapter;
import com.hr.util.AppUtils;

class CollectHandler extends Handler {
    final PhotographyCollectActivity activity;
    CollectHandler(PhotographyCollectActivity photographyCollectActivity) {
        activity = photographyCollectActivity;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:{
                // removeMessages drops queued messages with the same code that are still waiting,
                // so a burst of identical failures shows only one toast.
                activity.handler.removeMessages(0);
                AppUtils.showToast(activity.context, "请检查您当前的网络！");
                activity.finishLoading();
                break;
            }
            case 1: {
                activity.handler.removeMessages(1);
                AppUtils.showToast(activity.context, "获取失败！");
                break;
            }
            case 5: {
                activity.handler.removeMessages(5);
                AppUtils.showToast(activity.context, "获取失败！");
                activity.finishLoading();
                break;
            }
            case 100: {
                // The adapter wraps activity.projects directly, so once it exists a change
                // notification is enough to show new items; the first successful result creates it
                // and attaches it.
                if (activity.adapter != null) {
                    activity.adapter.notifyDataSetChanged();
                } else {
                    activity.adapter = new ProjectAlbumAdapter(activity, activity.projects);
                    activity.listView.setAdapter(activity.adapter);
                }
                activity.finishLoading();
                break;
            }
            case 1000:
                activity.handler.removeMessages(1000);
                break;
        }
    }
}
