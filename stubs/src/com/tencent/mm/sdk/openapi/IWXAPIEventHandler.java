// Stands in for the WeChat SDK's com.tencent.mm.sdk.openapi.IWXAPIEventHandler: the app's receiver of
// WeChat's requests and answers (its wxapi entry screens).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
