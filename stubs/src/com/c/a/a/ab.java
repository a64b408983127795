// Stands in for com.c.a.a.ab, the obfuscated name of loopj android-async-http 1.4.4's RequestParams.
package com.c.a.a;

import java.io.File;
import java.io.FileNotFoundException;

import com.loopj.android.http.RequestParams;

public class ab extends RequestParams {

	public void a(String key, String value) {
		put(key, value);
	}

	// the callers' numbers go as text: 1.4.4's put(String, Object) would drop them
	public void a(String key, Object value) {
		if (value != null) {
			put(key, String.valueOf(value));
		}
	}

	public void a(String key, File file) throws FileNotFoundException {
		put(key, file);
	}
}
