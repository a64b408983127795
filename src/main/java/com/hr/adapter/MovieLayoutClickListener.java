/*
 * Keeps the MovieLayout it was built with; its onClick body is empty.
 */
package com.hr.adapter;

import android.view.View;

/**
 * @Description : MovieLayout 的单击事件监听（空实现）
 */
class MovieLayoutClickListener implements View.OnClickListener {
	final MovieLayout layout;
    
    MovieLayoutClickListener(MovieLayout layout) {
      this.layout = layout;
    }

	@Override
	public void onClick(View v) {
		
	}
	
  }
