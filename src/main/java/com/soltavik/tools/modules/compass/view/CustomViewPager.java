package com.soltavik.tools.modules.compass.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * The Class CustomViewPager is custom implementation of android viewpager
 * class. It enables to enable and disable paging feature.
 *
 */
public class CustomViewPager extends ViewPager {
	
	/** flag for enabling and disabling paging feature. */
	private boolean pagingEnabled = false;
	
	/**
	 * Instantiates a new custom view pager.
	 * 
	 * @param context the context
	 */
	public CustomViewPager(Context context) {
		super(context);
	}

	/**
	 * Instantiates a new custom view pager.
	 * 
	 * @param context the context
	 * @param attributeSet the attribute set
	 */
	public CustomViewPager(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.ViewPager#executeKeyEvent(android.view.KeyEvent)
	 */
	@Override
	public boolean executeKeyEvent(KeyEvent event) {
		// Paging starts disabled. While it is disabled, key, intercept and touch handling return
		// false without reaching the pager, so swipes and arrow keys don't change pages.
		// setCurrentItem is not overridden, so code can still switch pages.
		return pagingEnabled && super.executeKeyEvent(event);
	}
	
	/* (non-Javadoc)
	 * @see android.view.ViewGroup#onInterceptTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Returning false leaves touches to the child pages while paging is off.
		return pagingEnabled && super.onInterceptTouchEvent(event);
	}
	
	/* (non-Javadoc)
	 * @see android.view.View#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return pagingEnabled && super.onTouchEvent(event);
	}
	
	/**
	 * Sets the paging enabled.
	 * 
	 * @param pagingEnabled the new paging enabled
	 */
	public void setPagingEnabled(boolean pagingEnabled) {
		// Takes effect from the next key or touch event.
		this.pagingEnabled = pagingEnabled;
	}
	
}
