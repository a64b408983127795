/*
 * Entity bean for afinal's FinalDb. The @Table annotation names the table, @Id marks the key
 * column, and the other four string columns come from the fields of the same names.
 */
package com.hr.entity;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * A car the user saved for car wash orders, persisted with FinalDb in table "car_info".
 */
@Table(name="car_info")
public class CarInfo {

	/**
	 * An int key; it stays 0 until set or read back from the table.
	 */
	@Id
	private int id;
	private String carType; // 车型
	private String caraddress; // 车牌归属地
	private String carnumber; // 车牌号
	private String carColor; // 颜色

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public String getCaraddress() {
		return caraddress;
	}

	public void setCaraddress(String caraddress) {
		this.caraddress = caraddress;
	}

	public String getCarnumber() {
		return carnumber;
	}

	public void setCarnumber(String carnumber) {
		this.carnumber = carnumber;
	}

	public String getCarColor() {
		return carColor;
	}

	public void setCarColor(String carColor) {
		this.carColor = carColor;
	}
}
