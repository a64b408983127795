/*
 * Holds one photo-set record as a mutable, serializable bean with eight nullable fields, including
 * the dirid link to an album and a showpic string. Nothing in the class checks that dirid or
 * artificerId refer to existing rows or match each other; the setters store whatever they receive.
 * equals and hashCode compare and fold all eight fields, so an instance with only an id set
 * differs from one with the same id and any other field set.
 */
package com.hr.entity.personaltailor.po;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 表名：pt_artificer_album_photo  
*/
public class PtArtificerAlbumPhoto implements Serializable {
    private static final long serialVersionUID = 1L;
	/** id*/ 
    private Integer id;

	/** 工匠id*/ 
    private Integer artificerId;

	/** 照片集名称*/ 
    private String name;

	/** 展示图*/ 
    private String showpic;

	/** 描述*/ 
    private String intro;

	/** 相册id*/ 
    private Integer dirid;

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
	 * 获取：照片集名称   
     */
    public String getName() {
        return name;
    }
	
	/** 
     * 设置：照片集名称
	 * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /** 
	 * 获取：展示图   
     */
    public String getShowpic() {
        return showpic;
    }
	
	/** 
     * 设置：展示图
	 * @param showpic
     */
    public void setShowpic(String showpic) {
        this.showpic = showpic;
    }

    /** 
	 * 获取：描述   
     */
    public String getIntro() {
        return intro;
    }
	
	/** 
     * 设置：描述
	 * @param intro
     */
    public void setIntro(String intro) {
        this.intro = intro;
    }

    /** 
	 * 获取：相册id   
     */
    public Integer getDirid() {
        return dirid;
    }
	
	/** 
     * 设置：相册id
	 * @param dirid
     */
    public void setDirid(Integer dirid) {
        // Accepts null, which equals only another null dirid and adds 0 to the hash code.
        this.dirid = dirid;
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
		// The getClass comparison means any subclass instance compares unequal to a plain instance
		// holding the same data.
		if (getClass() != obj.getClass()) {
			return false;
		}
		PtArtificerAlbumPhoto other = (PtArtificerAlbumPhoto) obj;
		
		if (getId() == null ? other.getId() != null : !this.id.equals(other.getId())) {
            return false;
        }
		
		if (getArtificerId() == null ? other.getArtificerId() != null : !this.artificerId.equals(other.getArtificerId())) {
            return false;
        }
		
		if (getName() == null ? other.getName() != null : !this.name.equals(other.getName())) {
            return false;
        }
		
		// String comparison is exact: case, surrounding spaces and path separators all matter, so
		// "a.jpg" and "A.jpg" make two instances unequal.
		if (getShowpic() == null ? other.getShowpic() != null : !this.showpic.equals(other.getShowpic())) {
            return false;
        }
		
		if (getIntro() == null ? other.getIntro() != null : !this.intro.equals(other.getIntro())) {
            return false;
        }
		
		if (getDirid() == null ? other.getDirid() != null : !this.dirid.equals(other.getDirid())) {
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

		// Worked start: with id = 5 the first step gives 31 * 1 + 5 = 36 because Integer.hashCode
		// is the value itself, and a null artificerId next gives 36 * 31 + 0 = 1116; later steps
		// can exceed the int range and wrap silently.
		result = prime * result + ((getId() == null) ? 0 : this.id.hashCode());
		result = prime * result + ((getArtificerId() == null) ? 0 : this.artificerId.hashCode());
		result = prime * result + ((getName() == null) ? 0 : this.name.hashCode());
		result = prime * result + ((getShowpic() == null) ? 0 : this.showpic.hashCode());
		result = prime * result + ((getIntro() == null) ? 0 : this.intro.hashCode());
		result = prime * result + ((getDirid() == null) ? 0 : this.dirid.hashCode());
		result = prime * result + ((getStatus() == null) ? 0 : this.status.hashCode());
		result = prime * result + ((getCreatetime() == null) ? 0 : this.createtime.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// In this style unset fields print as <null>, and string fields such as showpic and intro
		// are printed in full.
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE);
	}	
}
