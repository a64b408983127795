/*
 * Mirrors one database row as a plain bean: every column becomes a private field with a getter and
 * setter, and there is no logic or checking. Numeric columns use boxed types (Integer, Short,
 * Double), so a column left unset stays null. Code that unboxes them, for example to sum
 * countGood, countGeneral and countBad, must guard against null. createtime, modifytime and
 * bankupdatetime are Integer values, not Date objects, and any conversion is left to callers.
 * toString builds its text by reflection, so fields added later show up without editing it.
 */
package com.hr.entity.personaltailor.po;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 表名：pt_artificer  
*/
public class PtArtificer implements Serializable {

    /**
     * Fixed at 1 so a serialized row still reads back after compatible edits to the class.
     */
    private static final long serialVersionUID = 1L;

	/** id*/ 
    private Integer id;

	/** 真实姓名*/ 
    private String realname;

	/** 性别，1=男*/ 
    private Short sex;

	/** 头像*/ 
    private String showpic;

	/** 电话*/ 
    private String phone;

	/** 级别名称*/ 
    private String levelName;

	/** 位置*/ 
    private String location;

	/** 简介*/ 
    private String intro;

	/** 工作经验*/ 
    private String workExperience;

	/** 工作经历*/ 
    private String workHistory;

	/** 认证图片json*/ 
    private String authentication;

	/** 订单数*/ 
    private Integer countOrder;

	/** 好评数*/ 
    private Integer countGood;

	/** 中评数*/ 
    private Integer countGeneral;

	/** 差评数*/ 
    private Integer countBad;

	/** 均价*/ 
    private Double averagePrice;

	/** 专业评分*/ 
    private Double scoreProfessional;

	/** 沟通评分*/ 
    private Double scoreCommunication;

	/** 守时评分*/ 
    private Double scorePunctual;

	/** 密码*/ 
    private String password;

	/** 支付密码*/ 
    private String password2;

	/** 盐*/ 
    private String salt;

	/** token*/ 
    private String token;

	/** 银行卡状态*/ 
    private Short bankstatus;

	/** 银行卡更新时间*/ 
    private Integer bankupdatetime;

	/** 状态，0=不可用，1=可用*/ 
    private Short status;

	/** 创建时间*/ 
    private Integer createtime;

