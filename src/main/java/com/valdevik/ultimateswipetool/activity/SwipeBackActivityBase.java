/*
 * Contract for activities with a SwipeBackLayout: enabling it, setting its direction and scrolling
 * to finish.
 */
package com.valdevik.ultimateswipetool.activity;

public interface SwipeBackActivityBase {

	public SwipeBackLayout getSwipeBackLayout();
	
	public void setSwipeBackEnable(boolean enable);
	
	public void scrollToFinishActivity();
	
	public void setScrollDirection(int direction);
}
