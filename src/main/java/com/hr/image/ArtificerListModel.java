package com.hr.image;

import com.hr.data.PagedApiResponse;
import com.hr.entity.personaltailor.Artificer;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Paged artificer list; inherits the lowercase paging keys and total counts.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ArtificerListModel  extends PagedApiResponse{
	@JsonProperty("data")
	public List<Artificer> data;
	
	/**
	 * Delegates string building to org.a.a.a.a.h.b with style org.a.a.a.a.i.a.
	 */
	@Override
	public String toString() {
		return org.a.a.a.a.h.b(this, org.a.a.a.a.i.a);
	}
}
