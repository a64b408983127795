/*
 * Builds a dialog in code with a text field and a send button. A click trims the text and ignores
 * it if empty; otherwise it closes the dialog and hands the text to the listener set with
 * setOnReplyListener.
 */
package com.hr.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 回复评论的输入框，点“回复”后把输入的文字交给OnReplyListener。
 */
public class ReplyDialog extends Dialog {

	public interface OnReplyListener {
		public void onReply(String text);
	}

	private OnReplyListener listener;

	public ReplyDialog(Context context, String replyToUsername) {
		super(context);
		setTitle("回复" + replyToUsername);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		final EditText input = new EditText(context);
		input.setHint("回复" + replyToUsername + ":");
		// A width of 0 with weight 1 lets the field take all the width the button leaves.
		layout.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(context);
		send.setText("回复");
		send.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String text = input.getText().toString().trim();
				// Empty or whitespace-only input keeps the dialog open and sends nothing.
				if (text.length() == 0) {
					return;
				}
				// The dialog closes before the listener runs, and it closes even when no listener
				// is set.
				dismiss();
				if (listener != null) {
					listener.onReply(text);
				}
			}
		});
		layout.addView(send);
		setContentView(layout);
	}

	public void setOnReplyListener(OnReplyListener l) {
		listener = l;
	}
}
