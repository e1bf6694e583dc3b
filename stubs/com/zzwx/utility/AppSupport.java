// Stand-in for the zzwx update service: the check always finds no update.
package com.zzwx.utility;

import android.app.Dialog;
import android.content.Context;

import com.zzwx.utils.log;

public class AppSupport {

	public AppSupport(Context context) {
	}

	public void setCustomCheckingDialog(Dialog dialog) {
	}

	public void setAutoLauchUpdate(boolean autoLaunchUpdate) {
	}

	/** The caller passes no listener; the stand-in only logs that no update exists. */
	public void update(Object listener) {
		log.d("no update found");
	}
}
