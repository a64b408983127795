/*
 * Jackson target for a response carrying one Industry object under data, though it still inherits
 * the paging and count fields of PagedApiResponse.
 */
package com.hr.image;

import com.hr.data.PagedApiResponse;
import com.hr.entity.personaltailor.Industry;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IndustryModel extends PagedApiResponse {
	
	@JsonProperty("data")
	public Industry data;
	
	@Override
	public String toString() {
		// Prints data and every inherited field, one per line, through reflection.
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE);
	}

}