	/** 更新时间*/ 
    private Integer modifytime;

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
        // Accepts null as well; nothing here checks that ids are positive or unique.
        this.id = id;
    }

    /** 
	 * 获取：真实姓名   
     */
    public String getRealname() {
        return realname;
    }
	
	/** 
     * 设置：真实姓名
	 * @param realname
     */
    public void setRealname(String realname) {
        this.realname = realname;
    }

    /** 
	 * 获取：性别，1=男   
     */
    public Short getSex() {
        // Returns the boxed Short, which may be null; getSex() == 1 unboxes it and throws a
        // NullPointerException in that case.
        return sex;
    }
	
	/** 
     * 设置：性别，1=男
	 * @param sex
     */
    public void setSex(Short sex) {
        // Takes any Short or null; nothing limits it to the code given in the field comment.
        this.sex = sex;
    }

    /** 
	 * 获取：头像   
     */
    public String getShowpic() {
        return showpic;
    }
	
	/** 
     * 设置：头像
	 * @param showpic
     */
    public void setShowpic(String showpic) {
        this.showpic = showpic;
    }

    /** 
	 * 获取：电话   
     */
    public String getPhone() {
        return phone;
    }
	
	/** 
     * 设置：电话
	 * @param phone
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /** 
	 * 获取：级别名称   
     */
    public String getLevelName() {
        return levelName;
    }
	
	/** 
     * 设置：级别名称
	 * @param levelName
     */
    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    /** 
	 * 获取：位置   
     */
    public String getLocation() {
        // Plain text; no coordinates are parsed from it here.
        return location;
    }
	
	/** 
     * 设置：位置
	 * @param location
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /** 
	 * 获取：简介   
     */
    public String getIntro() {
        return intro;
    }
	
	/** 
     * 设置：简介
	 * @param intro
     */
    public void setIntro(String intro) {
        this.intro = intro;
    }

    /** 
	 * 获取：工作经验   
     */
    public String getWorkExperience() {
        return workExperience;
    }
	
	/** 
     * 设置：工作经验
	 * @param workExperience
     */
    public void setWorkExperience(String workExperience) {
        this.workExperience = workExperience;
    }

    /** 
	 * 获取：工作经历   
     */
    public String getWorkHistory() {
        return workHistory;
    }
	
	/** 
     * 设置：工作经历
	 * @param workHistory
     */
    public void setWorkHistory(String workHistory) {
        this.workHistory = workHistory;
    }

    /** 
	 * 获取：认证图片json   
     */
    public String getAuthentication() {
        // Returns the raw JSON text unparsed; callers parse it themselves and must handle null
        // first.
        return authentication;
    }
	
	/** 
     * 设置：认证图片json
	 * @param authentication
     */
    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    /** 
	 * 获取：订单数   
     */
    public Integer getCountOrder() {
        // May be null; nothing here derives it from the three rating counts or keeps it in step
        // with them.
        return countOrder;
    }
	
	/** 
     * 设置：订单数
	 * @param countOrder
     */
    public void setCountOrder(Integer countOrder) {
        this.countOrder = countOrder;
    }

    /** 
	 * 获取：好评数   
     */
    public Integer getCountGood() {
        // Summing the three rating counts unboxes each one, so a single null count makes the sum
        // throw.
        return countGood;
    }
	
	/** 
     * 设置：好评数
	 * @param countGood
     */
    public void setCountGood(Integer countGood) {
        this.countGood = countGood;
    }

    /** 
	 * 获取：中评数   
     */
    public Integer getCountGeneral() {
        return countGeneral;
    }
	
	/** 
     * 设置：中评数
	 * @param countGeneral
     */
    public void setCountGeneral(Integer countGeneral) {
        this.countGeneral = countGeneral;
    }

    /** 
	 * 获取：差评数   
     */
    public Integer getCountBad() {
        return countBad;
    }
	
	/** 
     * 设置：差评数
	 * @param countBad
     */
    public void setCountBad(Integer countBad) {
        this.countBad = countBad;
    }

    /** 
	 * 获取：均价   
     */
    public Double getAveragePrice() {
        // Stored as given; nothing here recomputes it from orders or prices.
        return averagePrice;
    }
	
	/** 
     * 设置：均价
	 * @param averagePrice
     */
    public void setAveragePrice(Double averagePrice) {
        this.averagePrice = averagePrice;
    }

    /** 
	 * 获取：专业评分   
     */
    public Double getScoreProfessional() {
        // No range is enforced on this score or the other two, and a null score stays null.
        return scoreProfessional;
    }
	
	/** 
     * 设置：专业评分
	 * @param scoreProfessional
     */
    public void setScoreProfessional(Double scoreProfessional) {
        this.scoreProfessional = scoreProfessional;
    }

    /** 
	 * 获取：沟通评分   
     */
    public Double getScoreCommunication() {
        return scoreCommunication;
    }
	
	/** 
     * 设置：沟通评分
	 * @param scoreCommunication
     */
    public void setScoreCommunication(Double scoreCommunication) {
        this.scoreCommunication = scoreCommunication;
    }

    /** 
	 * 获取：守时评分   
     */
    public Double getScorePunctual() {
        return scorePunctual;
    }
	
	/** 
     * 设置：守时评分
	 * @param scorePunctual
     */
    public void setScorePunctual(Double scorePunctual) {
        this.scorePunctual = scorePunctual;
    }

    /** 
	 * 获取：密码   
     */
    public String getPassword() {
        return password;
    }
	
	/** 
     * 设置：密码
	 * @param password
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /** 
	 * 获取：支付密码   
     */
    public String getPassword2() {
        return password2;
    }
	
	/** 
     * 设置：支付密码
	 * @param password2
     */
    public void setPassword2(String password2) {
        this.password2 = password2;
    }

    /** 
	 * 获取：盐   
     */
    public String getSalt() {
        return salt;
    }
	
	/** 
     * 设置：盐
	 * @param salt
     */
    public void setSalt(String salt) {
        this.salt = salt;
    }

    /** 
	 * 获取：token   
     */
    public String getToken() {
        return token;
    }
	
	/** 
     * 设置：token
	 * @param token
     */
    public void setToken(String token) {
        this.token = token;
    }

    /** 
	 * 获取：银行卡状态   
     */
    public Short getBankstatus() {
        return bankstatus;
    }
	
	/** 
     * 设置：银行卡状态
	 * @param bankstatus
     */
    public void setBankstatus(Short bankstatus) {
        this.bankstatus = bankstatus;
    }

    /** 
	 * 获取：银行卡更新时间   
     */
    public Integer getBankupdatetime() {
        // An Integer, not a Date; this class doesn't fix its unit, so converting it is up to the
        // caller.
        return bankupdatetime;
    }
	
	/** 
     * 设置：银行卡更新时间
	 * @param bankupdatetime
     */
    public void setBankupdatetime(Integer bankupdatetime) {
        this.bankupdatetime = bankupdatetime;
    }

    /** 
	 * 获取：状态，0=不可用，1=可用   
     */
    public Short getStatus() {
        // Boxed Short, so null, 0 and 1 are distinct states; Short.valueOf((short)
        // 1).equals(getStatus()) tests for 1 without unboxing.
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
        // An Integer like modifytime, so both stop at Integer.MAX_VALUE; widen to long before any
        // arithmetic that could go past it.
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
    public Integer getModifytime() {
        // No setter here touches this value automatically; callers must set it themselves.
        return modifytime;
    }
	
	/** 
     * 设置：更新时间
	 * @param modifytime
     */
    public void setModifytime(Integer modifytime) {
        this.modifytime = modifytime;
    }

	@Override
	public String toString() {
		// Reflection walks the declared fields and skips static and transient ones, so
		// serialVersionUID never appears. After the class name, each field prints as name=value on
		// its own line, with null shown as <null>, for example id=7 followed by realname=<null>.
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE);
	}
}
