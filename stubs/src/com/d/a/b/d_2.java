// Stands in for com.d.a.b.d_2, an obfuscated alias of Universal Image Loader 1.9.5's ImageLoader (see d).
package com.d.a.b;

public class d_2 extends d {

	public static d_2 a() {
		return ImageLoader.INSTANCE;
	}
}
