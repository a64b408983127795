/*
 * Holds one comment record as a mutable, serializable bean with twenty nullable fields. These
 * cover the commenter, the artificer, order and project links, the text and picture, three
 * separate Double scores, audit state before and after review, status, and two timestamps. The
 * class performs no computation of its own, so any average of the three scores or any choice
 * between the before and after audit values is left to callers. equals and hashCode cover all
 * twenty fields in the same order, and toString prints every one of them through reflection.
 */
package com.hr.entity.personaltailor.po;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 表名：pt_artificer_comments  
*/
public class PtArtificerComments implements Serializable {
    /**
     * Keeping 1L means stored instances remain readable after fields are added; fields absent from
     * the stream read as null.
     */
    private static final long serialVersionUID = 1L;
	/** id*/ 
    private Integer id;

	/** 评论人id*/ 
    private Integer userid;

	/** 评论人名字*/ 
    private String username;

	/** 评论人手机号*/ 
    private String mobile;

	/** 工匠id*/ 
    private Integer artificerId;

	/** 所属订单id*/ 
    private Integer orderId;

	/** 所属项目id*/ 
    private Integer projectId;

	/** 评论类型，0=工匠评论用户，1=用户评论工匠*/ 
    private Short commentType;

	/** 评论内容*/ 
    private String comment;

	/** 评论图片*/ 
    private String showpicfile;

	/** 评分分数-准时*/ 
    private Double scorePunctual;

	/** 评分分数-专业*/ 
    private Double scoreProfessional;

	/** 评分分数-沟通*/ 
    private Double scoreCommunication;

	/** 平台审核后评论是否展示给工匠，0=不展示，1=展示*/ 
    private Short isAudit;

	/** 平台审核前的审核类型，数据来源=pt_developer_audit的audit_type字段*/ 
    private Short auditCommentTypeBefore;

	/** 平台审核后的审核类型，数据来源=pt_developer_audit的audit_type字段*/ 
    private Short auditCommentTypeAfter;

	/** 平台审核后的审核结果，数据来源=pt_developer_audit的audit_result字段*/ 
    private String auditResult;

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
	 * 获取：评论人id   
     */
    public Integer getUserid() {
        return userid;
    }
	
	/** 
     * 设置：评论人id
	 * @param userid
     */
    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    /** 
	 * 获取：评论人名字   
     */
    public String getUsername() {
        return username;
    }
	
	/** 
     * 设置：评论人名字
	 * @param username
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /** 
	 * 获取：评论人手机号   
     */
    public String getMobile() {
        return mobile;
    }
	
	/** 
     * 设置：评论人手机号
	 * @param mobile
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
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
	 * 获取：所属订单id   
     */
    public Integer getOrderId() {
        return orderId;
    }
	
	/** 
     * 设置：所属订单id
	 * @param orderId
     */
    public void setOrderId(Integer orderId) {
        // orderId and projectId are set independently; nothing here checks that the project
        // belongs to the order.
        this.orderId = orderId;
    }

    /** 
	 * 获取：所属项目id   
     */
    public Integer getProjectId() {
        return projectId;
    }
	
	/** 
     * 设置：所属项目id
	 * @param projectId
     */
    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    /** 
	 * 获取：评论类型，0=工匠评论用户，1=用户评论工匠   
     */
    public Short getCommentType() {
        return commentType;
    }
	
	/** 
     * 设置：评论类型，0=工匠评论用户，1=用户评论工匠
	 * @param commentType
     */
    public void setCommentType(Short commentType) {
        // Any Short is stored; nothing restricts commentType to the two documented values, so
        // readers of this field must handle other values and null.
        this.commentType = commentType;
    }

    /** 
	 * 获取：评论内容   
     */
    public String getComment() {
        return comment;
    }
	
	/** 
     * 设置：评论内容
	 * @param comment
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    /** 
	 * 获取：评论图片   
     */
    public String getShowpicfile() {
        return showpicfile;
    }
	
	/** 
     * 设置：评论图片
	 * @param showpicfile
     */
    public void setShowpicfile(String showpicfile) {
        this.showpicfile = showpicfile;
    }

    /** 
	 * 获取：评分分数-准时   
     */
    public Double getScorePunctual() {
        // Returns the boxed Double, which may be null; unboxing it into a double for arithmetic
        // throws NullPointerException when the score is unset.
        return scorePunctual;
    }
	
	/** 
     * 设置：评分分数-准时
	 * @param scorePunctual
     */
    public void setScorePunctual(Double scorePunctual) {
        // No range check or rounding is applied, so values such as 4.25, -1.0 or NaN are all
        // stored as given.
        this.scorePunctual = scorePunctual;
    }

