/*
 * Jackson target whose data key maps to one ServiceTimeList object rather than an array, so the
 * JSON value under data must be an object.
 */
package com.hr.image;

import com.hr.data.PagedApiResponse;
import com.hr.entity.personaltailor.ServiceTimeList;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceTimeListModel  extends PagedApiResponse{

	@JsonProperty("data")
	public ServiceTimeList data;

	@Override
	public String toString() {
		// Prints data and every inherited field, one per line, through reflection.
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE);
	}
}
