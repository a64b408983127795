/*
 * An EditText that shows a clear icon at its right edge while it has focus and holds text, and
 * empties the field when a touch is released over that icon. The view registers two listeners on
 * itself that drive the icon: focus changes and text changes both call setClearIconVisible, which
 * swaps only the right compound drawable. A static factory also builds a horizontal shake
 * animation that shake() attaches to the view.
 */
package com.hr.sortlistview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.jalmevex.huaibei.R;

public class ClearEditText extends EditText implements TextWatcher,
		View.OnFocusChangeListener {

	/**
	 * 删除按钮的引用
	 */
	private Drawable clearDrawable;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		// Passing editTextStyle as the default style keeps the platform EditText look when the
		// view is inflated from XML.
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		// 获取EditText右侧的图标，作为删除键
		clearDrawable = getCompoundDrawables()[2];
		if (clearDrawable == null) {
			clearDrawable = getResources().getDrawable(
					R.drawable.emotionstore_progresscancelbtn);
		}
		// 定义一个Boundary
		clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
				clearDrawable.getIntrinsicHeight());
		// 默认设置隐藏图标
		setClearIconVisible(false);
		// 设置焦点改变的监听
		setOnFocusChangeListener(this);
		// 设置输入框里面内容发生改变的监听
		addTextChangedListener(this);
	}

	/**
	 * 用抬起的位置来模拟点击删除图标：
	 * 当我们按下的位置在 EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和 EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，
	 * 竖直方向不作判断
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The right drawable is null while the icon is hidden, so touches only clear text while
		// the icon is shown.
		if (getCompoundDrawables()[2] != null) {

			// Example: width 300, right padding 10 and icon width 40 make any x between 250 and
			// 290 a hit, on release only. Vertical position is ignored.
			boolean bTouch = ((event.getAction() == MotionEvent.ACTION_UP)
					&& (event.getX() > (getWidth() - getPaddingRight() - clearDrawable
							.getIntrinsicWidth())
					&& (event.getX() < (getWidth() - getPaddingRight()))));

			if (bTouch == true) {
				this.setText("");
			}
		}

		// The event still reaches EditText after clearing, so normal cursor and focus handling
		// continue.
		return super.onTouchEvent(event);
	}

	/**
	 * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
	 */
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// On gaining focus the icon reflects whether text is already present; losing focus
			// always hides it.
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	/**
	 * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
	 * 
	 * @param visible
	 */
	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearDrawable : null;
		// The other three compound drawables are read back and passed through unchanged.
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	/**
	 * 当输入框里面内容发生变化的时候回调的方法
	 */
	public void onTextChanged(CharSequence s, int start, int count, int after) {
		// Runs on every edit, including the setText("") from a tap on the icon, which hides the
		// icon again.
		setClearIconVisible(s.length() > 0);
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	public void afterTextChanged(Editable s) {

	}

	/**
	 * 设置晃动动画
	 */
	public void shake() {
		this.setAnimation(createShakeAnimation(5));
	}

	/**
	 * 晃动动画
	 * 
	 * @param counts1
	 *            1秒钟晃动多少下
	 * @return
	 */
	public static Animation createShakeAnimation(int counts1) {
		// Moves only along the x axis. The CycleInterpolator turns the 0 to 10 pixel move into a
		// sway between -10 and +10, repeated counts1 times within the 1000 ms duration; shake()
		// uses 5.
		Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
		translateAnimation.setInterpolator(new CycleInterpolator(counts1));
		translateAnimation.setDuration(1000);
		return translateAnimation;
	}
}
