/*
 * Shows a two-button prompt inflated from the notlocationdialog layout and forwards button presses
 * to an optional ConfirmDialogListener. The constructor inflates the content, looks up the views
 * and binds this dialog as their click handler, in that order, so the getters return the layout's
 * views. The open-location button only notifies the listener and leaves the dialog showing. The
 * cancel button notifies and then cancels the dialog.
 */
package com.hr.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalmevex.huaibei.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener{
	private Button openLocationButton;
	private Button cancelButton;
	/**
	 * May stay null; onClick checks it, so presses then only take the built-in cancel step.
	 */
	private ConfirmDialogListener listener;
		
	private TextView messageText;
	private TextView subtitleText;

	public TextView getMessageText() {
		return messageText;
	}
	
	public Button getCancelButton() {
		return cancelButton;
	}

	/**
	 * Swapping a view reference here changes only the field; the view in the layout and its click
	 * binding stay as they were.
	 */
	public void setCancelButton(Button cancelButton) {
		this.cancelButton = cancelButton;
	}

	public void setMessageText(TextView messageText) {
		this.messageText = messageText;
	}

	public TextView getSubtitleText() {
		return subtitleText;
	}

	public void setSubtitleText(TextView subtitleText) {
		this.subtitleText = subtitleText;
	}

	public Button getOpenLocationButton() {
		return openLocationButton;
	}


	public void setOpenLocationButton(Button openLocationButton) {
		this.openLocationButton = openLocationButton;
	}


	public ConfirmDialog(Context context) {
		super(context, R.style.dialog);
		// Content must be set before findViews, since findViewById searches the inflated layout
		// and bindListeners needs the buttons it returns.
		setContentView(R.layout.notlocationdialog);
		findViews();
		bindListeners();
		this.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
	}

	public ConfirmDialogListener getListener() {
		return listener;
	}

	public void setListener(ConfirmDialogListener listener) {
		this.listener = listener;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	public void findViews() {
		this.openLocationButton = (Button)this.findViewById(R.id.btn_openlocation);
		this.cancelButton = (Button)this.findViewById(R.id.btn_cancel);
		this.messageText = (TextView)this.findViewById(R.id.textview1);
		this.subtitleText = (TextView)this.findViewById(R.id.textview2);
	}
	
	public void bindListeners() {
		this.openLocationButton.setOnClickListener(this);
		this.cancelButton.setOnClickListener(this);
	}
	
	public interface ConfirmDialogListener
	{
		void onOpenLocation();
		void onCancel();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// The dialog stays open here; the listener must dismiss it if that is wanted.
		case R.id.btn_openlocation:
			if (this.listener != null) {
				this.listener.onOpenLocation();
			}
			break;
		case R.id.btn_cancel:
			if (this.listener != null) {
				this.listener.onCancel();
			}
			this.cancel();
			break;
		default:
			break;
		}		
	}
	
}
