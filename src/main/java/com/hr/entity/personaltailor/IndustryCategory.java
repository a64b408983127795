/*
 * Holds one sub-category bound by Jackson, with tagsList built from a JSON array of strings.
 * Missing keys leave fields null. tagsList in particular is null rather than empty when absent, so
 * a loop over it needs a null check.
 */
package com.hr.entity.personaltailor;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 行业二级分类, read by Jackson.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class IndustryCategory implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String name;
	private String showpic;
	private List<String> tagsList; // 标签

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShowpic() {
		return showpic;
	}

	public void setShowpic(String showpic) {
		this.showpic = showpic;
	}

	public List<String> getTagsList() {
		return tagsList;
	}

	public void setTagsList(List<String> tagsList) {
		this.tagsList = tagsList;
	}
}
