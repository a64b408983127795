// Stands in for Umeng push's com.umeng.message.PushAgent: there is no push service, so enable() registers
// with an empty registration id (the callback gets "" on the main thread) and no message ever arrives.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushAgent {
	private static final PushAgent instance = new PushAgent();

	private PushAgent() {
	}

	public static PushAgent getInstance(Context context) {
		return instance;
	}

	public void onAppStart() {
	}

	public void setPushIntentServiceClass(Class<?> serviceClass) {
	}

	public void enable(final IUmengRegisterCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onRegistered(getRegistrationId());
			}
		});
	}

	public String getRegistrationId() {
		return "";
	}
}
