// Stands in for Umeng share's com.umeng.socialize.bean.SHARE_MEDIA (the platforms the app names).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	RENREN, DOUBAN, SINA, QQ, QZONE, TENCENT
}
