/*
 * Runnable posted by PushRegisterCallback that calls registerPush on the owning callback's
 * activity.
 */
package com.hr.order.activity;

class PushRegisterRunnable implements Runnable {
	final PushRegisterCallback owner;
	PushRegisterRunnable(PushRegisterCallback owner){ this.owner = owner; }
	
	@Override
	public void run() {
		owner.activity.registerPush();
	}
}
