/*
 * Presents a car dictionary entry as a brand with its models nested in modellist. JSON leaves out
 * id, model and addmoney and ignores unknown keys.
 */
package com.hr.entity.personaltailor;

import com.hr.entity.personaltailor.po.PtDicCars;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 车辆品牌
 *
 */
@JsonIgnoreProperties(ignoreUnknown=true, value = {"id", "model", "addmoney"})
public class CarsBrand extends PtDicCars {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 下属车型
	 */
	private List<CarsModel> modellist = new ArrayList<CarsModel>();

	// Starts as an empty list, so a brand with no models serializes as [] unless setModellist has
	// stored null.
	public List<CarsModel> getModellist() {
		return modellist;
	}

	public void setModellist(List<CarsModel> modellist) {
		this.modellist = modellist;
	}
	
	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE); 
	}
}
