// Stands in for Umeng share's com.umeng.socialize.weixin.controller.UMWXHandler: sharing does nothing here.
package com.umeng.socialize.weixin.controller;

import android.content.Context;

public class UMWXHandler {

	public UMWXHandler(Context context, String appId) {
	}

	public void addToSocialSDK() {
	}

	public void setToCircle(boolean toCircle) {
	}
}
