// Stands in for Umeng share's com.umeng.socialize.bean.SocializeConfig: sharing does nothing here, so there
// are no platforms to remove and no sign-in handlers.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {

	public void removePlatform(SHARE_MEDIA... platforms) {
	}

	public UMSsoHandler getSsoHandler(int requestCode) {
		return null;
	}
}
