/*
 * Jackson target for a response carrying one Order object under data, with the status, paging and
 * ver fields inherited from PagedApiResponse.
 */
package com.hr.image;

import com.hr.data.PagedApiResponse;
import com.hr.entity.personaltailor.Order;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderModel  extends PagedApiResponse{
	@JsonProperty("data")
	public Order data;

	@Override
	public String toString() {
		// Prints data and every inherited field, one per line, through reflection.
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE);
	}
}
