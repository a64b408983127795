// Stands in for org.a.a.a.v, the obfuscated name of commons-lang3's StringUtils (c = isBlank, d = isNotBlank).
package org.a.a.a;

import org.apache.commons.lang3.StringUtils;

public class v extends StringUtils {

	public static boolean c(CharSequence cs) {
		return isBlank(cs);
	}

	public static boolean d(CharSequence cs) {
		return isNotBlank(cs);
	}
}
