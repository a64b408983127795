/*
 * Stacks header, content and footer vertically. The header is inserted at index 0 in the
 * constructor and the footer appended after inflation, so the inflated list sits at index 1. A
 * vertical move past touch slop is intercepted when the content cannot scroll further that way. On
 * release the header or footer is shown and its listener called, and busy blocks new gestures
 * until the matching finish method runs.
 */
package com.hr.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 包住一个列表（布局里的子View）：列表在顶部时下拉回调onHeaderRefresh，在底部时上拉回调onFooterLoad。
 * 刷新或加载期间显示头部或底部的进度条，调用onHeaderRefreshFinish/onFooterLoadFinish后隐藏。
 */
public class AbPullToRefreshView extends LinearLayout {

	public interface OnHeaderRefreshListener {
		public void onHeaderRefresh(AbPullToRefreshView view);
	}

	public interface OnFooterLoadListener {
		public void onFooterLoad(AbPullToRefreshView view);
	}

	public static class HeaderView extends LoadingView {
		HeaderView(Context context) {
			super(context, "正在刷新...");
		}

		public void setHeaderProgressBarDrawable(Drawable drawable) {
			progressBar.setIndeterminateDrawable(drawable);
		}
	}

	public static class FooterView extends LoadingView {
		FooterView(Context context) {
			super(context, "正在加载...");
		}

		public void setFooterProgressBarDrawable(Drawable drawable) {
			progressBar.setIndeterminateDrawable(drawable);
		}
	}

	/**
	 * Starts GONE, so it takes no space until a refresh or load shows it.
	 */
	static class LoadingView extends LinearLayout {
		final ProgressBar progressBar;

		LoadingView(Context context, String text) {
			super(context);
			setGravity(Gravity.CENTER);
			progressBar = new ProgressBar(context);
			addView(progressBar);
			TextView textView = new TextView(context);
			textView.setText(text);
			addView(textView);
			setVisibility(View.GONE);
		}
	}

	private HeaderView headerView;
	private FooterView footerView;
	private OnHeaderRefreshListener headerListener;
	private OnFooterLoadListener footerListener;
	/**
	 * Set on release and cleared only by onHeaderRefreshFinish or onFooterLoadFinish; while it is
	 * true, no gesture is intercepted or started.
	 */
	private boolean busy;
	private float downY;
	private int touchSlop;

	public AbPullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		headerView = new HeaderView(context);
		footerView = new FooterView(context);
		addView(headerView, 0);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Appended here, after the layout's own children have been added, so it ends up last.
		addView(footerView);
	}

	public HeaderView getHeaderView() {
		return headerView;
	}

	public FooterView getFooterView() {
		return footerView;
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener l) {
		headerListener = l;
	}

	public void setOnFooterLoadListener(OnFooterLoadListener l) {
		footerListener = l;
	}

	public void onHeaderRefreshFinish() {
		busy = false;
		headerView.setVisibility(View.GONE);
	}

	public void onFooterLoadFinish() {
		busy = false;
		footerView.setVisibility(View.GONE);
	}

	private View content() {
		// Expects the list to be the only child declared in the layout.
		return getChildAt(1);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && !busy) {
			float dy = ev.getY() - downY;
			// Pulling down past slop while the list cannot scroll up means it is at its top.
			if (dy > touchSlop && !content().canScrollVertically(-1)) {
				return true;
			}
			if (dy < -touchSlop && !content().canScrollVertically(1)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Direction is judged from downY, recorded at ACTION_DOWN in onInterceptTouchEvent. For
		// example, with a slop of 16 px, a release 40 px below downY starts a header refresh.
		if (ev.getAction() == MotionEvent.ACTION_UP && !busy && Math.abs(ev.getY() - downY) > touchSlop) {
			busy = true;
			if (ev.getY() > downY) {
				headerView.setVisibility(View.VISIBLE);
				if (headerListener != null) {
					headerListener.onHeaderRefresh(this);
				}
			} else {
				footerView.setVisibility(View.VISIBLE);
				if (footerListener != null) {
					footerListener.onFooterLoad(this);
				}
			}
		}
		return true;
	}
}
