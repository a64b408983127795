// Stands in for com.d.a.a.b.a.g, an obfuscated name of Universal Image Loader 1.9.5's LruMemoryCache.
package com.d.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public class g extends LruMemoryCache {
	public g(int maxSize) {
		super(maxSize);
	}
}
