/*
 * Abstract base that Jackson fills with status code, message, paging counts and a ver string; each
 * subclass adds its own data field.
 */
package com.hr.data;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class PagedApiResponse {

  @JsonProperty("code")	
  public int code;
  
  /**
   * Keys here are lowercase (pageno, pagesize), unlike pageNo and pageSize in ApiResponse, so each
   * base reads only its own spelling.
   */
  @JsonProperty("pageno")	
  public int pageNo;
	
  @JsonProperty("pagesize")	
  public int pageSize;		
  
  @JsonProperty("message")	
  public String message;
  
  @JsonProperty("totalcount")	
  public int totalCount;	
  
  @JsonProperty("totalpages")	
  public int totalPages;
  
  @JsonProperty("ver")	
  public String ver;

}
