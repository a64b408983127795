/*
 * Presents the same car dictionary record as a model entry, hiding id, firstchar and brand from
 * JSON; toString prints every field reflectively on separate lines.
 */
package com.hr.entity.personaltailor;

import com.hr.entity.personaltailor.po.PtDicCars;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 车辆型号
 *
 */
@JsonIgnoreProperties(ignoreUnknown=true, value = {"id", "firstchar", "brand"})
public class CarsModel extends PtDicCars {

	private static final long serialVersionUID = 1L;
	
	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE); 
	}
}
