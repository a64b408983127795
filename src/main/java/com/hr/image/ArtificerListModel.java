/*
 * Jackson target for a paged response whose data array becomes a list of Artificer, alongside the
 * status, paging and ver fields from PagedApiResponse.
 */
package com.hr.image;

import com.hr.data.PagedApiResponse;
import com.hr.entity.personaltailor.Artificer;

import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ArtificerListModel  extends PagedApiResponse{
	@JsonProperty("data")
	public List<Artificer> data;
	
	/**
	 * Delegates string building to ReflectionToStringBuilder with the multi-line style.
	 */
	@Override
	public String toString() {
		// The builder walks superclass fields too, so the text lists code, message, paging counts
		// and ver as well as data, one per line.
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE);
	}
}
