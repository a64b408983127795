/*
 * Scales view sizes, paddings, margins, minimum sizes and text sizes from a design layout to the
 * current screen. It also measures list and grid content so those views can be given their full
 * height. adaptViewGroup walks a view tree and hands each child to adaptView. adaptView routes
 * every dimension through adaptScaledSize or adaptSize into scaleValue, which multiplies by the
 * smaller of the screen-to-design width and height ratios. Each call rescales a view's current
 * values, so adapting the same tree twice scales it twice.
 */
package com.hr.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hr.widgets.AdaptExemptLayout;
import com.hr.widgets.AdaptExemptView;

public class ViewUtils {

	/**
	 * Marks a dimension to be left as it is; setLayoutSize and setAdaptedMargins skip any side
	 * passed with it.
	 */
	public final static int UNSPECIFIED_SIZE = Integer.MIN_VALUE;

	/** 根据ListView/GridView内容动态设置高度 */
	public static void setAbsListViewHeight(AbsListView view, int columns,
			int verticalSpacing) {
		int totalHeight = measureListHeight(view, columns, verticalSpacing);
		// The cast requires MarginLayoutParams; other layout params throw ClassCastException. All
		// margins are zeroed along with setting the height.
		final android.view.ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.height = totalHeight;
		((ViewGroup.MarginLayoutParams) lp).setMargins(0, 0, 0, 0);
		view.setLayoutParams(lp);
	}

	/***
	 * Listview List view 高度自适应，完全动态计算
	 * 
	 * @param view
	 * @param columns
	 *            列数
	 * @param verticalSpacing
	 *            竖间距
	 * @return 计算出的高度
	 */
	public static int measureListHeight(AbsListView view, int columns,
			int verticalSpacing) {
		int totalHeight = 0;

		// UNSPECIFIED in both directions lets each item report its natural size.
		int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		view.measure(widthMeasureSpec, heightMeasureSpec);

		ListAdapter listAdapter = view.getAdapter();

		if (listAdapter != null) {

			int size = listAdapter.getCount();

			if (view instanceof ListView) {

				for (int i = 0; i < size; i++) {
					View listItem = listAdapter.getView(i, null, view);
					listItem.measure(widthMeasureSpec, heightMeasureSpec);
					totalHeight += listItem.getMeasuredHeight();
				}

				// Dividers sit only between rows: for example, 3 items of 40 px with a 1 px
				// divider give 120 + 2 = 122.
				if (size != 0) {
					int space = ((ListView) view).getDividerHeight();
					totalHeight += space * (size - 1);
				} else {
					// 无数据时返回间距值
					totalHeight = verticalSpacing;
				}
			} else if (view instanceof GridView) {

				// Rows are the count divided by columns, rounded up; 7 items in 3 columns give 3
				// rows. columns must be positive, since 0 throws ArithmeticException.
				if (size % columns > 0) {
					size = size / columns + 1;
				} else {
					size = size / columns;
				}

				if (listAdapter.getCount() != 0) {

					View listItem = listAdapter.getView(0, null, view);

					listItem.measure(widthMeasureSpec, heightMeasureSpec);

					// Every row is taken to be as tall as the first item. For example, an item of
					// 50 with spacing 10 over 3 rows gives (50+10)*3-10 = 170.
					totalHeight = (listItem.getMeasuredHeight() + verticalSpacing)
							* size - verticalSpacing;

				} else {
					// 无数据时返回间距值
					totalHeight = verticalSpacing;
				}
			}

		}
		// A null adapter, or a view that is neither a ListView nor a GridView, gives 0.
		return totalHeight;
	}

	public static void measureView(View view) {
		ViewGroup.LayoutParams p = view.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// A parent spec of 0 means unspecified, so a fixed width is measured exactly while wrap
		// and match widths are measured unconstrained.
		int width = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int height;
		int tempheight = p.height;
		// Only a positive fixed height is exact; 0, wrap and match heights are measured
		// unconstrained.
		if (tempheight > 0) {
			height = View.MeasureSpec.makeMeasureSpec(tempheight,
					View.MeasureSpec.EXACTLY);
		} else {
			height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		}
		view.measure(width, height);
	}

