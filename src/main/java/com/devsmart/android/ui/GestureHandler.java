/*
 * Turns touch gestures on a FlingLayout into scrolling and per-child item callbacks. Drags and
 * flings change the layout's nextY or start its scroller, then request a layout, so the new
 * position is applied in the next layout pass. Taps, double taps and long presses are hit-tested
 * against child bounds and sent to itemGestureListener when it is set.
 */
package com.devsmart.android.ui;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class GestureHandler extends GestureDetector.SimpleOnGestureListener{

	final FlingLayout view;
	GestureHandler(FlingLayout view) {
		this.view = view;
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
		view.touched = true;
		// Stops a running fling at once, and returning true makes the detector deliver the rest of
		// the gesture.
		view.scroller.forceFinished(true);
		return true;
	}
    
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float xVelocity, float yVelocity) {
		final int overDistY = view.getMeasuredHeight() * 1;
		view.flingOffset = 0;
		// The fling is vertical only and starts at nextY; a layout 800 pixels tall lets y run from
		// -800 to 800.
		view.scroller.fling(0, view.nextY, 0, Math.round(yVelocity), 0, 0, -overDistY, overDistY);
		view.requestLayout();
		return true;
	}
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float xOffset, float yOffset) {
		// The detector reports the distance as previous minus current position, so subtracting it
		// moves the content with the finger.
		view.nextY -= Math.round(yOffset);
		view.requestLayout();
		return true;
    }
    
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
    	if(view.itemGestureListener != null) {
    		RectF rect = new RectF();
    		for(int i=0; i<view.getChildCount(); i++) {
    			View child = view.getChildAt(i);
    			rect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
    			if(rect.contains(e.getX(), e.getY())) {
    				// Every child that contains the point is notified, with coordinates relative
    				// to that child: a tap at (130.4, 250.6) on a child at left 100, top 200 gives
    				// (30, 51).
    				view.itemGestureListener.onItemClick(child, Math.round(e.getX() - child.getLeft()), Math.round(e.getY() - child.getTop()));
    			}
    		}
    	}
    	return super.onSingleTapConfirmed(e);
    }
    
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
    	return super.onSingleTapUp(e);
    }
    
    @Override
    public boolean onDoubleTap(MotionEvent e) {
    	if(view.itemGestureListener != null) {
    		RectF rect = new RectF();
    		for(int i=0; i<view.getChildCount(); i++) {
    			View child = view.getChildAt(i);
    			rect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
    			if(rect.contains(e.getX(), e.getY())) {
    				view.itemGestureListener.onItemDoubleClick(child, Math.round(e.getX() - child.getLeft()), Math.round(e.getY() - child.getTop()));
    			}
    		}
    	}
    	return super.onDoubleTap(e);
    }
    
    @Override
    public void onLongPress(MotionEvent e) {
    	if(view.itemGestureListener != null) {
    		RectF rect = new RectF();
    		for(int i=0; i<view.getChildCount(); i++) {
    			View child = view.getChildAt(i);
    			rect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
    			if(rect.contains(e.getX(), e.getY())) {
    				view.itemGestureListener.onItemLongClick(child, Math.round(e.getX() - child.getLeft()), Math.round(e.getY() - child.getTop()));
    			}
    		}
    	}
    	super.onLongPress(e);
    }
    
}
