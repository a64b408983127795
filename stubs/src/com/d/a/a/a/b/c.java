// Stands in for com.d.a.a.a.b.c, an obfuscated name of Universal Image Loader 1.9.5's Md5FileNameGenerator.
package com.d.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class c extends Md5FileNameGenerator {
}
