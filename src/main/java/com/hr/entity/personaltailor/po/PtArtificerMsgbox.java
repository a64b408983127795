/*
 * Holds one artificer message as a mutable, serializable bean with seven nullable fields: the
 * message text, a read flag, a status flag and two timestamps. Marking a message read is a plain
 * setIsread call, and setUpdatetime is a separate call not made by it, so callers set both when
 * the change should be recorded. equals and hashCode cover all seven fields, and toString prints
 * them through reflection.
 */
package com.hr.entity.personaltailor.po;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 表名：pt_artificer_msgbox  
*/
public class PtArtificerMsgbox implements Serializable {
    private static final long serialVersionUID = 1L;
	/** id*/ 
    private Integer id;

	/** 工匠id*/ 
    private Integer artificerId;

	/** 消息内容*/ 
    private String message;

	/** 是否被读取，0=未读，1=已读*/ 
    private Short isread;

	/** 状态，0=不可用，1=可用*/ 
    private Short status;

	/** 创建时间*/ 
    private Integer createtime;

	/** 更新时间*/ 
    private Integer updatetime;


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
	 * 获取：消息内容   
     */
    public String getMessage() {
        return message;
    }
	
	/** 
     * 设置：消息内容
	 * @param message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /** 
	 * 获取：是否被读取，0=未读，1=已读   
     */
    public Short getIsread() {
        return isread;
    }
	
	/** 
     * 设置：是否被读取，0=未读，1=已读
	 * @param isread
     */
    public void setIsread(Short isread) {
        // Stores the value unchecked; null is allowed and is distinct from both 0 and 1 in equals.
        this.isread = isread;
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

    /** 
	 * 获取：更新时间   
     */
    public Integer getUpdatetime() {
        return updatetime;
    }
	
	/** 
     * 设置：更新时间
	 * @param updatetime
     */
    public void setUpdatetime(Integer updatetime) {
        // Plain assignment; no method of this class updates updatetime on its own.
        this.updatetime = updatetime;
    }


	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// getClass equality rules out subclass instances, keeping equals symmetric.
		if (getClass() != obj.getClass()) {
			return false;
		}
		PtArtificerMsgbox other = (PtArtificerMsgbox) obj;
		
		if (getId() == null ? other.getId() != null : !this.id.equals(other.getId())) {
            return false;
        }
		
		if (getArtificerId() == null ? other.getArtificerId() != null : !this.artificerId.equals(other.getArtificerId())) {
            return false;
        }
		
		if (getMessage() == null ? other.getMessage() != null : !this.message.equals(other.getMessage())) {
            return false;
        }
		
		// Because isread is compared, an unread copy and a read copy of the same message are
		// unequal even with matching id and text.
		if (getIsread() == null ? other.getIsread() != null : !this.isread.equals(other.getIsread())) {
            return false;
        }
		
		if (getStatus() == null ? other.getStatus() != null : !this.status.equals(other.getStatus())) {
            return false;
        }
		
		if (getCreatetime() == null ? other.getCreatetime() != null : !this.createtime.equals(other.getCreatetime())) {
            return false;
        }
		
		if (getUpdatetime() == null ? other.getUpdatetime() != null : !this.updatetime.equals(other.getUpdatetime())) {
            return false;
        }

		return true;
	}

	@Override
	public int hashCode() {
	    final int prime = 31;
		int result = 1;

		// Worked example: id = 2 and artificerId = 7 give 31 * 1 + 2 = 33, then 33 * 31 + 7 =
		// 1030, before the remaining five fields are folded in.
		result = prime * result + ((getId() == null) ? 0 : this.id.hashCode());
		result = prime * result + ((getArtificerId() == null) ? 0 : this.artificerId.hashCode());
		result = prime * result + ((getMessage() == null) ? 0 : this.message.hashCode());
		result = prime * result + ((getIsread() == null) ? 0 : this.isread.hashCode());
		result = prime * result + ((getStatus() == null) ? 0 : this.status.hashCode());
		result = prime * result + ((getCreatetime() == null) ? 0 : this.createtime.hashCode());
		result = prime * result + ((getUpdatetime() == null) ? 0 : this.updatetime.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Long messages are printed in full on their own line, and unset fields are shown as
		// <null>.
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE);
	}	
}