	/***
	 * view 宽度测量
	 * 
	 * @param view
	 * @return
	 */
	public static int measureWidth(View view) {
		measureView(view);
		return view.getMeasuredWidth();
	}

	/***
	 * view 高度测量
	 * 
	 * @param view
	 * @return
	 */
	public static int measureHeight(View view) {
		measureView(view);
		return view.getMeasuredHeight();
	}

	/**
	 * 从父容器中删除子View
	 * 
	 * @param child
	 */
	public static void removeFromParent(View child) {
		ViewParent parent = child.getParent();
		// Only a ViewGroup parent can remove a child; a detached view is left alone.
		if ((parent != null) && (parent instanceof ViewGroup)) {
			ViewGroup group = (ViewGroup) parent;
			group.removeView(child);
		}
	}

	/** dp 转 px */
	public static float dpToPx(Context context, float dp) {
		return convertUnit(TypedValue.COMPLEX_UNIT_DIP, dp,
				DisplayMetricsUtils.getDisplayMetrics(context));
	}

	/** px 转 dp */
	public static float pxToDp(Context context, float px) {
		// This is the inverse of dpToPx: 48 px at density 3 gives 16 dp.
		return px / DisplayMetricsUtils.getDisplayMetrics(context).density;
	}

	/** sp 转 px */
	public static float spToPx(Context context, float sp) {
		return convertUnit(TypedValue.COMPLEX_UNIT_SP, sp,
				DisplayMetricsUtils.getDisplayMetrics(context));
	}

	/** px 转 sp */
	public static float pxToSp(Context context, float px) {
		return px / DisplayMetricsUtils.getDisplayMetrics(context).scaledDensity;
	}

	/** 生成适配后的尺寸大小 */
	public static int adaptScaledSize(Context context, float csssize) {

		final DisplayMetrics dm = DisplayMetricsUtils.getDisplayMetrics(context);
		// Above the density threshold, the size is first reduced by a factor based on screen width
		// against design width. For example, at scaledDensity 2.5 a wider screen uses 1.3 - 0.4 =
		// 0.9, and a narrower one uses 1 - 0.4 = 0.6. An equal width keeps the size unchanged.
		if (dm.scaledDensity > DisplayConfig.scaledDensityThreshold) {
			if (dm.widthPixels > DisplayConfig.designWidth) {
				csssize *= (1.3f - 1.0f / dm.scaledDensity);
			} else if (dm.widthPixels < DisplayConfig.designWidth) {
				csssize *= (1.0f - 1.0f / dm.scaledDensity);
			}

		}

		return scaleValue(dm.widthPixels, dm.heightPixels, csssize);
	}

	/** 生成适配后的尺寸大小 */
	public static int adaptSize(Context context, float csssize) {
		final DisplayMetrics dm = DisplayMetricsUtils.getDisplayMetrics(context);
		if (dm.scaledDensity > 2.0f) {
			csssize *= 1.0f;
		}

		// No width-based correction is applied here, unlike adaptScaledSize; text sizes take this
		// path.
		return scaleValue(dm.widthPixels, dm.heightPixels, csssize);
	}

	public static int scaleValue(int width, int height, float dpvalue) {

		// The early return keeps zero at zero, which the +0.5 below would otherwise lift to 1.
		if (dpvalue == 0)
			return 0;
		float base = 1.0f;
		try {
			final float sw = (float) width / DisplayConfig.designWidth;
			final float sh = (float) height / DisplayConfig.designHeight;
			// Taking the smaller ratio keeps a scaled layout within both screen dimensions.
			base = Math.min(sw, sh);
		} catch (Exception e) {

		}

		// Adding 0.5 before rounding pushes results up by half a unit. For example, 10 on a screen
		// 1.5 times the design size gives round(15.5) = 16.
		return Math.round(base * dpvalue + 0.5f);
	}

