/*
 * Holds one album record as a mutable, serializable bean. Its six nullable wrapper fields are
 * exposed through plain getters and setters that neither validate nor copy. Equality and hashing
 * walk the same six fields in the same order, so equal instances always share a hash code. The
 * text form is built by reflection and picks up new fields automatically, whereas equals and
 * hashCode must be extended by hand.
 */
package com.hr.entity.personaltailor.po;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 表名：pt_artificer_album_dir  
*/
public class PtArtificerAlbumDir implements Serializable {
    /**
     * Fixed at 1L, so adding or removing fields does not by itself change the serial UID that Java
     * serialization checks when reading stored instances.
     */
    private static final long serialVersionUID = 1L;
	/** id*/ 
    private Integer id;

	/** 工匠id*/ 
    private Integer artificerId;

	/** 相册名称*/ 
    private String name;

	/** 相册简介*/ 
    private String intro;

	/** 状态，0=不可用，1=可用*/ 
    private Short status;

	/** 创建时间*/ 
    private Integer createtime;


    /** 
	 * 获取：id   
     */
    public Integer getId() {
        return id;
    }
	
	/** 
     * 设置：id
	 * @param id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /** 
	 * 获取：工匠id   
     */
    public Integer getArtificerId() {
        return artificerId;
    }
	
	/** 
     * 设置：工匠id
	 * @param artificerId
     */
    public void setArtificerId(Integer artificerId) {
        this.artificerId = artificerId;
    }

    /** 
	 * 获取：相册名称   
     */
    public String getName() {
        return name;
    }
	
	/** 
     * 设置：相册名称
	 * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /** 
	 * 获取：相册简介   
     */
    public String getIntro() {
        return intro;
    }
	
	/** 
     * 设置：相册简介
	 * @param intro
     */
    public void setIntro(String intro) {
        this.intro = intro;
    }

    /** 
	 * 获取：状态，0=不可用，1=可用   
     */
    public Short getStatus() {
        return status;
    }
	
	/** 
     * 设置：状态，0=不可用，1=可用
	 * @param status
     */
    public void setStatus(Short status) {
        this.status = status;
    }

    /** 
	 * 获取：创建时间   
     */
    public Integer getCreatetime() {
        return createtime;
    }
	
	/** 
     * 设置：创建时间
	 * @param createtime
     */
    public void setCreatetime(Integer createtime) {
        this.createtime = createtime;
    }


	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class match rather than instanceof, so a subclass instance is never equal to a
		// PtArtificerAlbumDir even with identical field values, which keeps equals symmetric.
		if (getClass() != obj.getClass()) {
			return false;
		}
		PtArtificerAlbumDir other = (PtArtificerAlbumDir) obj;
		
		// Two nulls count as equal and a null against a value as unequal; the first differing
		// field returns false and later fields are not compared.
		if (getId() == null ? other.getId() != null : !this.id.equals(other.getId())) {
            return false;
        }
		
		if (getArtificerId() == null ? other.getArtificerId() != null : !this.artificerId.equals(other.getArtificerId())) {
            return false;
        }
		
		if (getName() == null ? other.getName() != null : !this.name.equals(other.getName())) {
            return false;
        }
		
		if (getIntro() == null ? other.getIntro() != null : !this.intro.equals(other.getIntro())) {
            return false;
        }
		
		if (getStatus() == null ? other.getStatus() != null : !this.status.equals(other.getStatus())) {
            return false;
        }
		
		if (getCreatetime() == null ? other.getCreatetime() != null : !this.createtime.equals(other.getCreatetime())) {
            return false;
        }

		return true;
	}

	@Override
	public int hashCode() {
	    final int prime = 31;
		int result = 1;

		// Each step computes 31 * result + fieldHash, with null contributing 0; with all six
		// fields null the result is 31^6 = 887503681.
		result = prime * result + ((getId() == null) ? 0 : this.id.hashCode());
		result = prime * result + ((getArtificerId() == null) ? 0 : this.artificerId.hashCode());
		result = prime * result + ((getName() == null) ? 0 : this.name.hashCode());
		result = prime * result + ((getIntro() == null) ? 0 : this.intro.hashCode());
		result = prime * result + ((getStatus() == null) ? 0 : this.status.hashCode());
		result = prime * result + ((getCreatetime() == null) ? 0 : this.createtime.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Static fields such as serialVersionUID are skipped, and each instance field is printed
		// as name=value on its own line.
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE);
	}	
}
