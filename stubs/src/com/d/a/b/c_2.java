// Stands in for com.d.a.b.c_2, an obfuscated alias of Universal Image Loader 1.9.5's DisplayImageOptions
// (see DisplayImageOptions in this package).
package com.d.a.b;

public class c_2 extends DisplayImageOptions {
	c_2(com.nostra13.universalimageloader.core.DisplayImageOptions options) {
		super(options);
	}
}
