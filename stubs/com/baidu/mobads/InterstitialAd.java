// Stand-in for the Baidu Mobads interstitial ad: it never has an ad ready.
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context, String adPlaceId) {
	}

	public void loadAd() {
	}

	public boolean isAdReady() {
		return false;
	}

	public void showAd(Activity activity) {
	}
}
