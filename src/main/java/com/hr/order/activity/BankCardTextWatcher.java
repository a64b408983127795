/*
 * Formats a bank card number typed into the activity's codeEditText into groups of four separated
 * by spaces, and keeps the cursor near where the user was typing. For each edit Android calls
 * beforeTextChanged, then onTextChanged, then afterTextChanged, and the fields carry state from
 * one call to the next. beforeTextChanged records the old length and counts the spaces already
 * present. onTextChanged copies the new text into the buffer and decides whether to format.
 * afterTextChanged removes all spaces, puts them back at fixed places and writes the result back
 * to the field.
 */
package com.hr.order.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

class BankCardTextWatcher implements TextWatcher {


	final BindBankCardActivity activity;

	int previousLength ;
	int currentLength ;
	boolean needsFormat ;
	int cursorPos;
	private char[] chars;
	private StringBuffer buffer;
	int spaceCount;

	BankCardTextWatcher(BindBankCardActivity activity){
		this.activity    =  activity;
		previousLength = 0;
		currentLength = 0;
		needsFormat = false;
		cursorPos = 0;
		buffer = new StringBuffer();
		spaceCount = 0;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		currentLength = s.length();
		buffer.append(s.toString());
		//长度变化且超过3位时才进行格式化
		if (currentLength != previousLength && currentLength > 3 && !needsFormat) {
			needsFormat = true;
		}else{
			needsFormat = false;
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {
		previousLength = s.length();
		if (buffer.length() > 0) {
			buffer.delete(0,buffer.length());
		}
		//计算空格数
		spaceCount = 0;
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) == ' ') {
				spaceCount++;
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (needsFormat) {
			//当前输入光标的位置
			cursorPos = activity.codeEditText.getSelectionEnd();
			int i = 0;
			//去掉空格符,重新调整空格
			while (i < buffer.length()) {
				if (buffer.charAt(i) == ' ') {
					//去掉空格
					buffer.deleteCharAt(i);
				} else {
					i++;
				}
			}
			int index = 0;
			int sub = 0;
			for (int j = 0;j < buffer.length();j++) {
				//在规定的位置插入空格
				if (j == 4 || j == 9 || j == 14 || j == 19) {
					buffer.insert(j, ' ');
					index++;
				}
			}
			// If more spaces were inserted than existed before the edit, the cursor moves right by
			// the difference. For example, typing the fifth digit after 1234 (no spaces yet)
			// inserts one space, so the cursor moves from 5 to 6.
			if (index> spaceCount) {
				sub = index - spaceCount;
				cursorPos = cursorPos+sub;
			}
			//返回可以用来初始化一个String对象的字符数组
			chars = new char[buffer.length()];
			buffer.getChars(0, buffer.length(), chars, 0);
			String str = buffer.toString();
			// The cursor is clamped to the new text length so that setSelection always gets an
			// index inside the text.
			if (cursorPos > str.length()) {
				cursorPos = str.length();
			} else if (cursorPos < 0) {
				cursorPos = 0;
			}
			activity.codeEditText.setText(str);
			Selection.setSelection(activity.codeEditText.getText(),cursorPos);
			//将标志符重新设为false
			needsFormat = false;
		}
	}

}
