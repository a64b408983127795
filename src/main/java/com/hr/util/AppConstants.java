/*
 * Holds fixed paths and lookup tables, all set during class initialization. The directory paths
 * are built from Environment.getExternalStorageDirectory when the class first loads, so they
 * reflect the storage location at that moment. Each label table is a public mutable HashMap filled
 * once in the static block and keyed by the status code as a String. get("1") works, while get(1)
 * passes an Integer and returns null, as does any code a table lacks. The same code means
 * different things in different tables, so the caller must pick the table by order type and model.
 */
package com.hr.util;

import android.os.Environment;

import java.util.HashMap;

/**
 * App-wide constants: the download directories on the sdcard, the WeChat app id and the label
 * tables that turn an order's status code (as a string) into the text shown.
 */
public class AppConstants {

	/** App home directory on the sdcard; "clear cache" deletes it. */
	public static final String APP_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DHotel";
	/** Downloaded images, avatars and apks; one level under APP_DIR. */
	public static final String AD_DIR = APP_DIR + "/ad";
	/** Launch-page ad images. */
	public static final String AD_CACHE_DIR = APP_DIR + "/cache";

	/** WeChat open-platform app id (configuration placeholder). */
	public static final String wxAppId = "WX_APP_ID_PLACEHOLDER";

	/** Personal tailor orders (status 0..9). */
	public static final HashMap<String, String> orderStatusNames = new HashMap<String, String>();
	/** Shop orders, ordertype 1 with pay-first model (modeltype 0/1). */
	public static final HashMap<String, String> paymentStatusNames = new HashMap<String, String>();
	/** Shop orders, ordertype 1 with confirm-then-pay model (modeltype 2). */
	public static final HashMap<String, String> confirmStatusNames = new HashMap<String, String>();
	/** Orders that are delivered (ordertype 2, and 4 with isdelivery 1). */
	public static final HashMap<String, String> deliveryStatusNames = new HashMap<String, String>();
	/** Ordertype 4 without delivery. */
	public static final HashMap<String, String> payStatusNames = new HashMap<String, String>();
	/** Ordertype 3 with delivery. */
	public static final HashMap<String, String> shipStatusNames = new HashMap<String, String>();
	/** Ordertype 3 consumed in the shop. */
	public static final HashMap<String, String> consumeStatusNames = new HashMap<String, String>();
	/** Payment records of type 2 (买单). */
	public static final HashMap<String, String> tradeStatusNames = new HashMap<String, String>();
	/** Group-buy voucher refund progress. */
	public static final HashMap<String, String> refundStatusNames = new HashMap<String, String>();
	/** Order type code to its name. */
	public static final HashMap<String, String> orderTypeNames = new HashMap<String, String>();
	/** Shipping time type (the R.array.howtoget choice + 1). */
	public static final HashMap<String, String> deliveryTimeNames = new HashMap<String, String>();

	static {
		// Keys run without gaps from "0" to "9"; "0" is the closed state, not the first step.
		orderStatusNames.put("0", "已关闭");
		orderStatusNames.put("1", "待付款");
		orderStatusNames.put("2", "已付款");
		orderStatusNames.put("3", "已接单");
		orderStatusNames.put("4", "服务中");
		orderStatusNames.put("5", "待评价");
		orderStatusNames.put("6", "已完成");
		orderStatusNames.put("7", "退款中");
		orderStatusNames.put("8", "已退款");
		orderStatusNames.put("9", "已取消");

		paymentStatusNames.put("0", "待支付");
		paymentStatusNames.put("1", "已支付");
		paymentStatusNames.put("2", "已完成");
		paymentStatusNames.put("3", "已取消");

		// Compared with paymentStatusNames, the codes shift by one step: "1" reads 待支付 here but
		// 已支付 there, because this model starts with 待确认 at "0".
		confirmStatusNames.put("0", "待确认");
		confirmStatusNames.put("1", "待支付");
		confirmStatusNames.put("2", "已支付");
		confirmStatusNames.put("3", "已取消");

		// Same contents as shipStatusNames below; likewise, payStatusNames matches
		// paymentStatusNames.
		deliveryStatusNames.put("0", "待支付");
		deliveryStatusNames.put("1", "待送货");
		deliveryStatusNames.put("2", "已送货");
		deliveryStatusNames.put("3", "已取消");

		payStatusNames.put("0", "待支付");
		payStatusNames.put("1", "已支付");
		payStatusNames.put("2", "已完成");
		payStatusNames.put("3", "已取消");

		shipStatusNames.put("0", "待支付");
		shipStatusNames.put("1", "待送货");
		shipStatusNames.put("2", "已送货");
		shipStatusNames.put("3", "已取消");

		consumeStatusNames.put("0", "待支付");
		consumeStatusNames.put("1", "未消费");
		consumeStatusNames.put("2", "已消费");
		consumeStatusNames.put("3", "已取消");

		// Codes "1" and "2" both show 交易成功, so the label alone can't tell them apart.
		tradeStatusNames.put("0", "待支付");
		tradeStatusNames.put("1", "交易成功");
		tradeStatusNames.put("2", "交易成功");
		tradeStatusNames.put("3", "交易关闭");

		// Codes start at "1", so a lookup of "0" returns null.
		refundStatusNames.put("1", "提交退款申请");
		refundStatusNames.put("2", "退款处理中");
		refundStatusNames.put("3", "退款成功");
		refundStatusNames.put("4", "退款失败");

		orderTypeNames.put("1", "点菜");
		orderTypeNames.put("2", "买单");
		orderTypeNames.put("3", "团购");
		orderTypeNames.put("4", "商品");

		// The key is the chosen index plus one: index 0 gives "1", 送货上门.
		deliveryTimeNames.put("1", "送货上门");
		deliveryTimeNames.put("2", "到店自取");
	}
}
