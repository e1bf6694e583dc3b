/*
 * Lets the user pick a character from a grid and practise it. A tapped character appears in a
 * small display box and in a large box, and a TuyaView drawing surface is placed in that large
 * box's layout; the clear button calls its redo. getContent fills the grid from hexadecimal codes
 * in an asset file, and the input box's editor action swaps in the typed characters instead. Both
 * paths go through setAdapter, so the click handler must work out which list currently backs the
 * grid. onCreate sizes every box and text from the screen, loads the characters, then starts two
 * ad sources: a 30-second Handler loop stopped in onDestroy, and a banner.
 */
package com.fenlelin.shufajia;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.iflytek.voiceads.AdError;
import com.iflytek.voiceads.IFLYAdListener;
import com.iflytek.voiceads.IFLYAdSize;
import com.iflytek.voiceads.IFLYBannerAd;
import com.fenlelin.shufajia.adapter.ZitiaoAdapter;
import com.fenlelin.shufajia.util.DensityUtil;
import com.fenlelin.shufajia.util.TuyaView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import taobe.tec.jcc.JChineseConvertor;

public class XiefaActivity extends Activity {

	// 绘图板
	private TuyaView tuyaView = null;
	private WindowManager wm;
	private EditText et;
	private TextView xianshikuang;
	private TextView dazikuang;
	private GridView gd;

	// data
	private String value;
	/**
	 * Used by the editor action to pass the typed text through s2t before it is split into
	 * characters.
	 */
	private JChineseConvertor jChineseConvertor;
	private ZitiaoAdapter adapter;
	/**
	 * Entries keyed "wenzi", each holding one character decoded from the asset file by getContent.
	 */
	private ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	/**
	 * Entries keyed "search", one per character of the last non-empty input.
	 */
	private ArrayList<HashMap<String, String>> searchList = new ArrayList<HashMap<String, String>>();

	private int i = 0;

