// Stands in for com.d.a.b.DisplayImageOptions, an obfuscated alias of Universal Image Loader 1.9.5's
// DisplayImageOptions (a final class, so this wraps it). Its subclasses c_2 and c are the other aliases;
// the member types a (the Builder's short name) and c (RoundedBitmapDisplayer) reach com.d.a.b.c.a and
// com.d.a.b.c.c by inheritance, as com.d.a.b.c is a class and cannot also be a package.
package com.d.a.b;

import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class DisplayImageOptions {
	final com.nostra13.universalimageloader.core.DisplayImageOptions options;

	DisplayImageOptions(com.nostra13.universalimageloader.core.DisplayImageOptions options) {
		this.options = options;
	}

	public static class Builder extends com.nostra13.universalimageloader.core.DisplayImageOptions.Builder {

		public Builder a(int imageRes) {
			showImageOnLoading(imageRes);
			return this;
		}

		public Builder c(int imageRes) {
			showImageForEmptyUri(imageRes);
			return this;
		}

		public Builder d(int imageRes) {
			showImageOnFail(imageRes);
			return this;
		}

		public Builder b(boolean cacheInMemory) {
			cacheInMemory(cacheInMemory);
			return this;
		}

		public Builder c(boolean cacheOnDisk) {
			cacheOnDisk(cacheOnDisk);
			return this;
		}

		public Builder a(BitmapDisplayer displayer) {
			displayer(displayer);
			return this;
		}

		public com.d.a.b.c d() {
			return new com.d.a.b.c(build());
		}
	}

	public static class a extends Builder {
	}

	public static class c extends RoundedBitmapDisplayer {
		public c(int cornerRadiusPixels) {
			super(cornerRadiusPixels);
		}
	}
}
