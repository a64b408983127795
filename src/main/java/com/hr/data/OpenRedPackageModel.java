/*
 * Jackson target that adds the OpenRedPackage object read from data to the code, paging and
 * message fields of ApiResponse.
 */
package com.hr.data;

import com.hr.entity.OpenRedPackage;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OpenRedPackageModel extends ApiResponse {
    @JsonProperty("data")
	public OpenRedPackage data;

}
