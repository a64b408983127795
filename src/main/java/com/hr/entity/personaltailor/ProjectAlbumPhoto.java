/*
 * Built on the same album photo base as ArtificerAlbumPhoto, but hides projectId, status and
 * createtime from JSON.
 */
package com.hr.entity.personaltailor;

import com.hr.entity.personaltailor.po.PtArtificerAlbumPhoto;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 项目相册
 *
 */
@JsonIgnoreProperties(ignoreUnknown=true, value = {"projectId", "status", "createtime"})
public class ProjectAlbumPhoto extends PtArtificerAlbumPhoto {

	private static final long serialVersionUID = 1L;
}
