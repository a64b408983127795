package com.hr.image;

import com.hr.data.PagedApiResponse;
import com.hr.entity.personaltailor.Order;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Single order on the paged base; paging fields are 0 when missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderModel  extends PagedApiResponse{
	@JsonProperty("data")
	public Order data;

	@Override
	public String toString() {
		return org.a.a.a.a.h.b(this, org.a.a.a.a.i.a);
	}
}
