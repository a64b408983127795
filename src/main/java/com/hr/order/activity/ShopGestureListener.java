/*
 * Interprets gestures on the shop banner. A single tap acts on the item at activity.currentPage,
 * and a fling moves the viewFlipper one page and restarts the auto-flip timer. In layoutType 2 a
 * tap reports an advertisement click; otherwise it reads the dynamic slider entry, playing a video
 * for type 2 or routing by the entry's version. Every callback here returns false;
 * ShopTouchListener feeds the events in.
 */
package com.hr.order.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.hr.entity.AdvertisementEntity;
import com.hr.entity.AuthShopDynamicimage;
import com.jalmevex.huaibei.R;

class ShopGestureListener implements GestureDetector.OnGestureListener {
    final ShopsActivity activity;
    ShopGestureListener(ShopsActivity activity) { this.activity = activity; }

    public boolean onSingleTapUp(MotionEvent e) {
        if (activity.layoutType == 2) {
            // The entry at currentPage is cast without range or null checks, so currentPage must
            // index a loaded advertisement.
            activity.advertisement = (AdvertisementEntity) activity.pageAdvertisements.get(activity.currentPage);
            activity.reportAdClick("1", "", activity.advertisement.getIndex());
        } else if (activity.dynamicImages != null && activity.dynamicImages.sliderData != null && activity.dynamicImages.sliderData.size() > 0 && activity.dynamicImages.sliderData.get(activity.currentPage) != null) {
            if (activity.dynamicImages.sliderData.get(activity.currentPage).getType().shortValue() == 2) {
                activity.playVideo(activity.dynamicImages.sliderData.get(activity.currentPage).getUrl());
            } else {
                if (activity.shopEntity != null) {
                    AuthShopDynamicimage imageEntity = activity.dynamicImages.sliderData.get(activity.currentPage);
                    short version = imageEntity.getVersion();
                    short versiontype = imageEntity.getVersiontype();
                    short defaultModuleType = imageEntity.getType();
                    short opentype = imageEntity.getOpentype();
                    // Versions 0, 1 and 2 go to the shop, order and news openers, each given
                    // versiontype; any other version does nothing.
                    switch (version) {
                        case 0:
                            activity.openDynamicShopTarget(versiontype, imageEntity);
                            break;
                        case 1:
                            activity.openDynamicOrderTarget(versiontype, imageEntity);
                            break;
                        case 2:
                            activity.openDynamicNewsTarget(versiontype, imageEntity);
                            break;
                    }
                }
            }
        }
        return false;
    }

    public void onShowPress(MotionEvent e) {}

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) { return false; }

    public void onLongPress(MotionEvent e) {}

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A positive horizontal velocity, a swipe to the right, shows the previous page; zero or
        // negative shows the next.
        if (velocityX > 0) {
            // The animations are set before the flip so that the transition slides in the matching
            // direction.
            activity.viewFlipper.setInAnimation(activity.getApplicationContext(), R.anim.push_right_in);
            activity.viewFlipper.setOutAnimation(activity.getApplicationContext(), R.anim.push_right_out);
            // A cancelled TimerTask cannot be scheduled again, so a fresh BannerFlipTask is
            // created. This restarts the 3000 ms delay and 3000 ms period from the moment of the
            // fling.
            activity.flipTask.cancel();
            activity.viewFlipper.showPrevious();
            activity.flipTask = activity.new BannerFlipTask();
            activity.timer.schedule(activity.flipTask, 3000, 3000);
            activity.showPreviousBanner();
        } else {
            activity.viewFlipper.setInAnimation(activity.getApplicationContext(), R.anim.push_left_in);
            activity.viewFlipper.setOutAnimation(activity.getApplicationContext(), R.anim.push_left_out);
            activity.flipTask.cancel();
            activity.viewFlipper.showNext();
            activity.flipTask = activity.new BannerFlipTask();
            activity.timer.schedule(activity.flipTask, 3000, 3000);
            activity.showNextBanner();
        }
        return false;
    }

    public boolean onDown(MotionEvent e) { return false; }
}
