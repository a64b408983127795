/*
 * Jackson target wrapping one OrderGroupBuy read from the orderbuyDetail key; its toString prints
 * only that object under a data label.
 */
package com.hr.data;

import com.hr.entity.OrderGroupBuy;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderBuyDetailModel {

	@JsonProperty("orderbuyDetail")
	public OrderGroupBuy orderBuyDetail;

	@Override
	public String toString() {
		return "OrderBuyModel [data=" + orderBuyDetail + "]";
	}

}
