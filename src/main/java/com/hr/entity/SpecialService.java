/*
 * Jackson-mapped entry whose eight public String fields take the matching JSON keys, with unknown
 * keys ignored rather than failing the mapping.
 */
package com.hr.entity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 特殊服务
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SpecialService implements Serializable {

	private static final long serialVersionUID = 1L;

	// {"id":"2","title":"精品小炒","showpic":"","memo":""},
	public String id, title, showpic, memo, ordernum,endtime,begintime,showpic3;
}
