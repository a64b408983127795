// Stands in for com.d.a.b.c, an obfuscated alias of Universal Image Loader 1.9.5's DisplayImageOptions
// (see DisplayImageOptions in this package); com.d.a.b.c.a and com.d.a.b.c.c are its inherited member types.
package com.d.a.b;

public class c extends c_2 {
	c(com.nostra13.universalimageloader.core.DisplayImageOptions options) {
		super(options);
	}
}
