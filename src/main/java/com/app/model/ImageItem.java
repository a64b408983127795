/*
 * Serializable record of one image: display name, file path, folder name and whether it is
 * checked.
 */
package com.app.model;

import java.io.Serializable;

/**
 * UI Image item object
 *
 */
public class ImageItem implements Serializable {

    private static final long serialVersionUID = -7188270558443739436L;
    
    public String displayName;
    
    public String path;
    
    public String folderName;
    
    public boolean checked = false;
}
