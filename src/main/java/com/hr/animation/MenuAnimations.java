/*
 * Builds Android view animations for a pop-out menu. Small factory methods each return one
 * configured rotate, fade, scale or translate animation. showMenu and hideMenu combine three of
 * these per menu child into an AnimationSet that moves the child between an offset point and its
 * laid-out position. The two pixel offsets are static state shared by both menu methods; initScale
 * should run first to scale them to screen density, or the density-1 defaults of 15 and -13 pixels
 * apply.
 */
package com.hr.animation;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

public class MenuAnimations
{
	/**
	 * Horizontal and vertical pixel nudges added to each child's start or end point; initScale
	 * overwrites them.
	 */
	private static int horizontalOffset = 15;
	private static int verticalOffset = -13;

	public static void initScale(Context context)
	{
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Scales the constants by density: density 2.0 gives horizontalOffset 30 and
		// verticalOffset -26, and the int cast truncates, so 1.5 gives 22 and -19.
		horizontalOffset = (int) (15.0f * metrics.density);
		verticalOffset = -(int) (13.0f * metrics.density);
	}

	/**
	 * 单一动画类型:控件旋转动画
	 * 
	 * @duration 持续时间
	 */
	public static Animation rotate(float from, float to, long duration)
	{
		// 旋转动画，相对于自身中心旋转
		Animation animation = new RotateAnimation(from, to,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animation.setDuration(duration);
		// Fill-after keeps the final angle when the animation stops instead of snapping back to
		// the start rotation.
		animation.setFillAfter(true);
		return animation;
	}

	/**
	 * 单一动画类型:透明度变化
	 * 
	 * @param duration
	 *            持续时间
	 */
	public static Animation fade(float from, float to, long duration)
	{
		// 透明度变化动画，1-0,(1)完全不透明
		Animation animation = new AlphaAnimation(from, to);
		animation.setDuration(duration);
		animation.setFillAfter(true);
		return animation;
	}

	/**
	 * 单一动画类型:放大动画
	 */
	public static Animation scaleUp(long duration)
	{
		// 放大动画，x轴进行放大 1 -1.5, y轴进行放大1- 1.5 ，动画相对于位置中心
		Animation animation = new ScaleAnimation(1, 1.5f, 1, 1.5f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		// No fill-after is set here, so the view returns to normal size when the animation ends.
		animation.setDuration(duration);
		return animation;
	}

	/**
	 * 单一动画类型:平移动画
	 */
	public static Animation translate(float fromX, float toX, float fromY,
			float toY, long duration)
	{
		Animation animation = new TranslateAnimation(fromX, toX, fromY, toY);
		// 持续时间
		animation.setDuration(duration);
		// 不会返回至初始位置
		animation.setFillAfter(true);
		return animation;
	}

	/**
	 * 组合动画:菜单打开动画 (fade - rotate - translate)
	 */
	public static void showMenu(RelativeLayout menu, View settings, View add,
			long duration)
	{
		// Both views are made visible before starting, since an animation on a hidden view is not
		// drawn.
		settings.setVisibility(RelativeLayout.VISIBLE);
		menu.setVisibility(RelativeLayout.VISIBLE);

		settings.startAnimation(fade(0.0f, 1.0f, duration));

		for (int i = 0, len = menu.getChildCount(); i < len; i++)
		{
			View child = menu.getChildAt(i);
			child.setVisibility(RelativeLayout.VISIBLE);

			// Children of a RelativeLayout carry RelativeLayout.LayoutParams, which extend
			// MarginLayoutParams, so this cast holds.
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child
					.getLayoutParams();

			AnimationSet animationSet = new AnimationSet(true);
			// 相对于自身中心点旋转270度
			animationSet.addAnimation(rotate(-270, 0, duration));
			// 从对0.5完全不透明
			animationSet.addAnimation(fade(0.5f, 1.0f, duration));

			// This is read from the same child as params, so the bottom-margin difference below is
			// zero and the vertical start is just verticalOffset. For example, rightMargin 60 at
			// density 2 starts the child 30 px right and 26 px up.
			ViewGroup.MarginLayoutParams addButtonparams = (ViewGroup.MarginLayoutParams) child
					.getLayoutParams();
			// 根据子控件的边距和偏移量计算开始位置的水平和垂直方向
			animationSet.addAnimation(translate(params.rightMargin
					- horizontalOffset, 0, addButtonparams.bottomMargin
					- params.bottomMargin + verticalOffset, 0, duration));

			// The set's duration overrides its children's. Because shareInterpolator is true, the
			// overshoot curve drives all three parts, so each child slightly passes its final spot
			// before settling.
			animationSet.setFillAfter(true);

			animationSet.setDuration(duration);
			animationSet.setInterpolator(new OvershootInterpolator(1f));

			child.startAnimation(animationSet);

		}
	}

	/**
	 * 组合动画:菜单关闭动画 (fade - rotate - translate)
	 */
	public static void hideMenu(RelativeLayout menu, View settings, View add,
			long duration)
	{

		// Mirror of showMenu: each child travels from its laid-out position out to the offset
		// point and fades only to 0.5. The anticipate curve first pulls it back slightly before it
		// moves out.
		settings.startAnimation(fade(1.0f, 0.0f, duration));

		for (int i = 0, len = menu.getChildCount(); i < len; i++)
		{
			View child = menu.getChildAt(i);
			// 获取原始参数
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child
					.getLayoutParams();

			AnimationSet animationSet = new AnimationSet(true);
			// 相对于自身中心点旋转270度
			animationSet.addAnimation(rotate(0, -270, duration));
			// 从1.0完全不透明到0.5半透明
			animationSet.addAnimation(fade(1.0f, 0.5f, duration));

			ViewGroup.MarginLayoutParams addButtonparams = (ViewGroup.MarginLayoutParams) child
					.getLayoutParams();
			// 根据子控件的边距和偏移量计算结束位置的水平和垂直方向
			animationSet.addAnimation(translate(0, params.rightMargin
					- horizontalOffset, 0, addButtonparams.bottomMargin
					- params.bottomMargin + verticalOffset, duration));

			animationSet.setFillAfter(true);

			animationSet.setDuration(duration);
			// A new MenuHideListener is attached to each child's set, so one is created per child,
			// and every one holds the same menu and settings views.
			animationSet.setInterpolator(new AnticipateInterpolator(1f));
			// 设置监听动画结束的Listener
			animationSet.setAnimationListener(new MenuHideListener(menu, settings));
			// 开始动画
			child.startAnimation(animationSet);

		}
	}

	/**
	 * 组合动画: 透明度变化+缩放 (fade+scaleUp)
	 */
	public static Animation fadeAndScale(long duration)
	{
		// The 0.3 fade and the 1.5x centred scale run together, and the set's duration is applied
		// to both parts.
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(fade(1.0f, 0.3f, duration));
		set.addAnimation(scaleUp(duration));
		set.setDuration(duration);
		return set;
	}
}
