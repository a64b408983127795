/*
 * Toggles one grid image in or out of the selection, which is keyed by path in selectedImages,
 * then refreshes the done label and the grid.
 */
package com.hr.activity.photopicker;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.app.model.ImageItem;

class ImageSelectItemClickListener implements AdapterView.OnItemClickListener {
    final ImageChooseActivity activity;

    ImageSelectItemClickListener(ImageChooseActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	ImageItem image = activity.imageList.get(position);
	if (image.checked) {
	    image.checked = false;
	    activity.selectedImages.remove(image.path);
	} else {
	    // Adding stops once the count reaches maxImageCount. For example, with 9 allowed and 9
	    // picked, a tenth tap shows a toast and changes nothing.
	    if (activity.selectedImages.size() >= activity.maxImageCount) {
		Toast.makeText(activity, "最多选择" + activity.maxImageCount + "张图片", Toast.LENGTH_SHORT).show();
		return;
	    }
	    image.checked = true;
	    activity.selectedImages.put(image.path, image);
	}
	// The label shows count over limit, for example 完成(3/9).
	activity.doneButton.setText("完成(" + activity.selectedImages.size() + "/" + activity.maxImageCount + ")");
	activity.imageAdapter.notifyDataSetChanged();
    }
}
