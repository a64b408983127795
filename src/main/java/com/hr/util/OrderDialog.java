/*
 * Shows the orderdialog layout as a dialog with a transparent window background and routes its two
 * buttons to an optional OnOrderDialogListener. The constructor inflates the layout, then finds
 * and binds the buttons, so they exist before any listener is set. Open-location presses only
 * notify; cancel presses notify and then cancel the dialog.
 */
package com.hr.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.jalmevex.huaibei.R;

public class OrderDialog extends Dialog implements View.OnClickListener {
	private Button openLocationButton;
	private Button cancelButton;
	private OnOrderDialogListener listener;

	public Button getOpenLocationButton() {
		return openLocationButton;
	}

	public void setOpenLocationButton(Button openLocationButton) {
		this.openLocationButton = openLocationButton;
	}

	public OrderDialog(Context context) {
		super(context, R.style.dialog);
		setContentView(R.layout.orderdialog);
		findViews();
		bindListeners();
		this.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
	}

	public OnOrderDialogListener getListener() {
		return listener;
	}

	public void setListener(OnOrderDialogListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void findViews() {
		this.openLocationButton = (Button) this
				.findViewById(R.id.btn_openlocation);
		// The cancel button has no getter or setter; it is reached only through this field and
		// onClick.
		this.cancelButton = (Button) this.findViewById(R.id.btn_cancel);
	}

	public void bindListeners() {
		this.openLocationButton.setOnClickListener(this);
		this.cancelButton.setOnClickListener(this);
	}

	public interface OnOrderDialogListener {
		void onOpenLocation();

		void onCancel();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_openlocation:
			if (this.listener != null) {
				this.listener.onOpenLocation();
			}
			break;
		case R.id.btn_cancel:
			if (this.listener != null) {
				this.listener.onCancel();
			}
			// Runs after the listener callback, so the callback is invoked while the dialog is
			// still showing.
			this.cancel();
			break;
		default:
			break;
		}
	}
}
