/*
 * Reads an Android system property by calling the static get(String) of
 * android.os.SystemProperties through reflection. The method is looked up once and cached for
 * later calls.
 */
package com.hr.util;

import java.lang.reflect.Method;

public class SystemPropertyReader {

	private static Method cachedGetMethod = null;

	public static String getSystemProperty(String key) {
		String result = "";
		try {
			if (cachedGetMethod == null) {
				final Class<?> systemProperties = Class
						.forName("android.os.SystemProperties");
				cachedGetMethod = systemProperties.getMethod("get",
						new Class<?>[] { String.class });
			}
			// The method is static, so invoke takes null as the receiver.
			result = (String) cachedGetMethod.invoke(null,
					new Object[] { new String(key) });
		} catch (Exception e) {
			e.printStackTrace();
			result = "";
		} finally {
			// Any failure, including a missing class or method, is printed and yields "".
			return result;
		}
	}
}
