/*
 * At application start, asks BaiduSeoInstance to begin loading its ad.
 */
package com.fenlelin.shufajia;

import android.app.Application;

public class SApplication extends Application  {
	
	@Override
	public void onCreate() {
		super.onCreate();
		BaiduSeoInstance.getInstance(this).loadAd();
		}

	
}
