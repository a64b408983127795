/*
 * Serializable message record with public intro and creation-time strings, and no behaviour.
 */
package com.hr.entity;

import java.io.Serializable;

/**
 * 消息中心Entity
 */
public class MyMessageEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 子读详情
	 */
	public String intro;
	/**
	 * 创建时间
	 */
	public String createtime;

}
