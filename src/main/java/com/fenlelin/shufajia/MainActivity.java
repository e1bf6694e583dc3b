/*
 * Shows the home screen of four tiles, each opening another activity with a slide animation.
 * Before building the screen it makes sure DATA_PATH exists and copies bundled assets into it
 * through CopyAssets and copyFile. Padding and label sizes are computed from the display height,
 * so they scale with the screen. It also runs the AppSupport update check, registers ZSupport,
 * initializes QihooAdAgent and loads an IFLYBannerAd banner that mAdListener shows on arrival.
 * runRootCommand is a standalone static helper that pipes one command into an "su" shell.
 */
package com.fenlelin.shufajia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.voiceads.AdError;
import com.iflytek.voiceads.IFLYAdListener;
import com.iflytek.voiceads.IFLYAdSize;
import com.iflytek.voiceads.IFLYBannerAd;
import com.qihoo.gamead.QihooAdAgent;
import com.fenlelin.shufajia.util.DensityUtil;
import com.zzwx.utility.AppSupport;
import com.zzwx.utility.ZSupport;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MainActivity extends Activity {
	//科大讯飞广告
		private IFLYBannerAd bannerView;
		private LinearLayout layout_ads;
	private WindowManager wm;// 屏幕的属性
	/**
	 * Absolute target folder for copied assets; the trailing slash lets file names be appended
	 * directly.
	 */
	private static final String DATA_PATH = "/mnt/sdcard/shufajia/";
	/**
	 * Built when the activity object is created, so it is ready before onCreate checks it.
	 */
	File file = new File(DATA_PATH);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);

		// CopyAssets runs on every launch either way; only a missing folder is created first.
		if (file.exists()) {
			CopyAssets();
		} else {
			// mkdir creates only the last path level, so it succeeds only if the parent directory
			// already exists.
			file.mkdir();
			CopyAssets();
		}

		wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

		// Padding scales with display height in integer pixels: an 800-pixel-high screen gives
		// 800/60 = 13 px here and 800/50 = 16 px for the recommendation tile.
		int paddingPx1 = wm.getDefaultDisplay().getHeight() / 60;// 第一栏正方形的边距
		int paddingPx_tuijian = wm.getDefaultDisplay().getHeight() / 50;// 第一栏正方形的边距

		ImageView iv_xiefa_jiaocheng = (ImageView) findViewById(R.id.iv_xiefa_jiaocheng);
		iv_xiefa_jiaocheng.setPadding(paddingPx1, paddingPx1, paddingPx1,
				paddingPx1);

		ImageView iv_xiefa_xiefa = (ImageView) findViewById(R.id.iv_xiefa_xiefa);
		iv_xiefa_xiefa.setPadding(paddingPx1, paddingPx1, paddingPx1,
				paddingPx1);

		ImageView iv_xiefa_tuijian = (ImageView) findViewById(R.id.iv_xiefa_tuijian);
		iv_xiefa_tuijian.setPadding(paddingPx_tuijian, paddingPx_tuijian,
				paddingPx_tuijian, paddingPx_tuijian);

		ImageView iv_xiefa_guanyu = (ImageView) findViewById(R.id.iv_xiefa_guanyu);
		iv_xiefa_guanyu.setPadding(paddingPx1, paddingPx1, paddingPx1,
				paddingPx1);

		DensityUtil du = new DensityUtil();
		// A sixth of the height, 800/6 = 133 px, is converted by px2dip into the tileSize used in
		// the label formula below.
		int tilePx = wm.getDefaultDisplay().getHeight() / 6;// 第一栏每个正方形的长宽
		int tileSize = du.px2dip(MainActivity.this, tilePx);
		// 按屏幕高度计算TEXTVIEW的文字大小

		TextView tv_mainactivity = (TextView) findViewById(R.id.tv_mainactivity);
		// Integer math throughout. With height 800 and tileSize 133: 133*75/85 = 117,
		// 800*14/800 = 14, and (117-14)/3 = 34 dip. All four labels use the same value.
		tv_mainactivity.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (tileSize * 75 / 85 - (wm
				.getDefaultDisplay().getHeight() * 14 / 800)) / 3);

		TextView tv2_mainactivity = (TextView) findViewById(R.id.tv2_mainactivity);
		tv2_mainactivity.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (tileSize * 75 / 85 - (wm
				.getDefaultDisplay().getHeight() * 14 / 800)) / 3);

		TextView tv4_mainactivity = (TextView) findViewById(R.id.tv4_mainactivity);
		tv4_mainactivity.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (tileSize * 75 / 85 - (wm
				.getDefaultDisplay().getHeight() * 14 / 800)) / 3);

		TextView tv5_mainactivity = (TextView) findViewById(R.id.tv5_mainactivity);
		tv5_mainactivity.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (tileSize * 75 / 85 - (wm
				.getDefaultDisplay().getHeight() * 14 / 800)) / 3);

		// Each of the four tile layouts starts its own activity and applies the same forward slide
		// animation.
		LinearLayout ll_xiefa_xiefa = (LinearLayout) findViewById(R.id.ll_xiefa_xiefa);
		ll_xiefa_xiefa.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,
						XiefaActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.goto_in_from_right,
						R.anim.goto_out_to_left);

			}
		});

		LinearLayout ll_xiefa_jiaocheng = (LinearLayout) findViewById(R.id.ll_xiefa_jiaocheng);
		ll_xiefa_jiaocheng.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,
						JiaochengActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.goto_in_from_right,
						R.anim.goto_out_to_left);

			}
		});

		// 检查更新并注册支持服务
		AppSupport appSupport = new AppSupport(this);
		// Passes null for the dialog and for the update argument, with automatic launch of the
		// update enabled.
		appSupport.setCustomCheckingDialog(null);
		appSupport.setAutoLauchUpdate(true);
		appSupport.update(null);
		ZSupport.registSupportService(getApplicationContext(), "YOUR_SUPPORT_APP_KEY");

		// 插屏广告
		QihooAdAgent.init(this);

		LinearLayout ll_xiefa_tuijian = (LinearLayout) findViewById(R.id.ll_xiefa_tuijian);
		ll_xiefa_tuijian.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,
						TuijianActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.goto_in_from_right,
						R.anim.goto_out_to_left);

			}
		});

		LinearLayout ll_xiefa_guanyu = (LinearLayout) findViewById(R.id.ll_xiefa_guanyu);
		ll_xiefa_guanyu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,
						GuanyuActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.goto_in_from_right,
						R.anim.goto_out_to_left);

			}
		});
		
		//创建广告条
		final String adId = "YOUR_AD_UNIT_ID";
		bannerView = IFLYBannerAd.createBannerAd(this, adId);
		
		//设置尺寸
		bannerView.setAdSize(IFLYAdSize.BANNER);
		
		layout_ads=(LinearLayout) findViewById(R.id.layout_adview);
		// Clears the container so the new banner is its only child.
		layout_ads.removeAllViews();
		//添加广告条到应用界面
		layout_ads.addView(bannerView);
		// mAdListener is initialized at construction, before onCreate, so it is not null here.
		bannerView.loadAd(mAdListener);
		
	}
	//科大讯飞广告
		IFLYAdListener mAdListener = new IFLYAdListener() {
			
			@Override
			public void onAdReceive() {
				// The banner is shown only once an ad arrives; the other callbacks are empty.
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

	/**
	 * 以Root权限执行命令
	 * 
	 * @param command
	 * @return
	 */
	public static boolean runRootCommand(String command) {
		Process process = null;
		DataOutputStream os = null;
		try {
			// Starts a superuser shell; the command is sent through its standard input, not as an
			// argument.
			process = Runtime.getRuntime().exec("su");
			os = new DataOutputStream(process.getOutputStream());
			os.writeBytes(command + "\n");
			// The trailing "exit" ends the shell, so waitFor below can return.
			os.writeBytes("exit\n");
			os.flush();
			process.waitFor();
		} catch (Exception e) {
			// False only when an exception is thrown; the shell's exit status is never read, so
			// true means the command was delivered, not that it succeeded.
			return false;
		} finally {
			try {
				if (os != null) {
					os.close();
				}
				// Errors while closing the stream or destroying the process are swallowed, so they
				// never change the return value.
				process.destroy();
			} catch (Exception e) {
			}
		}
		return true;
	}

	private void CopyAssets() {
		AssetManager assetManager = getAssets();
		String[] files = null;
		try {
			// Lists the top level of the assets folder; the result fills the loop below.
			files = assetManager.list("");
			Log.v("文件长度是：", "+++" + files.length);
		} catch (IOException e1) {
		}
		// Only the first entries in listing order are copied, all but the last three: with 10
		// entries, indexes 0 to 6 are copied.
		int fileLength = files.length - 3;
		for (int i = 0; i < fileLength; i++) {
			File f = new File(DATA_PATH + files[i]);
			InputStream in = null;
			OutputStream out = null;
			try {
				// Files already present are skipped, so a later launch copies only what is missing
				// and never refreshes existing copies.
				if (!f.exists()) {
					in = assetManager.open(files[i]);
					Log.v("标记", "标记1");
					Log.v("1", files[i]);
					out = new FileOutputStream(f);
					Log.v("标记", "标记2");
					// Streams are closed here on success; the catch handles closing after a
					// failure.
					copyFile(in, out);
					Log.v("标记", "标记3");
					in.close();
					out.flush();
					out.close();
				}
			} catch (Exception e) {
				Log.v("异常", "if语句出异常了。");
				// A copy that failed part-way is closed and removed, so the next launch copies it again
				try {
					if (in != null) in.close();
				} catch (IOException e2) {
				}
				try {
					if (out != null) out.close();
				} catch (IOException e2) {
				}
				f.delete();
			}
		}
	}

	/**
	 * Copies until read returns -1 and leaves closing both streams to the caller.
	 */
	private void copyFile(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[1024];
		int read;
		// Only the bytes actually read are written: a 2500-byte asset goes out as 1024, 1024 and
		// 452.
		while ((read = in.read(buffer)) != -1) {
			Log.v("read的值是:", read + "");
			out.write(buffer, 0, read);
		}
	}

}
