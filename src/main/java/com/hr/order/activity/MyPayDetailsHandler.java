package com.hr.order.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.hr.entity.MyPayDetailsEntity;
import com.hr.util.AppConstants;
import com.hr.util.AppUtils;

class MyPayDetailsHandler extends Handler {
	final MyPayDetailsActivity activity;
	
	MyPayDetailsHandler(MyPayDetailsActivity activity) {
		this.activity = activity;
	}

	/**
	 * 1000 is the parsed MyPayDetailsEntity; 0, 5 and 14 end the loading with a toast. Status text
	 * comes from payInfo, passed in the intent. Shop, type, number, time and price come from the
	 * fresh details.
	 */
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1000:
			activity.detailsEntity = (MyPayDetailsEntity) msg.obj;
			activity.firstInfoText.setText("收款商家："
					+ activity.detailsEntity.getShopname());

			// The status label map is chosen by pay type, then by model or delivery flag. For
			// example, type "1" with model "2" uses confirmStatusNames. Type "3" with isdelivery 1
			// uses shipStatusNames.
			if (activity.payInfo.getPay_type().equals("1")) {
				if (activity.payInfo.getPay_model().equals("1")) {
					activity.thirdInfoText
							.setText("状态："
									+ AppConstants.paymentStatusNames
											.get(activity.payInfo.getPay_state()));
				} else if (activity.payInfo.getPay_model().equals("2")) {
					activity.thirdInfoText
							.setText("状态："
									+ AppConstants.confirmStatusNames
											.get(activity.payInfo.getPay_state()));
					// The pay button is shown only for type "1", model "2" and order status "1" in
					// the details.
					if (activity.detailsEntity.getOrderstatus()
							.equals("1")) {
						activity.payButton.setText("");
						activity.payButton.setVisibility(View.VISIBLE);
					}
				} else {
					activity.thirdInfoText
							.setText("状态："
									+ AppConstants.paymentStatusNames
											.get(activity.payInfo.getPay_state()));
				}
			} else if (activity.payInfo.getPay_type().equals("2")) {
				activity.thirdInfoText
						.setText("状态："
								+ AppConstants.deliveryStatusNames
										.get(activity.payInfo.getPay_state()));
			} else if (activity.payInfo.getPay_type().equals("3")) {
				if (activity.payInfo.getIsdelivery() == 1) {
					activity.thirdInfoText
							.setText("状态："
									+ AppConstants.shipStatusNames
											.get(activity.payInfo.getPay_state()));
				} else {
					activity.thirdInfoText
							.setText("状态："
									+ AppConstants.consumeStatusNames
											.get(activity.payInfo.getPay_state()));
				}
			} else {
				// Any type other than "1", "2" or "3" falls back to the same deliveryStatusNames
				// map as type "2".
				activity.thirdInfoText
						.setText("状态："
								+ AppConstants.deliveryStatusNames
										.get(activity.payInfo.getPay_state()));
			}

			activity.secondInfoText
					.setText("类型："
							+ AppConstants.orderTypeNames
									.get(activity.detailsEntity.getOrdertype()));
			activity.fifthInfoText.setText(activity.detailsEntity.getOrderno());
			activity.seventhInfoText.setText(activity.detailsEntity
					.getCreatetime());
			// Product count is shown only for ordertype "1". That is the only case in which the
			// response handler reads productnum.
			if (activity.detailsEntity.getOrdertype().equals("1")) {
				activity.eighthInfoText.setText("共 "
						+ activity.detailsEntity.getProductnum() + " 份商品");
			}
			// A missing discount or one of "", "0" or "0.00" counts as none, so the final price is shown instead.
			// For example, a discount of "0.00" with a final price of "25.00" shows "￥25.00".
			if (activity.detailsEntity.getDiscountprice() == null||activity.detailsEntity.getDiscountprice().equals("")||activity.detailsEntity.getDiscountprice().equals("0")||activity.detailsEntity.getDiscountprice().equals("0.00")) {
				activity.tenthInfoText.setText("￥" + activity.detailsEntity.getFinalprice());
			} else {
				activity.tenthInfoText.setText("￥" + activity.detailsEntity.getDiscountprice());
			}
			activity.loadingLayout.setVisibility(View.GONE);
			break;
		// 0 is the no-network message of requestDetails
		case 0:
			AppUtils.showToast(activity, "请检查您的网络!");
			activity.loadingLayout.setVisibility(View.GONE);
			break;
		// 5 is an answer that can't be read, 14 a failed request
		case 5:
		case 14:
			AppUtils.showToast(activity, "获取失败!");
			activity.loadingLayout.setVisibility(View.GONE);
			break;
		}
	}
}
