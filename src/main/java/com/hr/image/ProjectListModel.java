/*
 * Jackson target reading the same data array of Project as ProjectArrayListModel, but through the
 * List interface, next to the inherited paging fields.
 */
package com.hr.image;

import com.hr.data.PagedApiResponse;
import com.hr.entity.personaltailor.Project;

import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProjectListModel  extends PagedApiResponse{
	
	@JsonProperty("data")
	public List<Project> data;


	@Override
	public String toString() {
		// Reflection also picks up the inherited PagedApiResponse fields, so they print on
		// separate lines along with data.
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE);
	}
}
