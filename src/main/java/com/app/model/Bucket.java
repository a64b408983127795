/*
 * Groups the images of one folder with its name, count and selection flag.
 */
package com.app.model;

import java.util.List;

/**
 * image bucket (folder) class
 *
 */
public class Bucket {
  
  public String name;
  
  public List<ImageItem> images;
  
  public int imageCount = 0;
  
  public boolean selected = false;
}
