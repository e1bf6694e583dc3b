/*
 * A VideoView subclass that only adds the two-argument constructor that layout inflation calls.
 */
package com.fenlelin.shufajia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class CustomerVideoView extends VideoView {

	public CustomerVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
