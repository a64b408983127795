/*
 * Has no fields; its constructor takes a JSONObject and keeps nothing from it.
 */
package com.hr.entity;

import org.json.JSONObject;

/**
 * Shop offer ("preferential.info"); kept in NoWifiShopInitEntity, no field of it is read.
 */
public class PreferentialEntity {


	public PreferentialEntity(JSONObject obj) {
	}
}
