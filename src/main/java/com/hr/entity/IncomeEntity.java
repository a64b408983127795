/*
 * Holds one entry of the wallet balance history: its direction, amount, status and creation time.
 */
package com.hr.entity;

/**
 * One wallet balance record (findUserBalancePaymentsPage "data").
 */
public class IncomeEntity {

	private int type; // 1=收入 2=支出
	/**
	 * The amount is kept as text, so totals require parsing each entry.
	 */
	private String amount;
	/**
	 * status is an int, so it reads 0 when it was never set.
	 */
	private int status;
	private String createtime;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
}
