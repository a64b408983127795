/*
 * Provides 500 ms slide, fade and vertical-scale animations, with slide distances measured from a
 * view's current height. Helper methods set visibility, start these animations on one or more
 * panels and, when hiding, attach listeners that act when the animation ends. Heights are read
 * when each animation is built, so a panel that is not yet laid out slides zero distance.
 * expandPanel and collapsePanel form a pair: expand changes the layout at once and then scales the
 * content in, while collapse scales it out and leaves the layout change to CollapseListener.
 */
package com.hr.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmevex.huaibei.R;

public class ViewAnimations
{
	/**
	 * Every animation built here runs for 500 ms.
	 */
	private static final int DURATION = 500;

	/**
	 * 向下滑入
	 */
	public static Animation slideDownIn(ViewGroup view)
	{
		// 向下滑入
		Animation slideIn = new TranslateAnimation(0, 0, -view.getHeight(), 0);
		// Translation is in pixels from the laid-out position: a 120 px panel starts at -120,
		// fully above its slot, and ends at 0.
		slideIn.setFillAfter(true);
		slideIn.setDuration(DURATION);
		return slideIn;
	}

	/**
	 * 向上滑出
	 */
	public static Animation slideUpOut(ViewGroup view)
	{
		// There is no fill-after, so the panel draws at its laid-out position again once this
		// ends; the hide helpers attach a listener that acts at that point.
		Animation slideOut = new TranslateAnimation(0, 0, 0, -view.getHeight());
		slideOut.setDuration(DURATION);
		return slideOut;
	}

	/**
	 * 向上滑入
	 */
	public static Animation slideUpIn(ViewGroup view)
	{
		// 向上滑入
		Animation slideIn = new TranslateAnimation(0, 0, view.getHeight(), 0);
		slideIn.setFillAfter(true);
		slideIn.setDuration(DURATION);
		return slideIn;
	}

	/**
	 * 向下滑出
	 */
	public static Animation slideDownOut(ViewGroup view)
	{
		Animation slideOut = new TranslateAnimation(0, 0, 0, view.getHeight());
		slideOut.setDuration(DURATION);
		return slideOut;
	}

	/**
	 * Same motion as slideUpIn. revealPanels passes it the checkbox panel's height so the settings
	 * button travels the same distance as that panel.
	 */
	public static Animation slideUpInHold(ViewGroup view)
	{
		Animation slideIn = new TranslateAnimation(0, 0, view.getHeight(), 0);
		slideIn.setFillAfter(true);
		slideIn.setDuration(DURATION);
		return slideIn;
	}

	/**
	 * Same as slideDownOut; hidePanels gives it the checkbox panel's height for the settings
	 * button.
	 */
	public static Animation slideDownOutAlt(ViewGroup view)
	{
		Animation slideOut = new TranslateAnimation(0, 0, 0, view.getHeight());
		slideOut.setDuration(DURATION);

		return slideOut;
	}

	public static Animation fadeIn()
	{
		Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
		fadeIn.setDuration(DURATION);
		return fadeIn;
	}

	public static Animation fadeOut()
	{
		Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
		fadeOut.setDuration(DURATION);
		return fadeOut;
	}

	public static Animation scaleVerticalIn()
	{
		Animation scaleIn = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
		// The pivot sits at the top edge (relative 0,0), so the content grows downward from its
		// top, from zero to full height.
		scaleIn.setFillAfter(true);
		scaleIn.setDuration(DURATION);
		return scaleIn;
	}

	public static Animation scaleVerticalOut()
	{
		Animation scaleOut = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
		scaleOut.setFillAfter(true);
		scaleOut.setDuration(DURATION);
		return scaleOut;
	}

	public static void revealPanels(ViewGroup buttonPanel,
			ViewGroup chkboxPanel, View settingsButton)
	{
		// Visibility is set first so the panels are drawn while they slide in.
		buttonPanel.setVisibility(ViewGroup.VISIBLE);
		chkboxPanel.setVisibility(ViewGroup.VISIBLE);

		buttonPanel.startAnimation(slideDownIn(buttonPanel));
		chkboxPanel.startAnimation(slideUpIn(chkboxPanel));
		settingsButton.startAnimation(slideUpInHold(chkboxPanel));
	}

	public static void showWithSlide(ViewGroup panel)
	{
		panel.setVisibility(ViewGroup.VISIBLE);
		panel.startAnimation(slideDownIn(panel));
	}

	public static void hidePanels(ViewGroup buttonPanel,
			ViewGroup checkboxPanel, View settingsButton)
	{

		// The listeners are set after startAnimation and still fire, because the animation only
		// begins on a later frame of the UI thread.
		Animation buttonPanelSlideOut = slideUpOut(buttonPanel);
		Animation checkboxSlideOut = slideDownOut(checkboxPanel);
		settingsButton.startAnimation(slideDownOutAlt(checkboxPanel));
		buttonPanel.startAnimation(buttonPanelSlideOut);
		checkboxPanel.startAnimation(checkboxSlideOut);
		buttonPanelSlideOut.setAnimationListener(new PanelHideListener(buttonPanel));
		checkboxSlideOut.setAnimationListener(new PanelHideListener(checkboxPanel));

	}

	public static void hideWithSlide(ViewGroup panel)
	{

		Animation slideOut = slideUpOut(panel);
		panel.startAnimation(slideOut);
		slideOut.setAnimationListener(new PanelHideListener(panel));
	}

	public static void fadeInBoth(ViewGroup first, ViewGroup second)
	{
		first.setVisibility(ViewGroup.VISIBLE);
		second.setVisibility(ViewGroup.VISIBLE);

		first.startAnimation(fadeIn());
		second.startAnimation(fadeIn());
	}

	public static void fadeOutBoth(ViewGroup first, ViewGroup second)
	{
		// One Animation instance is shared by both views, so a single FadeOutHideListener receives
		// the end callback.
		Animation fadeOut = fadeOut();
		first.startAnimation(fadeOut);
		second.startAnimation(fadeOut);
		fadeOut.setAnimationListener(new FadeOutHideListener(first, second));
	}

	public static void expandPanel(ViewGroup titleBarWrapper,
			ViewGroup titleBarContentPanel, TextView titleText,
			ImageView collapseExpand)
	{
		// The wrapper is stretched to fill its parent before the content animates. These params
		// assume it sits in a FrameLayout, and CollapseListener later restores wrap-content
		// height.
		titleBarWrapper.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		titleBarContentPanel.setVisibility(ViewGroup.VISIBLE);
		titleText.setVisibility(TextView.GONE);
		collapseExpand.setImageResource(R.drawable.title_bar_arrow_up);
		titleBarContentPanel.startAnimation(scaleVerticalIn());

	}

	public static void collapsePanel(ViewGroup titleBarWrapper,
			ViewGroup titleBarContentPanel, TextView titleText,
			ImageView collapseExpand)
	{

		// Unlike expandPanel, nothing changes at once: the content first shrinks to zero height,
		// and CollapseListener applies the layout and icon changes when the scale ends.
		Animation verticalScaleOut = scaleVerticalOut();
		titleBarContentPanel.startAnimation(verticalScaleOut);
		verticalScaleOut.setAnimationListener(new CollapseListener(
				titleBarWrapper, titleBarContentPanel, titleText,
				collapseExpand));
	}
}
