/*
 * Holds one car dictionary row as a mutable, serializable bean with five fields: an id, firstchar,
 * brand, model and an addmoney amount. addmoney is kept as BigDecimal, so the amount is not
 * subject to binary floating-point rounding. Equality, hashing and the text form all cover these
 * five fields.
 */
package com.hr.entity.personaltailor.po;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 表名：pt_dic_cars  
*/
public class PtDicCars implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer id;

    /**
     * Stored and compared like the other strings, exactly and case-sensitively.
     */
    private String firstchar;

	/** 品牌*/ 
    private String brand;

	/** 车型*/ 
    private String model;

	/** 增加价格*/ 
    private BigDecimal addmoney;


    public Integer getId() {
        return id;
    }
	
    public void setId(Integer id) {
        this.id = id;
    }

    public String getFirstchar() {
        return firstchar;
    }
	
    public void setFirstchar(String firstchar) {
        this.firstchar = firstchar;
    }

    /** 
	 * 获取：品牌   
     */
    public String getBrand() {
        return brand;
    }
	
	/** 
     * 设置：品牌
	 * @param brand
     */
    public void setBrand(String brand) {
        this.brand = brand;
    }

    /** 
	 * 获取：车型   
     */
    public String getModel() {
        return model;
    }
	
	/** 
     * 设置：车型
	 * @param model
     */
    public void setModel(String model) {
        this.model = model;
    }

    /** 
	 * 获取：增加价格   
     */
    public BigDecimal getAddmoney() {
        return addmoney;
    }
	
	/** 
     * 设置：增加价格
	 * @param addmoney
     */
    public void setAddmoney(BigDecimal addmoney) {
        // The BigDecimal is stored as passed, including its scale; no rounding or sign check is
        // applied.
        this.addmoney = addmoney;
    }


	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		PtDicCars other = (PtDicCars) obj;
		
		if (getId() == null ? other.getId() != null : !this.id.equals(other.getId())) {
            return false;
        }
		
		if (getFirstchar() == null ? other.getFirstchar() != null : !this.firstchar.equals(other.getFirstchar())) {
            return false;
        }
		
		if (getBrand() == null ? other.getBrand() != null : !this.brand.equals(other.getBrand())) {
            return false;
        }
		
		if (getModel() == null ? other.getModel() != null : !this.model.equals(other.getModel())) {
            return false;
        }
		
		// BigDecimal.equals also compares scale, so an addmoney of 10.0 and one of 10.00 make two
		// otherwise identical rows unequal; compareTo would treat them as the same amount.
		if (getAddmoney() == null ? other.getAddmoney() != null : !this.addmoney.equals(other.getAddmoney())) {
            return false;
        }

		return true;
	}

	@Override
	public int hashCode() {
	    final int prime = 31;
		int result = 1;

		result = prime * result + ((getId() == null) ? 0 : this.id.hashCode());
		result = prime * result + ((getFirstchar() == null) ? 0 : this.firstchar.hashCode());
		result = prime * result + ((getBrand() == null) ? 0 : this.brand.hashCode());
		result = prime * result + ((getModel() == null) ? 0 : this.model.hashCode());
		// BigDecimal.hashCode also depends on scale, so 10.0 and 10.00 hash differently, which
		// stays consistent with the equals check above.
		result = prime * result + ((getAddmoney() == null) ? 0 : this.addmoney.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE);
	}	
}