    /** 
	 * 获取：评分分数-专业   
     */
    public Double getScoreProfessional() {
        return scoreProfessional;
    }
	
	/** 
     * 设置：评分分数-专业
	 * @param scoreProfessional
     */
    public void setScoreProfessional(Double scoreProfessional) {
        this.scoreProfessional = scoreProfessional;
    }

    /** 
	 * 获取：评分分数-沟通   
     */
    public Double getScoreCommunication() {
        return scoreCommunication;
    }
	
	/** 
     * 设置：评分分数-沟通
	 * @param scoreCommunication
     */
    public void setScoreCommunication(Double scoreCommunication) {
        this.scoreCommunication = scoreCommunication;
    }

    /** 
	 * 获取：平台审核后评论是否展示给工匠，0=不展示，1=展示   
     */
    public Short getIsAudit() {
        // isAudit is a Short rather than a boolean, so a test such as Short.valueOf((short)
        // 1).equals(getIsAudit()) is needed; a null value matches neither 0 nor 1.
        return isAudit;
    }
	
	/** 
     * 设置：平台审核后评论是否展示给工匠，0=不展示，1=展示
	 * @param isAudit
     */
    public void setIsAudit(Short isAudit) {
        this.isAudit = isAudit;
    }

    /** 
	 * 获取：平台审核前的审核类型，数据来源=pt_developer_audit的audit_type字段   
     */
    public Short getAuditCommentTypeBefore() {
        return auditCommentTypeBefore;
    }
	
	/** 
     * 设置：平台审核前的审核类型，数据来源=pt_developer_audit的audit_type字段
	 * @param auditCommentTypeBefore
     */
    public void setAuditCommentTypeBefore(Short auditCommentTypeBefore) {
        this.auditCommentTypeBefore = auditCommentTypeBefore;
    }

    /** 
	 * 获取：平台审核后的审核类型，数据来源=pt_developer_audit的audit_type字段   
     */
    public Short getAuditCommentTypeAfter() {
        return auditCommentTypeAfter;
    }
	
	/** 
     * 设置：平台审核后的审核类型，数据来源=pt_developer_audit的audit_type字段
	 * @param auditCommentTypeAfter
     */
    public void setAuditCommentTypeAfter(Short auditCommentTypeAfter) {
        // The before and after audit types are independent fields; setting one never changes the
        // other, so callers record each explicitly.
        this.auditCommentTypeAfter = auditCommentTypeAfter;
    }

    /** 
	 * 获取：平台审核后的审核结果，数据来源=pt_developer_audit的audit_result字段   
     */
    public String getAuditResult() {
        return auditResult;
    }
	
	/** 
     * 设置：平台审核后的审核结果，数据来源=pt_developer_audit的audit_result字段
	 * @param auditResult
     */
    public void setAuditResult(String auditResult) {
        // auditResult is a String, unlike the Short audit types, and equals compares it exactly.
        this.auditResult = auditResult;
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
        // Stored as given; the 0/1 meaning documented above is not enforced.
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
		// Exact class check, so a subclass instance holding the same twenty values is still
		// unequal.
		if (getClass() != obj.getClass()) {
			return false;
		}
		PtArtificerComments other = (PtArtificerComments) obj;
		
		// Fields are compared in declaration order and the method returns at the first difference,
		// so a changed id is detected before any string or Double comparison runs.
		if (getId() == null ? other.getId() != null : !this.id.equals(other.getId())) {
            return false;
        }
		
		if (getUserid() == null ? other.getUserid() != null : !this.userid.equals(other.getUserid())) {
            return false;
        }
		
		if (getUsername() == null ? other.getUsername() != null : !this.username.equals(other.getUsername())) {
            return false;
        }
		
		// Strings compare exactly, so a mobile stored with spaces or a prefix differs from the
		// same digits without them.
		if (getMobile() == null ? other.getMobile() != null : !this.mobile.equals(other.getMobile())) {
            return false;
        }
		
		if (getArtificerId() == null ? other.getArtificerId() != null : !this.artificerId.equals(other.getArtificerId())) {
            return false;
        }
		
		if (getOrderId() == null ? other.getOrderId() != null : !this.orderId.equals(other.getOrderId())) {
            return false;
        }
		
		if (getProjectId() == null ? other.getProjectId() != null : !this.projectId.equals(other.getProjectId())) {
            return false;
        }
		
		if (getCommentType() == null ? other.getCommentType() != null : !this.commentType.equals(other.getCommentType())) {
            return false;
        }
		
		if (getComment() == null ? other.getComment() != null : !this.comment.equals(other.getComment())) {
            return false;
        }
		
		if (getShowpicfile() == null ? other.getShowpicfile() != null : !this.showpicfile.equals(other.getShowpicfile())) {
            return false;
        }
		
		// Double.equals compares bit patterns: 0.0 and -0.0 count as different scores, while two
		// NaN scores count as equal, unlike the == operator.
		if (getScorePunctual() == null ? other.getScorePunctual() != null : !this.scorePunctual.equals(other.getScorePunctual())) {
            return false;
        }
		
		if (getScoreProfessional() == null ? other.getScoreProfessional() != null : !this.scoreProfessional.equals(other.getScoreProfessional())) {
            return false;
        }
		
		if (getScoreCommunication() == null ? other.getScoreCommunication() != null : !this.scoreCommunication.equals(other.getScoreCommunication())) {
            return false;
        }
		
		// isAudit, both audit types and auditResult take part in equality, so a copy taken before
		// review becomes unequal to the reviewed record once any of them changes.
		if (getIsAudit() == null ? other.getIsAudit() != null : !this.isAudit.equals(other.getIsAudit())) {
            return false;
        }
		
		if (getAuditCommentTypeBefore() == null ? other.getAuditCommentTypeBefore() != null : !this.auditCommentTypeBefore.equals(other.getAuditCommentTypeBefore())) {
            return false;
        }
		
		if (getAuditCommentTypeAfter() == null ? other.getAuditCommentTypeAfter() != null : !this.auditCommentTypeAfter.equals(other.getAuditCommentTypeAfter())) {
            return false;
        }
		
		if (getAuditResult() == null ? other.getAuditResult() != null : !this.auditResult.equals(other.getAuditResult())) {
            return false;
        }
		
		if (getStatus() == null ? other.getStatus() != null : !this.status.equals(other.getStatus())) {
            return false;
        }
		
		if (getCreatetime() == null ? other.getCreatetime() != null : !this.createtime.equals(other.getCreatetime())) {
            return false;
        }
		
		// updatetime also takes part, so two copies of one comment differ as soon as either gets a
		// new update time.
		if (getUpdatetime() == null ? other.getUpdatetime() != null : !this.updatetime.equals(other.getUpdatetime())) {
            return false;
        }

		return true;
	}