	/**
	 * Only this what value is ever posted; it drives the repeating ad loop in callback.
	 */
	private static final int MSG_SUCCESS = 0;
	private static final int MSG_FAILURE = 1;
	/**
	 * Created in onCreate and shown by mAdListener once an ad arrives.
	 */
	private IFLYBannerAd bannerView;
	private LinearLayout layout_ads;
	private ImageView iv_xiefa_mizixian;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xiefa_activity);
		
		View convertView = LayoutInflater.from(XiefaActivity.this).inflate(R.layout.gridview_wenzi, null);		
		gd = (GridView) findViewById(R.id.zitiao);

		// 找到大字版的代码
		RelativeLayout view = (RelativeLayout) findViewById(R.id.rl_dazikuang);
		xianshikuang = (TextView) findViewById(R.id.xianshikuang);
		dazikuang = (TextView) findViewById(R.id.dazikuang);

		AssetManager mgr = getAssets();
		// Loaded once from the assets and applied to both character boxes so they render in the
		// same font.
		Typeface tf = Typeface.createFromAsset(mgr, "OutaiKaiStd.otf");
		TextView tv_zitiao=(TextView) convertView.findViewById(R.id.tv_gridview);
		tv_zitiao.setTypeface(tf);
		xianshikuang.setTypeface(tf);
		dazikuang.setTypeface(tf);

		try {
			jChineseConvertor = JChineseConvertor.getInstance();
		} catch (IOException e) {
			e.printStackTrace();
		}

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Created at full screen size and added as the last child of rl_dazikuang, so it is drawn
		// after the views already in that layout.
		tuyaView = new TuyaView(XiefaActivity.this, dm.widthPixels, dm.heightPixels);
		view.addView(tuyaView);

		wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

		// 设置图标的大小
		RelativeLayout rl_xiefa_tubiao=(RelativeLayout) findViewById(R.id.rl_xiefa_tubiao);
		// Sizes are fractions of the display height in pixels; on a 1280 px high screen the icon
		// box is 1280/12 = 106 px square and the image padding below is 1280/60 = 21 px.
		LinearLayout.LayoutParams ll_tubiao=new LayoutParams(wm.getDefaultDisplay().getHeight()/12, wm.getDefaultDisplay().getHeight()/12);
		rl_xiefa_tubiao.setLayoutParams(ll_tubiao);
		// 设置padding
		ImageView imageView2=(ImageView) findViewById(R.id.imageView2);
		imageView2.setPadding(wm.getDefaultDisplay().getHeight()/60, wm.getDefaultDisplay().getHeight()/60, wm.getDefaultDisplay().getHeight()/60, wm.getDefaultDisplay().getHeight()/60);
		// 设置下划线位置距离顶部的大小
		RelativeLayout rl_xiefa_xiahuaxian=(RelativeLayout) findViewById(R.id.rl_xiefa_xiahuaxian);
		// With the same 1280 px height this box is 1280/9 = 142 by 1280/67 = 19 px.
		LinearLayout.LayoutParams ll_xiahuaxian=new LayoutParams(wm.getDefaultDisplay().getHeight()/9, wm.getDefaultDisplay().getHeight()/67);
		rl_xiefa_xiahuaxian.setLayoutParams(ll_xiahuaxian);
		// 设置显示框大小
		RelativeLayout rl_xianshikuang=(RelativeLayout) findViewById(R.id.rl_xianshikuang);
		// 1280/6 = 213 px square here, while the large box below gets 1280/2 = 640 px.
		LinearLayout.LayoutParams ll_xianshikuang=new LayoutParams(wm.getDefaultDisplay().getHeight()/6, wm.getDefaultDisplay().getHeight()/6);
		rl_xianshikuang.setLayoutParams(ll_xianshikuang);
		// 设置大字框大小
		RelativeLayout rl_dazikuang=(RelativeLayout) findViewById(R.id.rl_dazikuang);
		RelativeLayout.LayoutParams ll_dazikuang=new RelativeLayout.LayoutParams(wm.getDefaultDisplay().getHeight()/2, wm.getDefaultDisplay().getHeight()/2);
		rl_dazikuang.setLayoutParams(ll_dazikuang);
		// 设置显示宫字大小
		RelativeLayout rl_jingzi=(RelativeLayout) findViewById(R.id.rl_jingzi);
		// The three guide boxes are each a quarter of the width square, e.g. 180 px on a 720 px
		// wide screen.
		LinearLayout.LayoutParams ll_jingzi=new LayoutParams(wm.getDefaultDisplay().getWidth()/4, wm.getDefaultDisplay().getWidth()/4);
		rl_jingzi.setLayoutParams(ll_jingzi);
		RelativeLayout rl_mizi=(RelativeLayout) findViewById(R.id.rl_mizi);
		LinearLayout.LayoutParams ll_mizi=new LayoutParams(wm.getDefaultDisplay().getWidth()/4, wm.getDefaultDisplay().getWidth()/4);
		rl_mizi.setLayoutParams(ll_mizi);
		RelativeLayout rl_shizi=(RelativeLayout) findViewById(R.id.rl_shizi);
		LinearLayout.LayoutParams ll_shizi=new LayoutParams(wm.getDefaultDisplay().getWidth()/4, wm.getDefaultDisplay().getWidth()/4);
		rl_shizi.setLayoutParams(ll_shizi);
		// 设置撤销分享清空的大小
		LinearLayout ll_button=(LinearLayout) findViewById(R.id.ll_button);
		// One sixth of the width wide and a quarter of it tall.
		LinearLayout.LayoutParams ll_btn=new LayoutParams(wm.getDefaultDisplay().getWidth()/6, wm.getDefaultDisplay().getWidth()/4);
		ll_button.setLayoutParams(ll_btn);

		// 设置显示宫字的大小字体
		xianshikuang = (TextView) findViewById(R.id.xianshikuang);
		DensityUtil density = new DensityUtil();
		// The display box side, height/6 px, converted to dip by DensityUtil. All text sizes below
		// derive from it.
		int boxSize = density.px2dip(XiefaActivity.this, wm.getDefaultDisplay().getHeight()/6);
		// The text is the box size minus height*14/800; with boxSize 142 and height 1280 that is
		// 142 - 22 = 120 dip, and the large box below uses three times that, 360.
		xianshikuang.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
				boxSize - wm.getDefaultDisplay().getHeight() * 14 / 800);
		// 设置大字框的大字大小
		dazikuang.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
				(boxSize - wm.getDefaultDisplay().getHeight() * 14 / 800) * 3);
		//设置标题的文字大小
		TextView tv_xiefa_title=(TextView) findViewById(R.id.tv_xiefa_title);
		// Integer math throughout: with boxSize 142, 142*75/85 = 125, minus 22 gives 103, divided
		// by 3 gives 34 dip.
		tv_xiefa_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (boxSize * 75 / 85 - wm.getDefaultDisplay().getHeight() * 14 / 800)/3);
		Log.i("message", "" + wm.getDefaultDisplay().getHeight() * 14 / 800);
		// 设置文字框的大小字体
		tv_zitiao.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
				(boxSize * 75 / 85 - wm.getDefaultDisplay().getHeight() * 20 / 800)/3);
		// 设置输入框的大小字体
		et = (EditText) findViewById(R.id.shurulan);
		// Same size as the grid text; it also sets the grid's bottom margin to textSize/5.
		int textSize = (boxSize * 75 / 85 - wm.getDefaultDisplay().getHeight() * 20 / 800)/3;
		// With the same numbers, (125 - 1280*20/800)/3 = (125 - 32)/3 = 31, so the grid's bottom
		// margin below becomes 31/5 = 6.
		et.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

		et.setOnEditorActionListener(new OnEditorActionListener() {
			// 按了输入法的确定按钮的事件
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// searchList is reused and rebuilt from scratch on every editor action.
				searchList.clear();				
				// Only plain spaces are removed, so they never become grid entries; other
				// whitespace stays in the text.
				value = et.getText().toString().replaceAll(" ", "");
				value=jChineseConvertor.s2t(value);
				
				// An empty result restores the full character list instead of showing an empty
				// grid.
				if (!(value.length() == 0)) {
					Log.i("message", "value" + value.length() + "," + value);
					// Repeated characters each get their own entry, so input of the same character
					// twice yields two cells.
					for (int a = 0; a < value.length(); a++) {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("search", "" + value.charAt(a));
						searchList.add(map);
					}
					setAdapter(searchList,"search");
				} else {
					getContent();
				}
				// Returning true consumes every editor action, including ones that only restore
				// the full list.
				return true;
			}
		});

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// setMargins takes pixels, so the dip text size value is reused here as a pixel count.
		lp.setMargins(0, 0, 0, (textSize / 5));
		gd.setLayoutParams(lp);

		// 设置重做清屏的代码
		Button redo = (Button) findViewById(R.id.bt_clear);
		// 设置重做清屏按钮的文字大小
		redo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (boxSize * 75 / 85 - wm
				.getDefaultDisplay().getHeight() * 14 / 800)/5);
		redo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tuyaView.redo();
			}
		});

		// 设置大+小的代码
		Button visible = (Button) findViewById(R.id.bt_visible);
		visible.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (boxSize * 75 / 85 - wm
				.getDefaultDisplay().getHeight() * 14 / 800)/6);
		visible.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Switches between VISIBLE and INVISIBLE rather than GONE, so the large character
				// keeps its layout space while hidden.
				if (dazikuang.getVisibility() == View.VISIBLE) {
					dazikuang.setVisibility(View.INVISIBLE);
				} else {
					dazikuang.setVisibility(View.VISIBLE);
				}
			}
		});

		Button share = (Button) findViewById(R.id.bt_share);
		share.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (boxSize * 75 / 85 - wm
				.getDefaultDisplay().getHeight() * 14 / 800)/5);

		gd.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				System.out.println("进来了share");
				Log.i("message", gd.getCount()+"");
				String value_select;
				// The grid's size tells which list backs it: more than 6000 items is taken as the
				// full list from getContent, anything else as the search list, so position is read
				// from that list.
				if (gd.getCount() > 6000) {
					value_select = list.get(position).get("wenzi");
				} else {
					value_select = searchList.get(position).get("search");
				}
				// Both boxes always show the same single character.
				xianshikuang.setText(value_select);
				dazikuang.setText(value_select);
			}
		});

		iv_xiefa_mizixian=(ImageView) findViewById(R.id.iv_xiefa_mizixian);
		rl_jingzi.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// All three guide boxes swap the drawable of this one ImageView, so only one guide
				// pattern shows at a time.
				iv_xiefa_mizixian.setImageResource(R.drawable.android_shuban_xiefa_jingzixian2x);
			}
		});
		
		rl_mizi.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				iv_xiefa_mizixian.setImageResource(R.drawable.android_shuban_xiefa_mizixian2x);
			}
		});
		
		rl_shizi.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				iv_xiefa_mizixian.setImageResource(R.drawable.android_shuban_xiefa_shizixian2x);
			}
		});
		

		// 获取汉字
		getContent();
		
		//开启百度推广的广告
		handler.sendEmptyMessage(MSG_SUCCESS);
		
		
		//加载讯飞的广告
		String app_key = "YOUR_AD_UNIT_ID";		
		// 创建广告条
		bannerView = IFLYBannerAd.createBannerAd(this, app_key);
		// 设置广告条尺寸
		bannerView.setAdSize(IFLYAdSize.BANNER);
		// Cleared first so the banner is the only view in the ad container.
		layout_ads = (LinearLayout) findViewById(R.id.layout_adview);
		layout_ads.removeAllViews();		
		
		// The banner must be in the layout before loadAd; the result comes back through
		// mAdListener.
		layout_ads.addView(bannerView);

		// 发送广告数据请求
		bannerView.loadAd(mAdListener);

	}

	// 获取汉字的方法
	public void getContent() {
		// Clearing first makes repeated calls, such as after an emptied search, rebuild the list
		// instead of appending a second copy.
		list.clear();
		try {
			String str = ReadTxtFile().toString();
			// Tokens are split on single spaces, and only tokens of exactly four characters are
			// read as hexadecimal codes.
			String[] arrays = str.split(" ");
			for (int i = 0; i < arrays.length; i++) {
				if (arrays[i].length() == 4) {

					HashMap<String, String> map = new HashMap<String, String>();
					// For example "4E00" parses to 19968, which passes the range test and becomes
					// that one char; "3001" falls inside 0x3000 to 0x33D4 and is dropped.
					int code = Integer.parseInt(arrays[i], 16);
					// 只保留这几个编码区间内的字符
					if (code > 0x27A1 && (code < 0x3000 || code > 0x33D4) && code < 0xfb01) {
						

						arrays[i] = "" + (char) code;
						map.put("wenzi", arrays[i]);
						list.add(map);

					}

				}
			}
			// The grid is rebuilt over the refilled list with the "wenzi" key.
			setAdapter(list, "wenzi");
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * key is the map key the adapter reads from each entry.
	 */
	public void setAdapter(ArrayList<HashMap<String, String>> list, String key) {
		// A new adapter is built on every call rather than updating the previous one.
		adapter = new ZitiaoAdapter(XiefaActivity.this, list, key);
		gd.setAdapter(adapter);
	}

	// new Handler(callback);通过这个来实现轮询广告页面
	private Callback callback = new Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// Shows an ad on each tick of the Handler loop, starting with the message sent in
			// onCreate.
			BaiduSeoInstance.getInstance(getApplicationContext()).showAD(
					XiefaActivity.this);
			// Re-posts MSG_SUCCESS every 30 s. This makes a loop that runs only until onDestroy
			// removes that same what value.
			handler.sendEmptyMessageDelayed(MSG_SUCCESS, 30 * 1000);
			return true;
		}
	};

	Handler handler = new Handler(callback);

	@Override
	protected void onDestroy() {
		// Removing pending MSG_SUCCESS messages ends the loop; otherwise the callback would keep
		// re-posting after the activity is destroyed.
		handler.removeMessages(MSG_SUCCESS);
		super.onDestroy();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {


		if (keyCode == KeyEvent.KEYCODE_BACK) {// 点击返回键
			finish();
			// Called right after finish so this pair of animations replaces the default closing
			// transition.
			overridePendingTransition(R.anim.back_in_to_left,
					R.anim.back_out_from_right);
			return true;

		}
		return super.onKeyDown(keyCode, event);
	}

	// 读文字文件的方法
	public String ReadTxtFile() throws IOException {
		String result = "";
		InputStreamReader inputreader = null;
		
		try {
			
			inputreader = new InputStreamReader(getResources().getAssets()
					.open("1.index"));
		} catch (IOException e) {

			e.printStackTrace();
		}

		BufferedReader buffreader = new BufferedReader(inputreader);
		String line;
		while ((line = buffreader.readLine()) != null) {
			// Lines are rejoined with "\n", which the split(" ") in getContent does not treat as a
			// separator.
			result += line + "\n";
		}
		buffreader.close();
		return result;
	}
	
	IFLYAdListener mAdListener = new IFLYAdListener() {

		@Override
		public void onAdReceive() {

			 // The banner is displayed only once an ad has arrived; failures, clicks and closes do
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

}
