/*
 * Jackson target for the AuthShopDynamicimage list under the sliderdata key; unknown keys are
 * skipped and toString prints only that list.
 */
package com.hr.data;

import com.hr.entity.AuthShopDynamicimage;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ShopImageModel {

	@JsonProperty("sliderdata")
	public List<AuthShopDynamicimage> sliderData;

	@Override
	public String toString() {
		return "ShopLunImageModel [data=" + sliderData + "]";
	}

}
