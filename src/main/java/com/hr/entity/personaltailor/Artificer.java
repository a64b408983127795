/*
 * Extends PtArtificer with view data: a favourite flag, album photos, service scopes and a
 * distance. The annotation keeps password, token and the other listed keys out of JSON in both
 * directions and skips unknown keys.
 */
package com.hr.entity.personaltailor;

import com.hr.entity.personaltailor.po.PtArtificer;

import java.util.List;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 技师实体
 *
 */
@JsonIgnoreProperties(ignoreUnknown=true, value = {"status", "createtime", "modifytime", "password", "password2", "salt", "token", "bankupdatetime", "bankstatus"})
public class Artificer extends PtArtificer {
	
	private static final long serialVersionUID = 1L;
	
	/** 是否已收藏 */
	private int isFavorites;
	
	/** 相册 */
	private List<ArtificerAlbumPhoto> photoList;
	
	/** 技师服务信息 */
	private List<ServiceScope> scopeList;
	
	/** 距离 */
	private Double distance = 0.0;
	
	// Starts at 0.0, so an artificer with no computed distance serializes as 0.0 rather than null.
	public Double getDistance() {
		return distance;
	}
	public void setDistance(Double distance) {
		this.distance = distance;
	}
	public List<ServiceScope> getScopeList() {
		return scopeList;
	}
	public void setScopeList(List<ServiceScope> scopeList) {
		this.scopeList = scopeList;
	}
	
	public List<ArtificerAlbumPhoto> getPhotoList() {
		return photoList;
	}
	public void setPhotoList(List<ArtificerAlbumPhoto> photoList) {
		this.photoList = photoList;
	}
	// An int-returning isFavorites() is not a bean getter Jackson detects by itself, so the
	// annotation exposes it as "isFavorites"; the setter's annotation maps that same key back when
	// reading.
	@JsonProperty("isFavorites")
	public int isFavorites() {
		return isFavorites;
	}
	@JsonProperty("isFavorites")
	public void setFavorites(int isFavorites) {
		this.isFavorites = isFavorites;
	}
	
	// Lists fields reflectively, one per line; the JSON ignore list has no effect on this output.
	@Override
	public String toString() {
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE); 
	}

}
