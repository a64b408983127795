package com.hr.image;

import com.hr.data.PagedApiResponse;
import com.hr.entity.personaltailor.ServiceTimeList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * "data" holds one ServiceTimeList object, not an array.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceTimeListModel  extends PagedApiResponse{

	@JsonProperty("data")
	public ServiceTimeList data;

	/**
	 * Same delegated toString as the other models in this package.
	 */
	@Override
	public String toString() {
		return org.a.a.a.a.h.b(this, org.a.a.a.a.i.a);
	}
}
