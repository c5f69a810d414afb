/*
 * Text view that sets its typeface to Roboto-Regular.ttf through FontLoader in every constructor,
 * so the font applies whether the view is built in code or inflated from XML, with or without a
 * default style.
 */
package com.soltavik.tools.modules.compass.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.soltavik.tools.modules.compass.utils.FontLoader;

public class RobotoTextView extends AppCompatTextView {

	public RobotoTextView(Context context) {
		super(context);
		setTypeface(FontLoader.getTypeface(context, "Roboto-Regular.ttf"));
	}

	public RobotoTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setTypeface(FontLoader.getTypeface(context, "Roboto-Regular.ttf"));
	}

	public RobotoTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(FontLoader.getTypeface(context, "Roboto-Regular.ttf"));
	}

}
