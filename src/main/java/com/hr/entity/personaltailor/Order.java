/*
 * Wraps a PtOrder with what a client needs to show it: its detail lines, the project main picture,
 * the artificer, car information and the second-level category. Jackson hides the location ids,
 * attributeJson and timestamps, ignores unknown keys, and nests each related object under its own
 * key.
 */
package com.hr.entity.personaltailor;

import com.hr.entity.personaltailor.po.PtOrder;
import com.hr.entity.personaltailor.po.PtOrderDetails;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 
 * 个人订单信息
 *
 */
@JsonIgnoreProperties(ignoreUnknown=true, value = {"provinceId", "cityId", "areaId", "attributeJson", "createtime", "modifytime"})
public class Order extends PtOrder {

	private static final long serialVersionUID = 1L;
	
	/**订单详情列表*/
	private List<PtOrderDetails> detailsList;
	
	/**项目主图*/
	private String showpic;
	
	// Null until set; when present it serializes with Artificer's own annotations, so keys that
	// class hides, such as password, stay out of the order JSON.
	private Artificer artificer;
	
	/**
	 * 车辆信息
	 */
	private CarInfo carInfo;
	/**
	 * 二级分类
	 */
	private IndustryCategory industryCategory ;
	
	public List<PtOrderDetails> getDetailsList() {
		return detailsList;
	}
	public void setDetailsList(List<PtOrderDetails> detailsList) {
		this.detailsList = detailsList;
	}
	
	public Artificer getArtificer() {
		return artificer;
	}
	public void setArtificer(Artificer artificer) {
		this.artificer = artificer;
	}
	public CarInfo getCarInfo() {
		return carInfo;
	}
	public void setCarInfo(CarInfo carInfo) {
		this.carInfo = carInfo;
	}
	public String getShowpic() {
		return showpic;
	}
	public void setShowpic(String showpic) {
		this.showpic = showpic;
	}
	public IndustryCategory getIndustryCategory() {
		return industryCategory;
	}
	public void setIndustryCategory(IndustryCategory industryCategory) {
		this.industryCategory = industryCategory;
	}
	
}
