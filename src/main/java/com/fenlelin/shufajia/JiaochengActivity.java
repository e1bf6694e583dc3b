/*
 * Builds the tutorial list from the bundled asset json.txt and opens a video screen for the row
 * the user taps. ReadTxtFile returns the raw text, onCreate parses its "Data" array into one map
 * per row and hands the list to JiaochengAdapter. Two ad sources run alongside: a Handler re-shows
 * the BaiduSeoInstance ad every ten seconds until onDestroy clears the queue, and an IFLYBannerAd
 * banner is added to layout_adview and shown once its listener reports an ad. Forward and back
 * navigation both use custom slide animations.
 */
package com.fenlelin.shufajia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.iflytek.voiceads.AdError;
import com.iflytek.voiceads.IFLYAdListener;
import com.iflytek.voiceads.IFLYAdSize;
import com.iflytek.voiceads.IFLYBannerAd;
import com.fenlelin.shufajia.adapter.JiaochengAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JiaochengActivity extends Activity {

	private ListView lv_jiaocheng;
	/**
	 * Backing data for the adapter; each entry maps "Picture", "Title" and "Video" to the strings
	 * read for one JSON row.
	 */
	private ArrayList<HashMap<String, String>> jiaochengList = new ArrayList<HashMap<String, String>>();
	private JiaochengAdapter adapter;

	// 百度广告
	private Handler.Callback callback = new Handler.Callback() {

		// Shows the ad, then posts another empty message 10000 ms later, so one initial message
		// keeps a ten-second loop running until onDestroy removes what is queued.
		public boolean handleMessage(Message msg) {
			BaiduSeoInstance.getInstance(JiaochengActivity.this.getApplicationContext()).showAD(JiaochengActivity.this);
			handler.sendEmptyMessageDelayed(0, 10000);
			return true;
		}
	};
	Handler handler = new Handler(callback);
	
	//科大讯飞广告
			private IFLYBannerAd bannerView;
			private LinearLayout layout_ads;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jiaocheng_activity);
		lv_jiaocheng = (ListView) findViewById(R.id.lv_jiaocheng);
		// Any IO or JSON error lands in the catches below, so the adapter is never set and the
		// list stays empty rather than partly filled.
		try {
			// 读取JSON文件
			String content = ReadTxtFile();
			JSONObject everything = new JSONObject(content);
			// getJSONArray throws JSONException if the top-level "Data" key is absent.
			JSONArray rowsJsonArray = everything.getJSONArray("Data");
			int length1 = rowsJsonArray.length();
			for (int i = 0; i < length1; i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				JSONObject rowsJsonObject = rowsJsonArray.getJSONObject(i);
				// getString throws if a row lacks one of the three keys, which aborts the whole
				// loop.
				String pic = rowsJsonObject.getString("Picture");
				String video = rowsJsonObject.getString("Video");
				String title = rowsJsonObject.getString("Title");
				map.put("Picture", pic);
				map.put("Title", title);
				map.put("Video", video);
				jiaochengList.add(map);
			}

			adapter = new JiaochengAdapter(JiaochengActivity.this, jiaochengList);
			lv_jiaocheng.setAdapter(adapter);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		lv_jiaocheng.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(JiaochengActivity.this, VideoPlayActivity.class);
				// The extra comes from the row position alone, counted from one: tapping the first
				// row (position 0) sends "1".
				intent.putExtra("filename", "" + (position + 1));
				startActivity(intent);
				overridePendingTransition(R.anim.goto_in_from_right, R.anim.goto_out_to_left);
			}
		});
		
		// 百度广告
		handler.sendEmptyMessage(0);
		
		//创建广告条
		final String adId = "YOUR_AD_UNIT_ID";
		bannerView = IFLYBannerAd.createBannerAd(this, adId);
		
		//设置尺寸
		bannerView.setAdSize(IFLYAdSize.BANNER);
		
		layout_ads=(LinearLayout) findViewById(R.id.layout_adview);
		// Clears the container before the banner is added, so the banner is its only child.
		layout_ads.removeAllViews();
		//添加广告条到应用界面
		layout_ads.addView(bannerView);
		// mAdListener is already set here, because field initializers run when the activity object
		// is built, before onCreate.
		bannerView.loadAd(mAdListener); 
	}
	//科大讯飞广告
		IFLYAdListener mAdListener = new IFLYAdListener() {
			
			@Override
			public void onAdReceive() {
				// Display is deferred until the ad arrives; failure, click and close callbacks do
				// nothing.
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
	
	protected void onDestroy() {
		// Dropping queued message 0 ends the ad loop; without it the handler would keep calling
		// showAD on a finished activity.
		handler.removeMessages(0);
		super.onDestroy();
	}
/**
 * 返回键添加动画
 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back transition is applied right after finish so it replaces the default exit
			// animation; returning true consumes the key.
			finish();
			//设置返回的切换动画
		    overridePendingTransition(R.anim.back_in_to_left, R.anim.back_out_from_right);			
		    return true;
		} else
		    return super.onKeyDown(keyCode, event);
	}
	/**
	 * 读取JSON文件
	 * @return
	 * @throws IOException
	 */
	public String ReadTxtFile() throws IOException {
        String content = ""; 
        InputStreamReader inputreader = null;
		try {
			// Opens the asset; if this fails, the exception is printed and inputreader stays null.
			inputreader = new InputStreamReader(getResources().getAssets().open("json.txt"));
		} catch (IOException e) {
			e.printStackTrace();
		}
        BufferedReader buffreader = new BufferedReader(inputreader);
        String line = "";
        // Rebuilds the text line by line, appending "\n" after each line, including the last.
        while ((line = buffreader.readLine()) != null) {
            content += line + "\n";
        }
        buffreader.close();
        
        return content;
	}

}
