/*
 * Forwards a WeChat pay response to SelectPaymentActivity's static payResultHandler, as a message
 * whose text is a resultStatus string. The activity finishes right after handing its intent to the
 * SDK and has no view of its own.
 */
package com.jalmevex.huaibei.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.hr.order.activity.SelectPaymentActivity;
import com.hr.util.AppConstants;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付结果：微信支付完成后打开本页并带回结果（errCode 0 成功，-2 取消，其他失败），
 * 本页把结果交给等待支付结果的选择支付页，由它打开支付结果页。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IWXAPI api = WXAPIFactory.createWXAPI(this, AppConstants.wxAppId);
		api.handleIntent(getIntent(), this);
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// With no handler set, the result is dropped.
		if (SelectPaymentActivity.payResultHandler != null) {
			// errCode 0 maps to "9000", −2 to "6001" and anything else to "4000"; for example, −1
			// gives "resultStatus={4000}".
			String status = resp.errCode == 0 ? "9000" : resp.errCode == -2 ? "6001" : "4000";
			// The message is sent with what set to 1.
			SelectPaymentActivity.payResultHandler.obtainMessage(1, "resultStatus={" + status + "}").sendToTarget();
		}
	}
}