	/**
	 * android根据手机的屏幕的分辨率实现单位转换
	 * 
	 * @param unit
	 * @param value
	 * @param dm
	 * @return
	 */
	public static float convertUnit(int unit, float value, DisplayMetrics dm) {
		// An unknown unit gives 0. Point and millimetre results derive from inches (1/72 and
		// 1/25.4) using the horizontal xdpi.
		float result = 0;

		switch (unit) {
		case TypedValue.COMPLEX_UNIT_PX:
			result = value;
			break;
		case TypedValue.COMPLEX_UNIT_DIP:
			result = value * dm.density;
			break;
		case TypedValue.COMPLEX_UNIT_SP:
			result = value * dm.scaledDensity;
			break;
		case TypedValue.COMPLEX_UNIT_IN:
			result = value * dm.xdpi;
			break;
		case TypedValue.COMPLEX_UNIT_PT:
			result = value * dm.xdpi * (1.0f / 72);
			break;
		case TypedValue.COMPLEX_UNIT_MM:
			result = value * dm.xdpi * (1.0f / 25.4f);
			break;
		}

		return result;
	}

	/** 适配群控件组 */
	public static void adaptViewGroup(ViewGroup group) {
		adaptView(group);
		if (group.getChildCount() > 0) {

			// A group child is adapted by the recursive call's first step; an exempt group is
			// skipped with its whole subtree. Non-group children go to adaptView, which checks
			// exemption itself.
			for (int i = 0; i < group.getChildCount(); i++) {

				View child = group.getChildAt(i);
				if (child instanceof ViewGroup) {
					if (isAdaptable(child)) {
						adaptViewGroup((ViewGroup) child);
					}

				} else {
					adaptView(group.getChildAt(i));
				}

			}
		}
	}

	/** 适配群控件组*/
	public static void adaptChildById(View v, int id) {
		View view = v.findViewById(id);
		if (view instanceof ViewGroup) {
			adaptViewGroup((ViewGroup) view);
		}
	}

	/** 适配群控件组*/
	public static void adaptActivityChild(Context ctx, int id) {
		// ctx must be an Activity or the cast throws; a missing id or a non-group view does
		// nothing.
		Activity activity = (Activity) ctx;
		View view = activity.findViewById(id);
		if (view instanceof ViewGroup) {
			adaptViewGroup((ViewGroup) view);
		}
	}

