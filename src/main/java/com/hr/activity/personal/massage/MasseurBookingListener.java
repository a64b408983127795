/*
 * Receives the confirm button of the order form dialog on the masseur page. It fills the shared
 * order with order type 1, the project, the masseur's artificer, the count and the unit price,
 * then opens PlaceAnOrderActivity; cancelling does nothing.
 */
package com.hr.activity.personal.massage;

import android.content.Intent;

import com.hr.entity.personaltailor.Project;
import com.hr.util.OrderFormDialog;

class MasseurBookingListener implements OrderFormDialog.OrderFormListener {
    private final MasseurDetailsActivity activity;

    private final Project project;

    MasseurBookingListener (MasseurDetailsActivity activity, Project project) {
        this.activity = activity;
        this.project = project;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm(int i, double unitPrice) {
        // Order type 1 is what later lets the time picker skip artificer selection and go straight
        // to order submission.
        activity.app.orderSubmit.setOrderType(1);
        activity.app.orderSubmit.setProject(this.project);
        activity.app.orderSubmit.setArtificer(activity.artificer);
        activity.app.orderSubmit.setOrderNum(i);
        activity.app.orderSubmit.setMoney(unitPrice);

        Intent intent = new Intent(activity, PlaceAnOrderActivity.class);
        activity.startActivity(intent);
    }
}
