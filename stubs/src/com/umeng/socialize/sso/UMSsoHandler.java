// Stands in for Umeng share's com.umeng.socialize.sso.UMSsoHandler (sign-in through a platform: none here).
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
