/*
 * Jackson target whose data array is read into an ArrayList of Order, since the field declares
 * that concrete type, next to the inherited paging fields.
 */
package com.hr.image;

import com.hr.data.PagedApiResponse;
import com.hr.entity.personaltailor.Order;

import java.util.ArrayList;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderArrayListModel  extends PagedApiResponse{
	
	@JsonProperty("data")
	public ArrayList<Order> data;

	@Override
	public String toString() {
		// Reflection also picks up the inherited PagedApiResponse fields, so they print on
		// separate lines along with data.
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE);
	}
}
