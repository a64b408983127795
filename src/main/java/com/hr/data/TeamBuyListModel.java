/*
 * Jackson target for the GroupBuy list read from the lowercase teambuylist key, with no status or
 * paging fields and unknown keys skipped.
 */
package com.hr.data;

import com.hr.entity.GroupBuy;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TeamBuyListModel {

	@JsonProperty("teambuylist")
	public List<GroupBuy> teamBuyList;

	@Override
	public String toString() {
		return "GroupBuyListModel [data=" + teamBuyList + "]";
	}

}