	@SuppressLint("NewApi")
	/** View 适配 */
	public static void adaptView(View view) {
		if (isAdaptable(view)) {

			int templeft = 0, temptop = 0, tempright = 0, tempbuttom = 0;
			TextView textview = null;

			if (view instanceof TextView) {
				textview = (TextView) view;
				// getTextSize is in px, and setTextSizeSp writes the scaled value back in px, so
				// no density conversion is added.
				setTextSizeSp(textview, textview.getTextSize());
			}

			ViewGroup.LayoutParams layout = view.getLayoutParams();
			if (layout != null) {

				final int width = layout.width;
				// Fixed sizes are scaled, while wrap and match are passed as UNSPECIFIED_SIZE and
				// so kept.
				setLayoutSize(view, width != ViewGroup.LayoutParams.WRAP_CONTENT
						&& width != ViewGroup.LayoutParams.MATCH_PARENT ? width
						: UNSPECIFIED_SIZE, layout.height != ViewGroup.LayoutParams.WRAP_CONTENT
						&& layout.height != ViewGroup.LayoutParams.MATCH_PARENT ? layout.height
						: UNSPECIFIED_SIZE);
				// Padding is rescaled only when layout params exist.
				templeft = view.getPaddingLeft();
				temptop = view.getPaddingTop();
				tempright = view.getPaddingRight();
				tempbuttom = view.getPaddingBottom();
				setAdaptedPadding(view, templeft, temptop, tempright,
						tempbuttom);
			}

			if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
				final ViewGroup.MarginLayoutParams l = (ViewGroup.MarginLayoutParams) view
						.getLayoutParams();

				if (l != null) {
					templeft = l.leftMargin;
					temptop = l.topMargin;
					tempright = l.rightMargin;
					tempbuttom = l.bottomMargin;
					setAdaptedMargins(view, templeft, temptop, tempright,
							tempbuttom);
				}

			}

			// getMinimumWidth and getMinimumHeight need API 16, so older devices keep their
			// minimum sizes unscaled.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				int mw = adaptScaledSize(view.getContext(),
						view.getMinimumWidth());
				int mh = adaptScaledSize(view.getContext(),
						view.getMinimumHeight());
				view.setMinimumWidth(mw);
				view.setMinimumHeight(mh);
			}
		}
	}

	/** 是否适合适配 */
	public static boolean isAdaptable(View view) {
		return !(view instanceof AdaptExemptView || view instanceof AdaptExemptLayout);
	}

	/** 设置文字大小 */
	public static void setScaledTextSize(TextView view, float src) {
		// setTextSize(float) takes sp, so the adapted value is further multiplied by
		// scaledDensity, unlike setTextSizeSp.
		view.setTextSize(adaptSize(view.getContext(), src));
	}

	/** 以px单位设置适配后的文字大小 */
	public static void setTextSizeSp(TextView view, float src) {
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, adaptSize(
				view.getContext(), src));

	}

	/** 设置Paint文字大小 */
	public static void setPaintTextSize(Context ctx, TextPaint paint, float src) {
		paint.setTextSize(adaptSize(ctx, src));
	}

	/** 设置Paint文字大小 */
	public static void setPaintTextSize(Context ctx, Paint paint, float src) {
		paint.setTextSize(adaptSize(ctx, src));
	}

	/** 设置控件尺寸 */
	public static void setLayoutSize(View view, int width, int height) {

		// Both values are scaled even when they are the marker, but a scaled value is only written
		// for sides that are not UNSPECIFIED_SIZE.
		int adaptedWidth = adaptScaledSize(view.getContext(), width);
		int adaptedHeight = adaptScaledSize(view.getContext(), height);

		ViewGroup.LayoutParams layout = view.getLayoutParams();

		if (layout != null) {
			if (width != UNSPECIFIED_SIZE) {
				layout.width = adaptedWidth;
			}

			if (height != UNSPECIFIED_SIZE) {
				layout.height = adaptedHeight;
			}

			view.setLayoutParams(layout);
		}

	}

	/**
	 * 适配设置padding
	 * 
	 * @param view
	 * @param left
	 * @param top
	 * @param right
	 * @param buttom
	 */
	public static void setAdaptedPadding(View view, int left, int top,
			int right, int buttom) {
		// Padding has no marker check; all four sides are always set.
		view.setPadding(adaptScaledSize(view.getContext(), left),
				adaptScaledSize(view.getContext(), top),
				adaptScaledSize(view.getContext(), right),
				adaptScaledSize(view.getContext(), buttom));
	}

	/** 适配设置Margins */
	public static void setAdaptedMargins(View view, int left, int top,
			int right, int buttom) {
		int adaptedLeft = adaptScaledSize(view.getContext(), left);
		int adaptedTop = adaptScaledSize(view.getContext(), top);
		int adaptedRight = adaptScaledSize(view.getContext(), right);
		int adaptedButtom = adaptScaledSize(view.getContext(), buttom);

		if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			final ViewGroup.MarginLayoutParams layout = (ViewGroup.MarginLayoutParams) view
					.getLayoutParams();

			if (layout != null) {

				if (left != UNSPECIFIED_SIZE) {
					layout.leftMargin = adaptedLeft;
				}
				if (right != UNSPECIFIED_SIZE) {
					layout.rightMargin = adaptedRight;
				}
				if (top != UNSPECIFIED_SIZE) {
					layout.topMargin = adaptedTop;
				}
				if (buttom != UNSPECIFIED_SIZE) {
					layout.bottomMargin = adaptedButtom;
				}

				view.setLayoutParams(layout);
			}
		}
	}

	/**
	 * 动态 设置 ListView 的高度
	 * @param listView
	 */
	public static void fitListViewHeight(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null)
		    return;

		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) {
		    View listItem = listAdapter.getView(i, null, listView);
		    // measure(0, 0) equals an unspecified spec of size 0 in both directions. An empty
		    // adapter gives no verticalSpacing fallback here, unlike measureListHeight.
		    listItem.measure(0, 0);
		    totalHeight += listItem.getMeasuredHeight();
		}

		android.view.ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers only sit between rows, so an empty adapter gives a height of 0.
		params.height = totalHeight
		        + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
	}
	
}
