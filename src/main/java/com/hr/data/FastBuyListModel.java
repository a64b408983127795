/*
 * Jackson target holding the GroupBuy list read from the fastBuyList key; it has no status or
 * paging fields and skips unknown keys.
 */
package com.hr.data;

import com.hr.entity.GroupBuy;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FastBuyListModel {

	@JsonProperty("fastBuyList")
	public List<GroupBuy> fastBuyList;

	@Override
	public String toString() {
		return "FastBuyListModel [data=" + fastBuyList + "]";
	}

}
