/*
 * Jackson target for a paged response whose data array becomes an ArrayList of CarsBrand, next to
 * the inherited code, paging, count and ver fields.
 */
package com.hr.data;

import com.hr.entity.personaltailor.CarsBrand;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarsBrandListModel extends PagedApiResponse {
  
   @JsonProperty("data")
	public ArrayList<CarsBrand> data;

/**
 * Prints only the data list and leaves out the inherited fields.
 */
@Override
public String toString() {
	return  " [data=" + data + "]";
}

  
 
}
