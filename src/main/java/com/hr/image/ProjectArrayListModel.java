package com.hr.image;

import com.hr.data.PagedApiResponse;
import com.hr.entity.personaltailor.Project;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Paged projects as a concrete ArrayList, unlike ProjectListModel, which declares List.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProjectArrayListModel  extends PagedApiResponse{
	
	@JsonProperty("data")
	public ArrayList<Project> data;

	/**
	 * Same delegated toString as the other models in this package.
	 */
	@Override
	public String toString() {
		return org.a.a.a.a.h.b(this, org.a.a.a.a.i.a);
	}
}
