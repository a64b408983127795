/*
 * Groups the upcoming days' service time slots for the client as two parallel lists: dates in keys
 * and each date's slots in values.
 */
package com.hr.entity.personaltailor;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 技师未来几天的服务时间区间值对象（返回给前端的服务时间区间列表对象）
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class ServiceTimeList implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 未来几天的key值，如：['2015-10-11','2015-10-12','2015-10-13']
	 */
	private List<String> keys;
	/**
	 key对应的value值集合，如：将key对应的日期的24小时，用区间划分开：
	{
	"ServiceTimeList":[{
		"keys": ["2015-10-11","2015-10-12","2015-10-13"],
		"values": [
		["00:00:00 - 00:29:59", "00:30:00 - 00:59:59", "01:00:00 - 01:29:59", "****:**:** - ****:**:**"],
		["00:00:00 - 00:29:59", "00:30:00 - 00:59:59", "01:30:00 - 01:59:59", "****:**:** - ****:**:**"],
		["00:00:00 - 00:29:59", "00:30:00 - 00:59:59", "02:30:00 - 02:59:59", "****:**:** - ****:**:**"]
	]}]}
	*/
	private List<List<ServiceTime>> values;

	public List<String> getKeys() {
	    return keys;
	}
	public void setKeys(List<String> keys) {
	    this.keys = keys;
	}
	/**
	 * Values must line up with keys by position: values.get(0) holds the slots for keys.get(0), so
	 * three date keys need three inner lists. Nothing here enforces equal sizes.
	 */
	public List<List<ServiceTime>> getValues() {
	    return values;
	}
	public void setValues(List<List<ServiceTime>> values) {
	    this.values = values;
	}

	/**
	 * Prints both lists reflectively, one field per line.
	 */
	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE); 
	}
}
