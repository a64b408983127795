/*
 * Receives WeChat's authorization response through the SDK's IWXAPIEventHandler. A successful
 * SendAuth response sends its code and the device's client id to the server's login path. The
 * activity stays open until the answer arrives, then either stores the session fields in PrefsUtil
 * (on code "0") or shows the server's message, and finishes. Any other response finishes it at
 * once.
 */
package com.jalmevex.huaibei.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.loopj.android.http.RequestParams;
import com.hr.net.ApiConstants;
import com.hr.net.RestClient;
import com.hr.util.AppConstants;
import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * 微信登录结果：用户在微信里授权后微信打开本页并带回授权码（errCode 0 成功，-2 取消，-4 拒绝），
 * 本页把授权码交给服务器 wxAuthLoginReg 换回本应用的用户，像手机号登录一样保存登录信息后关闭；
 * 取消或拒绝时什么也不保存。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IWXAPI api = WXAPIFactory.createWXAPI(this, AppConstants.wxAppId);
		// handleIntent reads the SDK data from the launching intent and calls back onReq or onResp
		// on this handler.
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only a zero errCode on an authorization response leads to login; any other errCode or
		// response type closes the page.
		if (resp.errCode == 0 && resp instanceof SendAuth.Resp) {
			login(((SendAuth.Resp) resp).code);
		} else {
			finish();
		}
	}

	/** 微信授权登录（没有账号时注册） */
	private void login(String code) {
		// Fills AppUtils.userId before it is sent as clientid.
		AppUtils.initDeviceInfo();
		RequestParams params = new RequestParams();
		params.put("code", code);
		params.put("clientid", AppUtils.userId);
		RestClient.post(ApiConstants.wxAuthLoginRegPath, params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(JSONObject json) {
				// Compared as strings; a missing code gives "" and goes to the message branch.
				if (json.optString("code").equals("0")) {
					PrefsUtil.put("token", json.optString("token"));
					PrefsUtil.put("userid", json.optString("userid"));
					// An empty mobile leaves any previously stored numbers in place.
					if (!json.optString("mobile").equals("")) {
						PrefsUtil.put("usertel", json.optString("mobile"));
						PrefsUtil.put("mobile", json.optString("mobile"));
					}
					// The display name is built from the userid just stored, with "0" if there is
					// none.
					PrefsUtil.put("username", "悦邻用户" + PrefsUtil.getString("userid", "0"));
					PrefsUtil.put(PrefsUtil.loginType, 1);
					AppUtils.showToast(WXEntryActivity.this, "登录成功");
				} else {
					AppUtils.showToast(WXEntryActivity.this, json.optString("message"));
				}
				finish();
			}

			@Override
			public void onFailure(Throwable error, String content) {
				AppUtils.showToast(WXEntryActivity.this, "登录失败");
				finish();
			}

			@Override
			public void onFailure(Throwable error, JSONObject json) {
				// Sends failures that come with a JSON body down the same toast-and-finish path.
				onFailure(error, String.valueOf(json));
			}
		});
	}
}
