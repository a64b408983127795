package com.hr.order.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hr.util.AppConstants;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * On any broadcast it receives, creates a WeChat API object for the context and registers
 * AppConstants.wxAppId with it.
 */
public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
		msgApi.registerApp(AppConstants.wxAppId);
	}
}
