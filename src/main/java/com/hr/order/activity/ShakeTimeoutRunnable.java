/*
 * Posted one second after a shake; it requests the prize from the server and stops the vibration.
 */
package com.hr.order.activity;

class ShakeTimeoutRunnable implements Runnable {
	final ShakeCompleteListener listener;

	ShakeTimeoutRunnable(ShakeCompleteListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.requestShake();
		listener.activity.vibrator.cancel();
	}
}
