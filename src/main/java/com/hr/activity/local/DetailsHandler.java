/*
 * Turns result codes from DetailsCallback and ActionResultCallback into screen updates on
 * LocalActivitiesDetailsActivity. Codes 0 and 5 hide the loading view and show an error toast.
 * Code 1000 shows either the deleted view or the details. Within it, arg1 0 marks a first load
 * that sets up every button, and any other arg1 marks a finished action that swaps only one
 * button, chosen by arg2. Button listeners are built with this handler so they can reach the
 * activity.
 */
package com.hr.activity.local;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.util.AppUtils;
import com.hr.util.PrefsUtil;
import com.jalmevex.huaibei.R;

class DetailsHandler extends Handler {
	final LocalActivitiesDetailsActivity activity;
	DetailsHandler(LocalActivitiesDetailsActivity localActivitiesDetailsActivity) {
		this.activity = localActivitiesDetailsActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.loadingLayout.setVisibility(View.GONE);
			AppUtils.showToast(activity, "请检查您的网络");
			break;
		case 5:
			activity.loadingLayout.setVisibility(View.GONE);
			AppUtils.showToast(activity, "加载失败");
			break;
		case 1000:
			activity.loadingLayout.setVisibility(View.GONE);
			// Status 0 hides the details and the share button and shows deleteView instead.
			if (activity.activityEntity.getStatus() == 0) {
				activity.deleteView.setVisibility(View.VISIBLE);
				activity.detailLayout.setVisibility(View.GONE);
				activity.shareButton.setVisibility(View.GONE);
			} else {
				activity.shareButton.setVisibility(View.VISIBLE);
				activity.detailLayout.setVisibility(View.VISIBLE);
				if (msg.arg1 == 0) {
					if (activity.activityEntity.getIsinterested() == 1) {// 已经感兴趣
						showUninterestedButton();
					} else {
						showInterestButton();
					}
					// The ids are compared as strings. The owner gets no interest button, and
					// acstatus picks an edit or report button, while any value other than 1 or 3
					// hides the bottom bar.
					if (("" + activity.activityEntity.getUserid()).equals(PrefsUtil.getString("userid", "0"))) {
						activity.bottomButton.setVisibility(View.GONE);
						if (activity.activityEntity.getAcstatus() == 1) {
							activity.bottomLayout.setVisibility(View.VISIBLE);
							activity.commitButton.setText("修改活动信息");
							activity.commitButton.setOnClickListener(new EditEventClickListener(this));
						} else if (activity.activityEntity.getAcstatus() == 3) {
							activity.bottomLayout.setVisibility(View.VISIBLE);
							if (activity.activityEntity.getIsreport() == 1) {
								activity.commitButton.setText("编辑活动报道");
								activity.commitButton.setOnClickListener(new ReportClickListener(this));
							} else {
								activity.commitButton.setText("发布活动报道");
								activity.commitButton.setOnClickListener(new ReportsClickListener(this));
							}

						} else {
							activity.bottomLayout.setVisibility(View.GONE);
						}
					} else {
						activity.bottomLayout.setVisibility(View.VISIBLE);
						if (activity.activityEntity.getIsreg() == 1) {// 是否已经报名
							activity.commitButton.setBackgroundColor(activity.getResources().getColor(R.color.person_stylecolor));
							activity.commitButton.setText("取消报名");
							activity.commitButton.setOnClickListener(new TabOneClickListener(this));

						} else {
							showSignUpButton();
						}
						// 判断人数满了
						if (activity.activityEntity.getIsconfine() == 1) {
							// This runs after either branch, so a full event, such as registnum 20
							// with confinenum 20, greys out and disables the button even when it
							// shows the cancel label.
							if (activity.activityEntity.getRegistnum() >= activity.activityEntity.getConfinenum()) {
								activity.commitButton.setBackgroundColor(activity.getResources().getColor(R.color.hint_textcolor));
								activity.commitButton.setText("已报满");
								activity.commitButton.setClickable(false);
								activity.commitButton.setFocusable(false);
							}
						}
					}
					// The banner and the first tab are set up only on the first load, not after
					// each action.
					activity.initBanner();
					activity.showFragment(0);
				} else {
					// arg2 is the action code that ActionResultCallback copied, and any value
					// other than 1 or 2 is treated as marking interest.
					if (msg.arg2 == 1) {// 取消报名
						AppUtils.showToast(activity, "取消报名");
						showSignUpButton();
					} else if (msg.arg2 == 2) {// 取消感兴趣
						AppUtils.showToast(activity, "取消感兴趣");
						showInterestButton();
					} else {
						AppUtils.showToast(activity, "感兴趣");
						showUninterestedButton();
					}
				}
			}

			break;
		}
	}

	private void showUninterestedButton() {
		activity.bottomButton.setText("取消兴趣");
		activity.bottomButton.setOnClickListener(new TabTwoClickListener(this));
	}

	private void showInterestButton() {
		activity.bottomButton.setText("感兴趣");
		activity.bottomButton.setOnClickListener(new TabThreeClickListener(this));
	}

	private void showSignUpButton() {
		activity.commitButton.setBackgroundColor(activity.getResources().getColor(R.color.person_stylecolor));
		activity.commitButton.setText("我要报名");
		activity.commitButton.setOnClickListener(new EnrollClickListener(this));
	}
}
