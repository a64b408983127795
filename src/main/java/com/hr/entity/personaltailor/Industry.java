/*
 * Holds one industry with its sub-categories and promotions, bound by Jackson and Serializable as
 * a whole. Jackson fills the two lists from JSON arrays, building one IndustryCategory or
 * ProjectActivity per element, and a missing array leaves its list null, not empty. Serializing an
 * Industry also serializes every element, so both element types must stay Serializable. id and
 * orderCount are boxed and stay null when their keys are absent.
 */
package com.hr.entity.personaltailor;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 行业 of the personal tailor service (industryList, industryIndex), read by Jackson.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class Industry implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String name;
	private String showpic;
	/**
	 * Boxed, so check for null before showing it or adding to it.
	 */
	private Integer orderCount; // 订单数
	private String personalTailorServicePhone; // 客服电话
	private List<IndustryCategory> categoryList; // 二级分类
	private List<ProjectActivity> activityList; // 促销活动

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

	public Integer getOrderCount() {
		return orderCount;
	}

	public void setOrderCount(Integer orderCount) {
		this.orderCount = orderCount;
	}

	public String getPersonalTailorServicePhone() {
		return personalTailorServicePhone;
	}

	public void setPersonalTailorServicePhone(String personalTailorServicePhone) {
		this.personalTailorServicePhone = personalTailorServicePhone;
	}

	public List<IndustryCategory> getCategoryList() {
		return categoryList;
	}

	public void setCategoryList(List<IndustryCategory> categoryList) {
		this.categoryList = categoryList;
	}

	public List<ProjectActivity> getActivityList() {
		return activityList;
	}

	public void setActivityList(List<ProjectActivity> activityList) {
		this.activityList = activityList;
	}
}
