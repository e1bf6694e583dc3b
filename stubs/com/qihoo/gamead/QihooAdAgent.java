// Stand-in for the Qihoo 360 interstitial ad agent: it shows no ads.
package com.qihoo.gamead;

import android.app.Activity;

public class QihooAdAgent {

	public static void init(Activity activity) {
	}
}
