package com.hr.util.base64;

/**
 * Holds payment account identifiers and keys as compile-time constants; SELLER_ID is assigned from
 * PARTNER_ID, so the two always hold the same value.
 */
public final class AlipayConfig {
	//合作身份者id
		//支付宝账号
	public static final String PARTNER_ID = "YOUR_PARTNER_ID", SELLER_ID = PARTNER_ID;
	//商户的私钥
	public static final String PRIVATE_KEY = "YOUR_PRIVATE_KEY";
	// 支付宝的公钥
	public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCnxj/9qwVfgoUh/y2W89L6BkRAFljhNhgPdyPuBV64bfQNN1PjbCzkIM6qRdKBoLPXmKKMiFYnkd6rAoprih3/PrQEB/VsW8OoM8fxn67UDYuyBTqA23MML9q1+ilIZwBC2AQ2UBVOrFXfFl75p6/B5KsiNG9zpgmLCUYuLkxpLQIDAQAB";

}
