/*
 * Holds the profile in public fields with no accessors or checks; sex is a primitive, so it reads
 * 0 until set.
 */
package com.hr.entity;

import java.io.Serializable;

/**
 * Profile of the signed-in user (u_getUserInformation "userinfo").
 */
public class Userinfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String userid;
	public String username; // 手机号
	public String realname; // 昵称
	public String showpic; // 头像
	public int sex;
	public String birthday;
}
