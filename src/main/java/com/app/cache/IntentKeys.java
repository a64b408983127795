package com.app.cache;

/**
 * Extra keys for passing image picker data between screens; the values must match on both sender
 * and receiver.
 */
public class IntentKeys {
	
	/** IMAGE LIST */
	public static final String IMAGE_LIST = "image_list";
	
	/** bucket name */
	public static final String BUCKET_NAME = "buck_name";
	
	
	/** can add image size*/
	public static final String CAN_ADD_IMAGE_SIZE = "can_add_image_size";
	
	/** current image position*/
	public static final String CURRENT_IMG_POSITION = "current_img_position";

}
