/*
 * Holds one favourite shop in public fields, with no accessors.
 */
package com.hr.entity;

/**
 * A favourite shop (u_shopFavoritesList "favoriteslist").
 */
public class MyFavoriteEntity {

	/**
	 * All fields start null and are assigned directly by the code that builds the list.
	 */
	public String shopname;
	public String address;
	public String pic;
	public String shopid;
}
