/*
 * Jackson target adding the RedPackets object read from data to the code, paging and message
 * fields of ApiResponse.
 */
package com.hr.data;

import com.hr.entity.RedPackets;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RedPacketsModel  extends ApiResponse {
    @JsonProperty("data")
	public RedPackets data;

}
