// Stand-in for the zzwx log helper: hands on to android.util.Log.
package com.zzwx.utils;

import android.util.Log;

public class log {

	public static void d(String message) {
		Log.d("zzwx", message);
	}
}
