// Stands in for com.a.a.a_2, the obfuscated name of fastjson's JSON (a = toJSONString, b = parseArray).
package com.a.a;

import java.util.List;

import com.alibaba.fastjson.JSON;

public abstract class a_2 extends JSON {

	public static String a(Object object) {
		return toJSONString(object);
	}

	public static <T> List<T> b(String text, Class<T> clazz) {
		return parseArray(text, clazz);
	}
}
