// Stands in for com.d.a.b.ImageLoader, an obfuscated alias of Universal Image Loader 1.9.5's ImageLoader (see d).
package com.d.a.b;

public class ImageLoader extends d_2 {
	static final ImageLoader INSTANCE = new ImageLoader();

	public static ImageLoader a() {
		return INSTANCE;
	}
}
