/*
 * Extends PtProject with client-facing parts: massage options, usage rules, a favourite flag, its
 * artificer, album photos and a level list. Status, timestamps, isSale and attributeJson are
 * hidden from JSON, and unknown keys are skipped.
 */
package com.hr.entity.personaltailor;

import com.hr.entity.personaltailor.po.PtProject;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 项目实体
 *
 */
@JsonIgnoreProperties(ignoreUnknown=true, value = {"status", "createtime", "modifytime", "isSale", "attributeJson"})
public class Project extends PtProject {

	private static final long serialVersionUID = 1L;
	
	private MassageInfo massageInfo;

	private UseInfo useInfo;
	
	/** 是否已收藏 */
	private int isFavorites;
	
	private Artificer artificer;
	
	// Holds ProjectAlbumPhoto items, whose own annotation hides projectId, status and createtime.
	private List<ProjectAlbumPhoto> album;
	
	private List<IndustryLevel> levelList;
	
	public List<ProjectAlbumPhoto> getAlbum() {
		return album;
	}
	public void setAlbum(List<ProjectAlbumPhoto> album) {
		this.album = album;
	}
	public MassageInfo getMassageInfo() {
		return massageInfo;
	}
	public void setMassageInfo(MassageInfo massageInfo) {
		this.massageInfo = massageInfo;
	}
	public Artificer getArtificer() {
		return artificer;
	}
	public void setArtificer(Artificer artificer) {
		this.artificer = artificer;
	}
	
	// Jackson does not pick up an int isX() method without the annotation; with it, both this
	// getter and setFavorites use the key "isFavorites", the same key Artificer uses.
	@JsonProperty("isFavorites")
	public int isFavorites() {
		return isFavorites;
	}
	@JsonProperty("isFavorites")
	public void setFavorites(int isFavorites) {
		this.isFavorites = isFavorites;
	}
	public List<IndustryLevel> getLevelList() {
		return levelList;
	}
	public void setLevelList(List<IndustryLevel> levelList) {
		this.levelList = levelList;
	}

	public UseInfo getUseInfo() {
		return useInfo;
	}
	public void setUseInfo(UseInfo useInfo) {
		this.useInfo = useInfo;
	}
}
