/*
 * Posted by TabHostUmengRegisterCallback to run the activity's registerPush on that handler's
 * thread.
 */
package com.hr.order.activity;

class TabHostRefreshRunnable
    implements Runnable
{
    final TabHostUmengRegisterCallback callback;

    TabHostRefreshRunnable(TabHostUmengRegisterCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        this.callback.activity.registerPush();
    }
}
