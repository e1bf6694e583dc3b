/*
 * Lists recommended apps fetched through ZSupport, downloads a tapped app's package into the app
 * cache and opens it with the package installer, while showing a banner ad and asking
 * BaiduSeoInstance for an ad every ten seconds. The recommendation callback fills listApp and
 * posts what==1 to handler, which binds a TuijianAdapter over that same list. A tap reads the link
 * at the clicked position and starts a FileDownloader given that handler, whose what==2 branch
 * opens a file path passed in obj. myhandler runs the separate ad loop, started in onCreate and
 * stopped in onDestroy.
 */
package com.fenlelin.shufajia;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.iflytek.voiceads.AdError;
import com.iflytek.voiceads.IFLYAdListener;
import com.iflytek.voiceads.IFLYAdSize;
import com.iflytek.voiceads.IFLYBannerAd;
import com.fenlelin.shufajia.adapter.TuijianAdapter;
import com.fenlelin.shufajia.util.FileDownloader;
import com.zzwx.utility.AppInfo;
import com.zzwx.utility.ZSupport;
import com.zzwx.utils.log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TuijianActivity extends Activity {
	// 广告框
	private LinearLayout layout_ads;
	// 广告视图（横幅）
	private IFLYBannerAd bannerView;

	 private ArrayList<HashMap<String, String>> tuijianList = new ArrayList<HashMap<String,String>>();
	 
	 private  ListView  lv_tuijian;
	 private TuijianAdapter adapter;
	 /**
	  * Filled by the recommendation callback and shared by reference with the adapter and the
	  * click listener, so list positions and rows line up.
	  */
	 private List<AppInfo>  listApp ;
	 
	 private   AppInfo app;
	 
	 /**
	  * Each call shows an ad and re-posts message 0 after 10 000 ms, so a single message keeps the
	  * loop alive until onDestroy removes it.
	  */
	 private Handler.Callback callback = new Handler.Callback(){

		@Override
		public boolean handleMessage(Message msg) {
			//每10秒展示一次插屏广告
			BaiduSeoInstance.getInstance(TuijianActivity.this.getApplicationContext()).showAD(TuijianActivity.this);
			myhandler.sendEmptyMessageDelayed(0, 10 * 1000);
			
			return true;
		}
		 
	 };
	 
	 
	/**
	 * Field initializers run in declaration order, so callback is already set when this Handler is
	 * built with it.
	 */
	Handler myhandler = new Handler(callback);
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.tuijian_activity);
		 
		 lv_tuijian = (ListView) findViewById(R.id.lv_tuijian);
		 listApp = new ArrayList<AppInfo>();
		 ZSupport.recommendApps(this, "YOUR_APP_KEY",
					new ZSupport.RecommendAppListener() {

						@Override
						public void onSuccess(ArrayList<AppInfo> infos) {
							// Both outcomes add whatever infos arrive and post what==1, so the
							// list is still shown after a failure.
							for (AppInfo app : infos) {
								
								log.d(infos+app.toString());
								listApp.add(app);
							}
							Message msg = new Message();
							msg.what = 1;
							handler.sendMessage(msg);

						}

						@Override
						public void onFailure(ArrayList<AppInfo> infos) {
							for (AppInfo app : infos) {
								log.d(app.toString());
								listApp.add(app);
							}
							Message msg = new Message();
							msg.what = 1;
							handler.sendMessage(msg);
						}

					});

		 lv_tuijian.setOnItemClickListener( new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes listApp directly, which matches the rows because the adapter
				// was built over this same list.
				String  urlDownload = listApp.get(position).appLinkedURL;
				Toast.makeText(TuijianActivity.this, "下载中，请稍后", Toast.LENGTH_SHORT).show();
				// Saved in the app's own cache, which no other app can write, so the package can't be swapped before it is installed
				String dirName = getCacheDir() + "/";
				File f = new File(dirName);
				if (!f.exists()) {
					f.mkdir();
				}

				// The downloader is given handler, whose what==2 branch expects the saved file
				// path in obj.
				FileDownloader downloader = new FileDownloader(handler, urlDownload, dirName);
				downloader.start();
				
			}
			 
		 });

		//开始每10秒展示一次插屏广告
			myhandler.sendEmptyMessage(0);
		 
		//baner 广告start	
			// 需要传入值:activity, bannerid
			String adUnitId = "YOUR_AD_UNIT_ID";
			// The banner replaces anything already in layout_adview and is only displayed once
			// mAdListener reports an ad received.
			bannerView = IFLYBannerAd.createBannerAd(this, adUnitId);
			// 设置广告尺寸

			bannerView.setAdSize(IFLYAdSize.BANNER);
			layout_ads  = (LinearLayout) findViewById(R.id.layout_adview);
			layout_ads.removeAllViews();
			layout_ads.addView(bannerView);
			bannerView.loadAd(mAdListener);
			
			//baner 广告stop
		 
	 }

	@Override
	protected void onDestroy() {
		// Dropping the pending what==0 message ends the ad loop with the screen.
		myhandler.removeMessages(0);
		super.onDestroy();
	}

	 /**
	  * Built during construction, before onCreate, so callbacks posting to it find it. what 1
	  * means the app list is ready; what 2 carries a downloaded file path.
	  */
	 private Handler handler = new Handler() {
		 @Override
		public void handleMessage(Message msg) {
			 super.handleMessage(msg);
			 if (msg.what == 1) {
					 // A fresh adapter is bound on every what==1 message.
					 adapter = new TuijianAdapter(TuijianActivity.this,listApp,lv_tuijian);
					lv_tuijian.setAdapter(adapter);

			}
			 else if(msg.what==2)
			 {
				 String newFilename = (String)msg.obj;
				 File f = new File(newFilename);
			
				 // The installer may read it; only this app may write it
				 f.setReadable(true, false);
				 openFile(f);
			 }
		 }
	 };
	
	private void openFile(File file)
	{
		Log.e("OpenFile", file.getName());
		Intent intent = new Intent();
		// NEW_TASK lets the installer start as its own task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		String type = "application/vnd.android.package-archive";
		// A file URI with the APK MIME type routes the intent to the package installer.
		intent.setDataAndType(Uri.fromFile(file), type);
		startActivity(intent);
	}
	
	// 加载广告监听器
		IFLYAdListener mAdListener = new IFLYAdListener() {
			// Display waits until the ad has loaded; the other callbacks do nothing.
			@Override
			public void onAdReceive() {
				// 开始展示广告
				bannerView.showAd();
			}

			@Override
			public void onAdFailed(AdError error) {

			}

			@Override
			public void onAdClick() {

			}

			@Override
			public void onAdClose() {
			}
		};
}
