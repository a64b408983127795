package com.hr.image;

import com.hr.data.PagedApiResponse;
import com.hr.entity.personaltailor.Project;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Paged projects declared as List, unlike ProjectArrayListModel's ArrayList.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProjectListModel  extends PagedApiResponse{
	
	@JsonProperty("data")
	public List<Project> data;


	/**
	 * Same delegated toString as the other models in this package.
	 */
	@Override
	public String toString() {
		return org.a.a.a.a.h.b(this, org.a.a.a.a.i.a);
	}
}
