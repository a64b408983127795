/*
 * Jackson target holding the GroupBuy list read from the shops key, with unknown keys skipped and
 * no status or paging fields.
 */
package com.hr.data;

import com.hr.entity.GroupBuy;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ShopListModel {

	@JsonProperty("shops")
	public List<GroupBuy> shops;

	@Override
	public String toString() {
		return "GroupBuyListModel [data=" + shops + "]";
	}

}
