/*
 * Jackson target for a paged response whose data array becomes a list of Industry, next to the
 * inherited status, paging and ver fields.
 */
package com.hr.image;

import com.hr.data.PagedApiResponse;
import com.hr.entity.personaltailor.Industry;

import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IndustryListModel  extends PagedApiResponse{

	@JsonProperty("data")
	public List<Industry> data;

	@Override
	public String toString() {
		// Reflection also picks up the inherited PagedApiResponse fields, so they print on
		// separate lines along with data.
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE);
	}
}
