/*
 * Splits the raw string on ';' and keeps only resultStatus and memo. Both default to "", so
 * getResultText never sees null; every other field is ignored.
 */
package com.hr.util.pay;

/**
 * Reads the result string a payment returns, e.g.
 * "resultStatus={9000};memo={};result={...}", and names its outcome.
 */
public class PayResult {

	private String resultStatus = "";
	private String memo = "";

	public PayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		for (String part : rawResult.split(";")) {
			if (part.startsWith("resultStatus")) {
				resultStatus = getValue(part);
			} else if (part.startsWith("memo")) {
				memo = getValue(part);
			}
		}
	}

	private static String getValue(String part) {
		int begin = part.indexOf("={");
		int end = part.lastIndexOf("}");
		// Takes the text between the first "={" and the last "}". For example, "memo={ok}" gives
		// "ok", and a part without "={" gives "".
		return begin < 0 || end < begin ? "" : part.substring(begin + 2, end);
	}

	/**
	 * "支付成功" for status 9000; otherwise what went wrong.
	 */
	public String getResultText() {
		if ("9000".equals(resultStatus)) {
			return "支付成功";
		} else if ("8000".equals(resultStatus)) {
			return "支付结果确认中";
		} else if ("6001".equals(resultStatus)) {
			return "支付已取消";
		} else if ("6002".equals(resultStatus)) {
			return "网络连接出错";
		} else if (memo.length() > 0) {
			return memo;
		}
		return "支付失败";
	}
}
