/*
 * Abstract base that Jackson fills with the status code, camelCase pageNo and pageSize, and
 * message shared by single-payload responses, skipping unknown keys.
 */
package com.hr.data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class ApiResponse {

  @JsonProperty("code")	
  public int code;
  
  @JsonProperty("pageNo")	
  public int pageNo;
	
  @JsonProperty("pageSize")	
  public int pageSize;		
  
  @JsonProperty("message")	
  public String message;


}
