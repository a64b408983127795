package com.hr.image;

import com.hr.data.PagedApiResponse;
import com.hr.entity.personaltailor.Project;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Single project on the paged base; paging fields are 0 when missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProjectModel  extends PagedApiResponse{
	
	@JsonProperty("data")
	public Project data;

	@Override
	public String toString() {
		return org.a.a.a.a.h.b(this, org.a.a.a.a.i.a);
	}
}
