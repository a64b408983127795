// Stands in for org.a.a.a.a.i, the obfuscated name of commons-lang3's ToStringStyle: the two style
// constants the models' toString() use (a as the app's unobfuscated models use MULTI_LINE_STYLE).
package org.a.a.a.a;

import org.apache.commons.lang3.builder.ToStringStyle;

public class i {
	public static final ToStringStyle a = ToStringStyle.MULTI_LINE_STYLE;
	public static final ToStringStyle b = ToStringStyle.SHORT_PREFIX_STYLE;
}
