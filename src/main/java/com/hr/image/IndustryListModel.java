package com.hr.image;

import com.hr.data.PagedApiResponse;
import com.hr.entity.personaltailor.Industry;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Paged industry list, read from the "data" array.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IndustryListModel  extends PagedApiResponse{

	@JsonProperty("data")
	public List<Industry> data;

	/**
	 * Same delegated toString as the other models in this package.
	 */
	@Override
	public String toString() {
		return org.a.a.a.a.h.b(this, org.a.a.a.a.i.a);
	}
}
