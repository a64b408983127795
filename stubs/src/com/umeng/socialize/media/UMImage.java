// Stands in for Umeng share's com.umeng.socialize.media.UMImage: the address of a shared image.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
	final String url;

	public UMImage(Context context, String url) {
		this.url = url;
	}
}