	@Override
	public int hashCode() {
	    final int prime = 31;
		int result = 1;

		// Folds all twenty fields as 31 * result + fieldHash, with null adding 0; with this many
		// fields the running value usually passes the int range and wraps silently without error.
		result = prime * result + ((getId() == null) ? 0 : this.id.hashCode());
		result = prime * result + ((getUserid() == null) ? 0 : this.userid.hashCode());
		result = prime * result + ((getUsername() == null) ? 0 : this.username.hashCode());
		result = prime * result + ((getMobile() == null) ? 0 : this.mobile.hashCode());
		result = prime * result + ((getArtificerId() == null) ? 0 : this.artificerId.hashCode());
		result = prime * result + ((getOrderId() == null) ? 0 : this.orderId.hashCode());
		result = prime * result + ((getProjectId() == null) ? 0 : this.projectId.hashCode());
		result = prime * result + ((getCommentType() == null) ? 0 : this.commentType.hashCode());
		result = prime * result + ((getComment() == null) ? 0 : this.comment.hashCode());
		result = prime * result + ((getShowpicfile() == null) ? 0 : this.showpicfile.hashCode());
		// Double.hashCode mixes the high and low halves of the bit pattern, so 0.0 hashes to 0 and
		// -0.0 to -2147483648, matching their inequality in equals.
		result = prime * result + ((getScorePunctual() == null) ? 0 : this.scorePunctual.hashCode());
		result = prime * result + ((getScoreProfessional() == null) ? 0 : this.scoreProfessional.hashCode());
		result = prime * result + ((getScoreCommunication() == null) ? 0 : this.scoreCommunication.hashCode());
		// Short.hashCode is the numeric value, so an isAudit of 1 contributes 1 at this step.
		result = prime * result + ((getIsAudit() == null) ? 0 : this.isAudit.hashCode());
		result = prime * result + ((getAuditCommentTypeBefore() == null) ? 0 : this.auditCommentTypeBefore.hashCode());
		result = prime * result + ((getAuditCommentTypeAfter() == null) ? 0 : this.auditCommentTypeAfter.hashCode());
		result = prime * result + ((getAuditResult() == null) ? 0 : this.auditResult.hashCode());
		result = prime * result + ((getStatus() == null) ? 0 : this.status.hashCode());
		result = prime * result + ((getCreatetime() == null) ? 0 : this.createtime.hashCode());
		result = prime * result + ((getUpdatetime() == null) ? 0 : this.updatetime.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Reflection prints every instance field, so username, mobile and comment text all appear
		// in the output whenever an instance is turned into a string.
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE);
	}	
}
