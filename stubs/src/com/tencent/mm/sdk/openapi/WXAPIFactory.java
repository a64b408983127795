// Stands in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory. There is no WeChat here: the API
// it records the last request sent, answers true, and no pay or sign-in result ever comes back. Tests read
// what was sent from lastRequest. handleIntent reads
// an answer from the intent WeChat would start the app's wxapi screen with (extra _wxapi_baseresp_errcode;
// a sign-in answer, _wxapi_command_type 1, also carries its code in _wxapi_sendauth_resp_token and its state
// in _wxapi_sendauth_resp_state); only a test starts such a screen.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {
	public static volatile BaseReq lastRequest;

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, false);
	}

	/**
	 * checkSignature is ignored; the SDK uses it to check the installed WeChat's signature.
	 */
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String appId) {
				return true;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				lastRequest = req;
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				// Requests from WeChat are not read, so handler.onReq is never called, unlike the
				// SDK.
				if (!intent.hasExtra("_wxapi_baseresp_errcode")) {
					return false;
				}
				BaseResp resp = new BaseResp();
				if (intent.getIntExtra("_wxapi_command_type", 0) == 1) {
					SendAuth.Resp auth = new SendAuth.Resp();
					auth.code = intent.getStringExtra("_wxapi_sendauth_resp_token");
					auth.state = intent.getStringExtra("_wxapi_sendauth_resp_state");
					resp = auth;
				}
				resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", 0);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
