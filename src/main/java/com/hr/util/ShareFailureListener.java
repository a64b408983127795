/*
 * Umeng share-post listener that shows the "分享失败" toast through the application instance, both
 * when posting starts and when it completes, whatever the result code.
 */
package com.hr.util;

import com.hr.DHotelApplication;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

final class ShareFailureListener implements SocializeListeners.SnsPostListener {
	
	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {

		AppUtils.showToast(DHotelApplication.getInstance(), "分享失败");
	}

	@Override
	public void onStart() {
		
		AppUtils.showToast(DHotelApplication.getInstance(), "分享失败");
	}
}
