// Stands in for com.d.a.b.a.g, the obfuscated name of Universal Image Loader 1.9.5's QueueProcessingType
// (an enum, so the value the app names is copied; e_2.a hands it on by name).
package com.d.a.b.a;

public enum g {
	LIFO
}
