/*
 * Thin wrappers over Jackson's ObjectMapper that convert between objects and JSON strings. Each
 * call builds a fresh mapper, and every failure is caught and printed. Callers therefore get an
 * empty string or null instead of an exception, and must check for it.
 */
package com.hr.util;

import java.text.SimpleDateFormat;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;

public class JsonUtils {

	/**
	 * 序列化为json字符串
	 * 
	 * @param value
	 * @return
	 */
	public static String seriazileAsString(Object value) {
		// A null value and a serialization error both yield the empty string.
		String json = "";
		try {
			if (value != null) {
				ObjectMapper mapper = new ObjectMapper();
				json = mapper.writeValueAsString(value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 将josn字符串转换成map
	 * 
	 * @param content
	 * @return
	 */
	public static Map<?, ?> toMap(String content) {

		Map<?, ?> map = null;

		try {
			ObjectMapper mapper = new ObjectMapper();
			// Unlike the other readers, this one does not check for null, so null or malformed
			// content prints the exception and returns null.
			map = mapper.readValue(content, Map.class);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return map;

	}

	/**
	 * 从json字符串还原为Object
	 * 
	 * @param json
	 * @param cls
	 * @return
	 */

	public static <T> T deserializeAsObject(String json, Class<T> cls) {

		T t = null;

		if (json != null && cls != null) {
			try {
				ObjectMapper mapper = new ObjectMapper();
				t = mapper.readValue(json, cls);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return t;
	}

	/**
	 * 从json字符串还原为Object
	 * 
	 * @param json
	 * @param typeReference
	 * @return
	 */

	public static <T> T deserializeAsObject(String json,
			TypeReference<T> typeReference) {

		T t = null;

		if (json != null && typeReference != null) {
			try {
				ObjectMapper mapper = new ObjectMapper();
				// The TypeReference keeps generic element types, so e.g. TypeReference<List<City>>
				// yields City objects rather than maps.
				t = (T) mapper.readValue(json, typeReference);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return t;
	}

	/**
	 * 支持日期转换（yyyy-MM-dd HH:mm:ss）
	 * 
	 * @param json
	 * @param cls
	 * @return
	 */

	public <T> T deserializeAsObjectSupportFormatDate(String json,Class<T> cls) {

		T t = null;

		if (json != null && cls != null) {
			try {
				ObjectMapper mapper = new ObjectMapper();
				// Date fields in the input must use exactly this pattern; any other layout makes
				// readValue fail, and null is returned. This is an instance method, unlike the
				// others, so it needs a JsonUtils object.
				mapper.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
				t = mapper.readValue(json, cls);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return t;
	}
}
