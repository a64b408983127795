// Stands in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory. There is no WeChat here: the API
// it makes records the app id registered and the last request sent, answers true, and no pay or sign-in
// result ever comes back. Tests read what was sent from registeredAppId and lastRequest.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {
	public static volatile String registeredAppId;
	public static volatile BaseReq lastRequest;

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, false);
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String appId) {
				registeredAppId = appId;
				return true;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				lastRequest = req;
				return true;
			}
		};
	}
}
