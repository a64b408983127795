/*
 * Plain bean filled only through setters. The three text fields start null, while regid starts at
 * 0.
 */
package com.hr.entity;

/**
 * One person signed up for a local event.
 */
public class ApplyUser {

	private String regpic; // 头像
	private String regname; // 报名人
	private String createtime; // 报名时间
	private int regid;

	public String getRegpic() {
		return regpic;
	}

	public void setRegpic(String regpic) {
		this.regpic = regpic;
	}

	public String getRegname() {
		return regname;
	}

	public void setRegname(String regname) {
		this.regname = regname;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	/**
	 * Getters return exactly what was set, with no copying or formatting; createtime stays a
	 * string.
	 */
	public int getRegid() {
		return regid;
	}

	public void setRegid(int regid) {
		this.regid = regid;
	}
}
