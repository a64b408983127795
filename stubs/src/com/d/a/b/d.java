// Stands in for com.d.a.b.d, an obfuscated alias of Universal Image Loader 1.9.5's ImageLoader. Its
// subclasses d_2 and com.d.a.b.ImageLoader are the other aliases; all three answer one instance, which
// hands on to the real ImageLoader.getInstance(), so that the app's nostra13 callers share its setup.
package com.d.a.b;

import android.widget.ImageView;

public class d extends com.nostra13.universalimageloader.core.ImageLoader {

	public static d a() {
		return ImageLoader.INSTANCE;
	}

	public void a(e_2 configuration) {
		getInstance().init(configuration.configuration);
	}

	public void a(String uri, ImageView imageView, DisplayImageOptions options) {
		getInstance().displayImage(uri, imageView, options.options);
	}
}
