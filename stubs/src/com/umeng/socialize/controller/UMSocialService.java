// Stands in for Umeng share's com.umeng.socialize.controller.UMSocialService: sharing does nothing here
// (the share panel never opens).
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.BaseShareContent;

public class UMSocialService {
	private final SocializeConfig config = new SocializeConfig();

	UMSocialService() {
	}

	public SocializeConfig getConfig() {
		return config;
	}

	public void setShareMedia(BaseShareContent shareContent) {
	}

	public void openShare(Activity activity, boolean forceSso) {
	}
}
