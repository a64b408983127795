/*
 * Receives the Umeng push registration callback and posts a PushRegisterRunnable to
 * activity.handler, so registerPush runs through that handler's queue.
 */
package com.hr.order.activity;

import com.umeng.message.IUmengRegisterCallback;

class PushRegisterCallback implements IUmengRegisterCallback {
	final ShopsActivity activity;
	PushRegisterCallback(ShopsActivity activity){ this.activity = activity; }
	
    @Override
    public void onRegistered(String arg0) {
    	activity.handler.post(new PushRegisterRunnable(this));
    }
}
