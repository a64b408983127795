/*
 * Carries only a display name in a public field, with no accessors or parsing.
 */
package com.hr.entity;

/**
 * A payment choice on the select-payment screen.
 */
public class PaymentEntity {

	public String paymentName;
}
