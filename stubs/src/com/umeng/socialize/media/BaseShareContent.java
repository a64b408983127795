// Stands in for Umeng share's com.umeng.socialize.media.BaseShareContent, the base of the WeChat share contents.
package com.umeng.socialize.media;

public abstract class BaseShareContent {
	String shareContent;
	String title;
	String targetUrl;
	UMImage shareImage;

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public void setShareMedia(UMImage shareImage) {
		this.shareImage = shareImage;
	}
}
