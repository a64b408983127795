/*
 * Jackson target for the SpecialService list read from the lowercase activelist key; it carries no
 * status or paging fields and skips unknown keys.
 */
package com.hr.data;

import com.hr.entity.SpecialService;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SpecialServiceListModel {
    
		@JsonProperty("activelist")
		public List<SpecialService> activeList;

		@Override
		public String toString() {
			return "SpecialServiceListModel [data=" + activeList + "]";
		}
    
}
