/*
 * When push registration completes, posts a TabHostRefreshRunnable to the activity's handler so
 * registerPush runs on that handler's thread; the registration id is not used.
 */
package com.hr.order.activity;

import com.umeng.message.IUmengRegisterCallback;

class TabHostUmengRegisterCallback
    implements IUmengRegisterCallback
{
    final TabHostActivity activity;

    TabHostUmengRegisterCallback(TabHostActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRegistered(String registrationId)
    {
        this.activity.handler.post(new TabHostRefreshRunnable(this));
    }
}
