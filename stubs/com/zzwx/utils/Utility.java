// Stand-in for the zzwx utilities: the app's folder on external storage.
package com.zzwx.utils;

import android.content.Context;
import android.os.Environment;

public class Utility {

	public static String getApplicationCacheDirectory(Context context) {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/"
				+ context.getPackageName();
	}
}
