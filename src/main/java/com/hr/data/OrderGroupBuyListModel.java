/*
 * Jackson target for the OrderGroupBuy list under the lowercase orderlist key, with no inherited
 * status or paging fields and unknown keys skipped.
 */
package com.hr.data;

import com.hr.entity.OrderGroupBuy;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderGroupBuyListModel {
	
	@JsonProperty("orderlist")
	public List<OrderGroupBuy> orderList;

	@Override
	public String toString() {
		return " [data=" + orderList + "]";
	}

}
