/*
 * Keeps one interstitial ad object for the whole process. The first getInstance call builds it
 * from the caller's application context, and every later call returns that same object whatever
 * context is passed. showAD either shows an ad that is ready or starts another load for a later
 * call.
 */
package com.fenlelin.shufajia;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.InterstitialAd;

/**
 * 百度插屏广告：整个应用共用一个实例，建在 application context 上。
 */
public class BaiduSeoInstance {

	private static BaiduSeoInstance instance;
	private InterstitialAd interAd;

	private BaiduSeoInstance(Context context) {
		interAd = new InterstitialAd(context, "YOUR_AD_PLACE_ID");
	}

	public static synchronized BaiduSeoInstance getInstance(Context context) {
		if (instance == null) {
			// Holding the application context keeps this long-lived object from holding on to the
			// activity that first asked for it.
			instance = new BaiduSeoInstance(context.getApplicationContext());
		}
		return instance;
	}

	public void loadAd() {
		interAd.loadAd();
	}

	/** Shows the ad when one is ready, otherwise asks for another load. */
	public void showAD(Activity activity) {
		if (interAd.isAdReady()) {
			interAd.showAd(activity);
		} else {
			interAd.loadAd();
		}
	}
}
