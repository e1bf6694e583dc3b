/*
 * Converts px to dip by dividing by the screen density and rounding half up; 45 px at density 2.0
 * gives 22.5 + 0.5, truncated to 23.
 */
package com.fenlelin.shufajia.util;

import android.content.Context;

public class DensityUtil {

	/** 根据屏幕密度把 px 换算成 dip */
	public int px2dip(Context context, int pxValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}
}
