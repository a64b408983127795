/*
 * Adds a user picture field to the artificer comment record for JSON output; unknown keys are
 * ignored on reading.
 */
package com.hr.entity.personaltailor;

import com.hr.entity.personaltailor.po.PtArtificerComments;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 技师评论
 *
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class Comments extends PtArtificerComments {

	private static final long serialVersionUID = 1L;

	private String userShowpic;

	public String getUserShowpic() {
		return userShowpic;
	}

	public void setUserShowpic(String userShowpic) {
		this.userShowpic = userShowpic;
	}
	
}
