// Stand-in for the iFLYTEK voiceads banner SDK: a plain view that never receives an ad.
package com.iflytek.voiceads;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

public class IFLYBannerAd extends LinearLayout {

	private IFLYAdSize adSize;

	private IFLYBannerAd(Context context) {
		super(context);
	}

	public static IFLYBannerAd createBannerAd(Activity activity, String adUnitId) {
		return new IFLYBannerAd(activity);
	}

	public void setAdSize(IFLYAdSize adSize) {
		this.adSize = adSize;
	}

	public void loadAd(IFLYAdListener listener) {
		// Fails at once, on the calling thread, before loadAd returns; the real SDK requests an ad
		// over the network.
		listener.onAdFailed(new AdError("no ad for " + adSize));
	}

	public void showAd() {
	}
}
