/*
 * Exposes the album photo record to JSON while hiding artificerId, status and createtime in both
 * directions and skipping unknown keys.
 */
package com.hr.entity.personaltailor;

import com.hr.entity.personaltailor.po.PtArtificerAlbumPhoto;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 技师相册
 *
 */
@JsonIgnoreProperties(ignoreUnknown=true, value = {"artificerId", "status", "createtime"})
public class ArtificerAlbumPhoto extends PtArtificerAlbumPhoto {

	private static final long serialVersionUID = 1L;
}
