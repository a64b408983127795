/*
 * Every check tests for an empty value first and then the format through AppUtils, so an empty
 * input gets the "cannot be empty" message, not the format one.
 */
package com.hr.util;

/**
 * Form checks: each returns the message to show when the value is not acceptable, or "" when it
 * is.
 */
public class FormValidator {

	public static String validatePhone(String phone) {
		if (StringUtils.isEmpty(phone)) {
			return "手机号不能为空!";
		}
		if (!AppUtils.isMobileNumber(phone)) {
			return "请输入正确的手机号!";
		}
		return "";
	}

	public static String validateCode(String code) {
		if (StringUtils.isEmpty(code)) {
			return "验证码不能为空!";
		}
		return "";
	}

	public static String validateName(String name) {
		if (StringUtils.isEmpty(name)) {
			return "姓名不能为空!";
		}
		return "";
	}

	public static String validateContacts(String contacts) {
		if (StringUtils.isEmpty(contacts)) {
			return "联系电话不能为空!";
		}
		// Contact numbers go through AppUtils.isValidPhone rather than isMobileNumber, as
		// validatePhone uses.
		if (!AppUtils.isValidPhone(contacts)) {
			return "请输入正确的联系电话!";
		}
		return "";
	}
}
