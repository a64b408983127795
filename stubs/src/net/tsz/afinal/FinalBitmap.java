// Stands in for afinal's net.tsz.afinal.FinalBitmap: hands each display on to Universal Image Loader
// 1.9.5 (an ImageView gets the image, any other view its background, as afinal does).
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.imageaware.ViewAware;

public class FinalBitmap {

	private FinalBitmap() {
	}

	public static FinalBitmap create(Context context) {
		// afinal needs no set-up from the app; the image loader is set up here if the app has not.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
		// A new instance each call, where afinal returns one shared instance; this one holds no
		// state.
		return new FinalBitmap();
	}

	public void display(View imageView, String uri) {
		display(imageView, uri, null, null);
	}

	public void display(View imageView, String uri, Bitmap loadingBitmap, Bitmap loadFailBitmap) {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true);
		if (loadingBitmap != null) {
			builder.showImageOnLoading(new BitmapDrawable(imageView.getResources(), loadingBitmap));
		}
		if (loadFailBitmap != null) {
			builder.showImageOnFail(new BitmapDrawable(imageView.getResources(), loadFailBitmap));
		}
		ImageAware imageAware;
		if (imageView instanceof ImageView) {
			imageAware = new ImageViewAware((ImageView) imageView);
		} else {
			imageAware = new ViewAware(imageView) {
				@Override
				protected void setImageDrawableInto(Drawable drawable, View view) {
					view.setBackgroundDrawable(drawable);
				}

				@Override
				protected void setImageBitmapInto(Bitmap bitmap, View view) {
					view.setBackgroundDrawable(new BitmapDrawable(view.getResources(), bitmap));
				}
			};
		}
		ImageLoader.getInstance().displayImage(uri, imageAware, builder.build());
	}
}
