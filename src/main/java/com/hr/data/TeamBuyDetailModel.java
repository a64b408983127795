/*
 * Jackson target wrapping one GroupBuy2 read from the teambuyDetail key; toString prints only that
 * object under a data label.
 */
package com.hr.data;

import com.hr.entity.GroupBuy2;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TeamBuyDetailModel {

	@JsonProperty("teambuyDetail")
	public GroupBuy2 teamBuyDetail;

	@Override
	public String toString() {
		return "GroupBuyModel [data=" + teamBuyDetail + "]";
	}

}
