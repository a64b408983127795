/*
 * Jackson target wrapping the single GroupbuyOrder read from the lowercase orderdetails key, with
 * no status or paging fields and unknown keys skipped.
 */
package com.hr.data;

import com.hr.entity.GroupbuyOrder;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupBuyOrderModel {

	@JsonProperty("orderdetails")
	public GroupbuyOrder orderDetails;

	@Override
	public String toString() {
		return "GroupbuyOrder [data=" + orderDetails + "]";
	}

}
