/*
 * Plain data bean for one dynamic image entry, with sixteen boxed fields filled through its
 * setters, for example when Jackson binds JSON to it. Two instances are equal only when they are
 * exactly the same class and every field matches, with null matching null. hashCode combines the
 * same sixteen fields in the same order, so equal objects hash alike, and toString prints every
 * instance field by reflection.
 */
package com.hr.entity;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Jackson 1.x skips JSON properties that have no matching bean property instead of failing the
 * whole read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthShopDynamicimage implements Serializable {
	/**
	 * Fixed ID for Java serialization; changing it makes instances serialized earlier unreadable
	 * by this class.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Boxed types let an absent value stay null, distinct from 0, and equals and hashCode treat
	 * that null as a value of its own.
	 */
	private Integer id;
    private Integer agentid;
    private String title;
    private Short type;
    private String showimg;
    private String url;
    private Short version;
    private Short versiontype;
    private Integer hrefid;
    private Integer shopid;
    private String hreftext;
    private Integer ordernum;
    private Integer createtime;
    private Short status;
    private Short opentype;
    private String apptitle;

    /**
     * The accessors are plain pass-throughs with no checks. Setting any field on an object already
     * stored in a HashSet or used as a HashMap key changes its hash, so it will no longer be found
     * there.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getAgentid() {
        return agentid;
    }

    public void setAgentid(Integer agentid) {
        this.agentid = agentid;
    }

    public Integer getShopid() {
        return shopid;
    }

    public void setShopid(Integer shopid) {
        this.shopid = shopid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Short getType() {
        return type;
    }

    public void setType(Short type) {
        this.type = type;
    }

    public String getShowimg() {
        return showimg;
    }

    public void setShowimg(String showimg) {
        this.showimg = showimg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Short getVersion() {
        return version;
    }

    public void setVersion(Short version) {
        this.version = version;
    }

    public Short getVersiontype() {
        return versiontype;
    }

    public void setVersiontype(Short versiontype) {
        this.versiontype = versiontype;
    }

    public Integer getHrefid() {
        return hrefid;
    }

    public void setHrefid(Integer hrefid) {
        this.hrefid = hrefid;
    }

    public String getHreftext() {
        return hreftext;
    }

    public void setHreftext(String hreftext) {
        this.hreftext = hreftext;
    }

    public Integer getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(Integer ordernum) {
        this.ordernum = ordernum;
    }

    public Integer getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Integer createtime) {
        this.createtime = createtime;
    }

    public Short getStatus() {
        return status;
    }

    public void setStatus(Short status) {
        this.status = status;
    }

    public Short getOpentype() {
        return opentype;
    }

    public void setOpentype(Short opentype) {
        this.opentype = opentype;
    }

    public String getApptitle() {
        return apptitle;
    }

    public void setApptitle(String apptitle) {
        this.apptitle = apptitle;
    }

    @Override
    public boolean equals(Object that) {
        // The same reference is equal at once. Null and objects of any other class, subclasses
        // included, are unequal, which keeps equals symmetric.
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        if (getClass() != that.getClass()) {
            return false;
        }
    	
        AuthShopDynamicimage other = (AuthShopDynamicimage) that;
        // Each field pair is compared null-safely: both null counts as equal, one null as unequal,
        // and otherwise the values' own equals decides. The && chain stops at the first mismatch.
        return (this.getId() == null ? other.getId() == null : this.getId().equals(other.getId()))
            && (this.getAgentid() == null ? other.getAgentid() == null : this.getAgentid().equals(other.getAgentid()))
            && (this.getShopid() == null ? other.getShopid() == null : this.getShopid().equals(other.getShopid()))
            && (this.getTitle() == null ? other.getTitle() == null : this.getTitle().equals(other.getTitle()))
            && (this.getType() == null ? other.getType() == null : this.getType().equals(other.getType()))
            && (this.getShowimg() == null ? other.getShowimg() == null : this.getShowimg().equals(other.getShowimg()))
            && (this.getUrl() == null ? other.getUrl() == null : this.getUrl().equals(other.getUrl()))
            && (this.getVersion() == null ? other.getVersion() == null : this.getVersion().equals(other.getVersion()))
            && (this.getVersiontype() == null ? other.getVersiontype() == null : this.getVersiontype().equals(other.getVersiontype()))
            && (this.getHrefid() == null ? other.getHrefid() == null : this.getHrefid().equals(other.getHrefid()))
            && (this.getHreftext() == null ? other.getHreftext() == null : this.getHreftext().equals(other.getHreftext()))
            && (this.getOrdernum() == null ? other.getOrdernum() == null : this.getOrdernum().equals(other.getOrdernum()))
            && (this.getCreatetime() == null ? other.getCreatetime() == null : this.getCreatetime().equals(other.getCreatetime()))
            && (this.getStatus() == null ? other.getStatus() == null : this.getStatus().equals(other.getStatus()))
            && (this.getOpentype() == null ? other.getOpentype() == null : this.getOpentype().equals(other.getOpentype()))
            && (this.getApptitle() == null ? other.getApptitle() == null : this.getApptitle().equals(other.getApptitle()));
    }

    @Override
    public int hashCode() {
        // A standard 31-based fold over the fields in the same order as equals, with null adding
        // 0. With id 5, the first step gives 31 * 1 + 5 = 36; each later field multiplies the
        // running value by 31 before adding its hash, wrapping silently on int overflow.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((getId() == null) ? 0 : getId().hashCode());
        result = prime * result + ((getAgentid() == null) ? 0 : getAgentid().hashCode());
        result = prime * result + ((getShopid() == null) ? 0 : getShopid().hashCode());
        result = prime * result + ((getTitle() == null) ? 0 : getTitle().hashCode());
        result = prime * result + ((getType() == null) ? 0 : getType().hashCode());
        result = prime * result + ((getShowimg() == null) ? 0 : getShowimg().hashCode());
        result = prime * result + ((getUrl() == null) ? 0 : getUrl().hashCode());
        result = prime * result + ((getVersion() == null) ? 0 : getVersion().hashCode());
        result = prime * result + ((getVersiontype() == null) ? 0 : getVersiontype().hashCode());
        result = prime * result + ((getHrefid() == null) ? 0 : getHrefid().hashCode());
        result = prime * result + ((getHreftext() == null) ? 0 : getHreftext().hashCode());
        result = prime * result + ((getOrdernum() == null) ? 0 : getOrdernum().hashCode());
        result = prime * result + ((getCreatetime() == null) ? 0 : getCreatetime().hashCode());
        result = prime * result + ((getStatus() == null) ? 0 : getStatus().hashCode());
        result = prime * result + ((getOpentype() == null) ? 0 : getOpentype().hashCode());
        result = prime * result + ((getApptitle() == null) ? 0 : getApptitle().hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Short-prefix style prints the simple class name and name=value pairs, with nulls shown
        // as <null>; static fields such as serialVersionUID are left out.
        return ReflectionToStringBuilder.toString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
