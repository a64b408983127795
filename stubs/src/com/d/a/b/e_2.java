// Stands in for com.d.a.b.e_2, the obfuscated name of Universal Image Loader 1.9.5's ImageLoaderConfiguration
// (a final class, so this wraps it); e_2.a is its Builder.
package com.d.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class e_2 {
	final ImageLoaderConfiguration configuration;

	e_2(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}

	public static class a extends ImageLoaderConfiguration.Builder {

		public a(Context context) {
			super(context);
		}

		public a a(int threadPoolSize) {
			threadPoolSize(threadPoolSize);
			return this;
		}

		public a b(int threadPriority) {
			threadPriority(threadPriority);
			return this;
		}

		public a a() {
			denyCacheImageMultipleSizesInMemory();
			return this;
		}

		public a a(MemoryCache memoryCache) {
			memoryCache(memoryCache);
			return this;
		}

		public a c(int memoryCacheSize) {
			memoryCacheSize(memoryCacheSize);
			return this;
		}

		public a e(int diskCacheSize) {
			diskCacheSize(diskCacheSize);
			return this;
		}

		public a a(FileNameGenerator fileNameGenerator) {
			diskCacheFileNameGenerator(fileNameGenerator);
			return this;
		}

		public a a(com.d.a.b.a.g tasksProcessingType) {
			tasksProcessingOrder(QueueProcessingType.valueOf(tasksProcessingType.name()));
			return this;
		}

		public a g(int diskCacheFileCount) {
			diskCacheFileCount(diskCacheFileCount);
			return this;
		}

		public a b() {
			writeDebugLogs();
			return this;
		}

		public e_2 c() {
			return new e_2(build());
		}
	}
}
