// Stands in for the WeChat SDK's com.tencent.mm.sdk.modelmsg.SendAuth (its sign-in request, and WeChat's
// answer to it: the code the app's server trades for the WeChat user).
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class SendAuth {

	public static class Req extends BaseReq {
		public String scope;
		public String state;
	}

	public static class Resp extends BaseResp {
		public String code;
		public String state;
	}
}
