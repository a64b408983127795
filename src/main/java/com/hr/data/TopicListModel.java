/*
 * Jackson target pairing the GroupBuy list under topicList with the TopicInfo object under the
 * lowercase topicinfo key.
 */
package com.hr.data;

import com.hr.entity.GroupBuy;
import com.hr.entity.TopicInfo;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TopicListModel {

	@JsonProperty("topicList")
	public List<GroupBuy> topicList;
	
	@JsonProperty("topicinfo")
	public TopicInfo topicInfo;

	/**
	 * Leaves topicInfo out of the printed text.
	 */
	@Override
	public String toString() {
		return "TopicListModel [data=" + topicList + "]";
	}

}
