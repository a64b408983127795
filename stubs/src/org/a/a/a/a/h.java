// Stands in for org.a.a.a.a.h, the obfuscated name of commons-lang3's ReflectionToStringBuilder
// (b = toString(Object, ToStringStyle)).
package org.a.a.a.a;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class h {

	public static String b(Object object, ToStringStyle style) {
		return ReflectionToStringBuilder.toString(object, style);
	}
}
