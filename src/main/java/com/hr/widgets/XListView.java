/*
 * A ListView with a pull-down header that triggers a refresh and a footer that triggers loading
 * more. onTouchEvent grows the header as the finger drags down. If the header is released taller
 * than readyHeight(), startRefresh() pins it open and calls onRefresh(). Reaching the footer row
 * when scrolling stops, or clicking the footer, calls startLoadMore() and then onLoadMore(). The
 * refreshing and loading flags block repeat calls until the owner calls stopRefresh() or
 * stopLoadMore(). The view listens to its own scroll events and forwards them to any listener the
 * client set.
 */
package com.hr.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmevex.huaibei.R;

/**
 * 下拉刷新、上拉加载更多的ListView。下拉头部松手后回调onRefresh，滚动到底部或点击底部时回调onLoadMore。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	public interface IXListViewListener {
		public void onRefresh();

		public void onLoadMore();
	}

	/**
	 * Adds nothing to IXListViewListener; any instance can be passed to setXListViewListener.
	 */
	public interface OnXListViewListener extends IXListViewListener {
	}

	/**
	 * May stay null; startRefresh and startLoadMore check it before calling.
	 */
	private IXListViewListener listener;
	/**
	 * Only the client's listener; the list's real scroll listener is always this view, set in the
	 * constructor.
	 */
	private OnScrollListener scrollListener;

	private LinearLayout header;
	private View headerContent;
	private TextView headerHint;
	private TextView headerTime;
	private View headerArrow;
	private View headerProgress;

	private View footer;
	private View footerContent;
	private TextView footerHint;
	private View footerProgress;

	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable;
	private boolean refreshing;
	private boolean loading;
	private boolean footerAdded;
	/**
	 * -1 means no gesture is being tracked; onTouchEvent resets it when a gesture ends.
	 */
	private float lastY = -1;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		header = new LinearLayout(context);
		// With bottom gravity, the wrap-content header content sits against the list rows, so a
		// header shorter than its content shows only the content's lower part.
		header.setGravity(android.view.Gravity.BOTTOM);
		header.addView(inflater.inflate(R.layout.xlistview_header, null),
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
		headerContent = header.findViewById(R.id.xlistview_header_content);
		headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
		headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
		headerArrow = header.findViewById(R.id.xlistview_header_arrow);
		headerProgress = header.findViewById(R.id.xlistview_header_progressbar);
		// INVISIBLE rather than GONE keeps the progress bar's space, so the header's layout does
		// not shift when refreshing swaps arrow and progress.
		headerProgress.setVisibility(View.INVISIBLE);
		// a list gives a header row with height 0 all the room it wants, so the pull header's height is
		// held by a box around it
		LinearLayout headerBox = new LinearLayout(context);
		// The header starts at 0 px. setHeaderHeight casts these LinearLayout.LayoutParams, so the
		// header must stay inside this box.
		headerBox.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
		addHeaderView(headerBox);

		footer = inflater.inflate(R.layout.xlistview_footer, null);
		footerContent = footer.findViewById(R.id.xlistview_footer_content);
		footerHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
		footerProgress = footer.findViewById(R.id.xlistview_footer_progressbar);
		footer.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startLoadMore();
			}
		});
		// Hides the footer content and clears loading; the footer row itself is added later in
		// setAdapter.
		setPullLoadEnable(false);
		// Calls super because the override below only stores the client's listener.
		super.setOnScrollListener(this);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 底部只加一次，放在最后
		if (!footerAdded) {
			footerAdded = true;
			// Added before super.setAdapter so the list wraps the new adapter with the footer;
			// footerAdded keeps a second setAdapter call from adding it again.
			addFooterView(footer);
		}
		super.setAdapter(adapter);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Does not register with the list, so this view's own load-more check keeps running.
		scrollListener = l;
	}

	public void setXListViewListener(IXListViewListener l) {
		listener = l;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		// INVISIBLE keeps the content's measured height, which readyHeight() still reads.
		headerContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		if (enable) {
			footerContent.setVisibility(View.VISIBLE);
			footerHint.setText(R.string.xlistview_footer_hint_normal);
		} else {
			footerContent.setVisibility(View.GONE);
		}
		footerProgress.setVisibility(View.GONE);
		// Cleared even while a load runs, so the next scroll to the end or footer click can start
		// another one.
		loading = false;
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	/**
	 * Must follow each onRefresh; until it runs, refreshing stays true and drags no longer resize
	 * the header.
	 */
	public void stopRefresh() {
		refreshing = false;
		setHeaderHeight(0);
		headerArrow.setVisibility(View.VISIBLE);
		headerProgress.setVisibility(View.INVISIBLE);
		headerHint.setText(R.string.xlistview_header_hint_normal);
	}

	public void stopLoadMore() {
		loading = false;
		// When load-more is off, the footer content is GONE and its views are left alone.
		if (pullLoadEnable) {
			footerProgress.setVisibility(View.GONE);
			footerHint.setVisibility(View.VISIBLE);
			footerHint.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	private int readyHeight() {
		int h = headerContent.getHeight();
		// The header content measures 0 before its first layout, so 60 dp stands in; for example,
		// at density 3.0 that is 180 px.
		return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
	}

	private void setHeaderHeight(int height) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) header.getLayoutParams();
		// Clamped so an upward drag cannot give a negative height: 30 px plus a drag of -90 px
		// gives 30 + (-50) = -20, which becomes 0.
		lp.height = Math.max(0, height);
		header.setLayoutParams(lp);
	}

	private void startRefresh() {
		refreshing = true;
		// Holds the header at exactly the ready height while refreshing; the UI is set before the
		// listener runs.
		setHeaderHeight(readyHeight());
		headerArrow.setVisibility(View.INVISIBLE);
		headerProgress.setVisibility(View.VISIBLE);
		headerHint.setText(R.string.xlistview_header_hint_loading);
		if (listener != null) {
			listener.onRefresh();
		}
	}

	private void startLoadMore() {
		// The scroll-idle check and the footer click can both fire for the same end of list; this
		// guard lets only the first start a load.
		if (!pullLoadEnable || loading) {
			return;
		}
		loading = true;
		footerHint.setVisibility(View.GONE);
		footerProgress.setVisibility(View.VISIBLE);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY == -1) {
			// Covers gestures whose DOWN never reached this view, so the first MOVE gets a delta
			// of 0 instead of a jump.
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Raw screen coordinates keep the delta steady while the growing header moves the list
			// content under the finger.
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// Resizing only happens when the header box is the first visible row, and only when
			// the header is already open or the finger moves down, so upward scrolling of a closed
			// list passes through.
			if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
					&& (header.getLayoutParams().height > 0 || deltaY > 0)) {
				// The drag is damped by 1.8: a 90 px pull adds (int)(90 / 1.8) = 50 px of header.
				setHeaderHeight(header.getLayoutParams().height + (int) (deltaY / 1.8f));
				headerHint.setText(header.getLayoutParams().height > readyHeight()
						? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
				// Keeps the list scrolled to the top so the growing header stays in view.
				setSelection(0);
			}
			break;
		// UP, CANCEL and every other action end the gesture.
		default:
			lastY = -1;
			if (getFirstVisiblePosition() == 0 && !refreshing) {
				// The header is left as it is when the list has scrolled past it, or while a
				// refresh holds it open.
				if (pullRefreshEnable && header.getLayoutParams().height > readyHeight()) {
					startRefresh();
				} else {
					setHeaderHeight(0);
				}
			}
			break;
		}
		// Always passed on, so the list still scrolls and clicks rows.
		return super.onTouchEvent(ev);
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount() includes the header box and footer, so the last position is the footer. For
		// example, 10 rows give a count of 12, and the load starts once position 11 is visible
		// when scrolling stops.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			startLoadMore();
		}
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
