package com.hr.image;

import com.hr.data.PagedApiResponse;
import com.hr.entity.personaltailor.po.PtIndustryLevel;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Paged industry levels; inherits code, message, totalcount and totalpages.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PtIndustryLevelListModel extends PagedApiResponse {

	@JsonProperty("data")
	public List<PtIndustryLevel> data;

	/**
	 * Same delegated toString as the other models in this package.
	 */
	@Override
	public String toString() {
		return org.a.a.a.a.h.b(this, org.a.a.a.a.i.a);
	}
}
