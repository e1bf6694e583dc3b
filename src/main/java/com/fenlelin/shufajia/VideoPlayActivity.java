/*
 * Plays a cached video whose name arrives in the "filename" intent extra, through a MediaPlayer
 * drawing into surfaceView1, with play, pause and stop handlers, a seek bar, time labels and a
 * banner ad. A CustomerVideoView is also given a URI built from an external storage path and
 * starts itself when ready. The MediaPlayer gets its data source in onCreate, is prepared only
 * once the surface exists, and onPrepared sizes the surface, starts playback and begins a
 * once-per-second timer loop. mStatus drives every button and the timer; completion or a player
 * error closes the screen.
 */
package com.fenlelin.shufajia;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;

import com.iflytek.voiceads.AdError;
import com.iflytek.voiceads.IFLYAdListener;
import com.iflytek.voiceads.IFLYAdSize;
import com.iflytek.voiceads.IFLYBannerAd;
import com.fenlelin.shufajia.util.CustomerVideoView;
import com.zzwx.utils.Utility;

import java.io.File;

public class VideoPlayActivity extends Activity implements MediaPlayer.OnCompletionListener,
	MediaPlayer.OnErrorListener, SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener, MediaPlayer.OnPreparedListener {

	/** Status values */
	public static final int STATUS_STOPPED = 1;
	/**
	 * mStatus holds one of STATUS_STOPPED, STATUS_PAUSING or STATUS_PLAYING.
	 */
	public static final int STATUS_PAUSING = 2;
	public static final int STATUS_PLAYING = 3;
	private MediaPlayer mPlayer;
	/**
	 * Path in the app cache that mPlayer reads, used again by playBtn when preparing afresh.
	 */
	private String filename;
	/** Timer format. */
	private String mTimerFormat = "%02d:%02d";
	private SurfaceView surfaceView1;
	private SurfaceHolder mSurfaceHolder;
	private SeekBar seekBar;
	private TextView nowTime;
	private TextView totleTime;
	/**
	 * Only STATUS_PLAYING keeps the timer loop rescheduling; pausing freezes the labels and
	 * stopping zeroes them.
	 */
	private int mStatus = STATUS_STOPPED;
	private LinearLayout linearLayout;
	/**
	 * Concatenated straight after "cache" and before ".tmp"; for example "/a" gives a path ending
	 * "cache/a.tmp".
	 */
	private String videoFilename;
	/** Set once the data source is in; the first surface then prepares the player. */
	private boolean mPreparePending;
	// 加载广告监听器
	IFLYAdListener mAdListener = new IFLYAdListener() {
		// The banner is displayed only after its ad has loaded; the other callbacks do nothing.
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
	// 广告框
	private LinearLayout layout_ads;

	private IFLYBannerAd bannerView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video);

		surfaceView1 = (SurfaceView) findViewById(R.id.surfaceView1);
		videoFilename = this.getIntent().getStringExtra("filename");
		seekBar = (SeekBar) findViewById(R.id.seekBar);
		seekBar.setOnSeekBarChangeListener(this);
		nowTime = (TextView) findViewById(R.id.nowTime);
		totleTime = (TextView) findViewById(R.id.totleTime);
		linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
		
		// Built under external storage Android/data/com.fenlelin.shufajia/cache, and used only by
		// the CustomerVideoView, not by mPlayer.
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() +
				File.separator + "Android" + File.separator + "data" + File.separator + 
				"com.fenlelin.shufajia" + File.separator + "cache" +
				this.videoFilename + ".tmp";
		Uri uri = Uri.parse(path);
		
		// The path mPlayer actually plays: the application cache directory plus "/cache", the
		// extra, and ".tmp".
		filename = Utility.getApplicationCacheDirectory(this)+"/cache"+this.videoFilename+".tmp";
		CustomerVideoView videoView = (CustomerVideoView) findViewById(R.id.videoView);
		MediaController mediaController = new MediaController(this);
		videoView.setMediaController(mediaController);
		// The video view starts itself once prepared, independently of mPlayer and mStatus.
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
			}
		});
		videoView.setVideoURI(uri);
		
		mSurfaceHolder = surfaceView1.getHolder();
		mSurfaceHolder.addCallback(this);
		// Push buffers were needed for MediaPlayer output on old Android versions; newer ones set
		// this automatically.
		mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		
		mPlayer = new MediaPlayer();
		mPlayer.setOnPreparedListener(this);
		mPlayer.setOnCompletionListener(this);
        try {
			mPlayer.setDataSource(filename);
			// Only a successful setDataSource arms the flag, so if it throws nothing plays until
			// playBtn sets the source again.
			mPreparePending = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        /*********Ad***********************/
        // 需要传入值:activity, bannerid
     		String adUnitId = "YOUR_AD_UNIT_ID";
     		bannerView = IFLYBannerAd.createBannerAd(this, adUnitId);
     		// 设置广告尺寸

     		bannerView.setAdSize(IFLYAdSize.BANNER);
     		layout_ads  = (LinearLayout) findViewById(R.id.layout_adview);
     		layout_ads.removeAllViews();
     		layout_ads.addView(bannerView);
     		bannerView.loadAd(mAdListener);
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// Scales the video to fit the display keeping its aspect ratio: 640x480 on 1080x1920 gives
		// ratios 0.593 and 0.25, the larger divides both sides, giving about 1080 by 810.
		Display currDisplay = getWindowManager().getDefaultDisplay();
		int dw = currDisplay.getWidth();
		int dh = currDisplay.getHeight();
		int vw = mPlayer.getVideoWidth();
		int vh = mPlayer.getVideoHeight();
		float max = Math.max((float) vw/dw, (float) vh/dh);
		vw =(int) Math.ceil(vw/max);
		vh =(int) Math.ceil(vh/max);
		
		mSurfaceHolder.setFixedSize(vw, vh);
		
		// Duration goes to the total label once; playback then starts and the first
		// updateTimerView call schedules the rest.
		setTimeView(totleTime, mPlayer.getDuration());
		mPlayer.start();
		mStatus = STATUS_PLAYING;
		updateTimerView();
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Returning false makes MediaPlayer call onCompletion, so an error also closes the screen.
		return false;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Completion ends the screen with a slide-back animation rather than waiting for the user.
		mStatus = STATUS_STOPPED;
		finish();
		overridePendingTransition(R.anim.back_in_to_left,
				R.anim.back_out_from_right);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed finishes the screen; playback is then stopped, which does nothing if
		// already stopped.
		stopBtn(null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stop the pending timer updates before the player is released
		mHandler.removeCallbacks(mUpdateTimer);
		
		// Nulled after release so surfaceDestroyed skips the player.
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
			overridePendingTransition(R.anim.back_in_to_left,
					R.anim.back_out_from_right);
		}
	}

	/**
	 * Takes a View to match a click-handler signature; the view is unused. From pause it resumes;
	 * otherwise it resets and prepares the file from the start, and onPrepared starts playback.
	 */
	public void playBtn(View view) {
		if (mStatus == STATUS_PAUSING) {
			mPlayer.start();
			mStatus = STATUS_PLAYING;
			updateTimerView();
		} else {
			// reset returns the player to idle, the only state where setDataSource may be called
			// again.
			mPlayer.reset();
			mStatus = STATUS_STOPPED;
			try {
				mPlayer.setDataSource(filename);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			mPlayer.prepareAsync();
		}
	}

	/**
	 * Acts only while playing; the timer loop stops itself at its next tick because the status is
	 * no longer PLAYING.
	 */
	public void pauseBtn(View view) {
		if (mStatus == STATUS_PLAYING) {
			mPlayer.pause();
			mStatus = STATUS_PAUSING;
		}
	}

	/**
	 * stop then reset leaves the player idle for playBtn, and updateTimerView with STOPPED zeroes
	 * the label and seek bar.
	 */
	public void stopBtn(View view) {
		if (mStatus != STATUS_STOPPED) {
			mPlayer.stop();
			mPlayer.reset();
			mStatus = STATUS_STOPPED;
			updateTimerView();
		}
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		mPlayer.setDisplay(holder);
		// A surface made again on return only takes the display back
		if (mPreparePending) {
			// Cleared before preparing so a recreated surface never prepares twice.
			mPreparePending = false;
			mPlayer.prepareAsync();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Guards against mPlayer having been released and nulled in onDestroy.
		if (mPlayer != null) {
			mPlayer.setDisplay(null);
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (mStatus == STATUS_PLAYING) {
			// Seeking works only while playing and maps progress to milliseconds: max 100,
			// progress 25 and a 200 000 ms video seek to 50 000 ms.
			mPlayer.seekTo(seekBar.getProgress()*mPlayer.getDuration()/seekBar.getMax());
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction()==MotionEvent.ACTION_DOWN) {
			// Each touch-down toggles the control bar linearLayout between visible and gone.
			linearLayout.setVisibility(linearLayout.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
		}
		return super.onTouchEvent(event);
	}
	
	/** The handler for updating output time. */
	private final Handler mHandler = new Handler();

	/** The runnable for updating output time. */
	private Runnable mUpdateTimer = new Runnable() {
		public void run() {
			updateTimerView();
		}
	};

	/**
	 * Updates output time text views.
	 */
	private void updateTimerView() {
		// While playing it refreshes the label and seek bar and reschedules itself after 1000 ms;
		// position 30 000 of 120 000 ms with max 100 sets progress 25.
		if (mStatus == STATUS_PLAYING) {
			int position = mPlayer.getCurrentPosition();
			int duration = mPlayer.getDuration();
			setTimeView(nowTime, position);
			long jindu = seekBar.getMax()*position/duration;
			seekBar.setProgress((int)jindu);
			mHandler.postDelayed(mUpdateTimer, 1000);
		} else if (mStatus == STATUS_STOPPED) {
			nowTime.setText("00:00");
			seekBar.setProgress(0);
		}
	}
	
	private void setTimeView(TextView textView, int time) {
		// Under an hour it shows minutes and seconds, so 125 000 ms reads "02:05"; from an hour it
		// shows hours and minutes in the same format, so 3 725 000 ms reads "01:02".
		if (time>=3600000) {
			textView.setText(String.format(mTimerFormat, time/1000/60/60, (time/1000/60)%60));
		} else {
			textView.setText(String.format(mTimerFormat, time/1000/60, time/1000%60));
		}
	}
	
	/**
	 * Hands the path to another app through ACTION_VIEW with the "video/3gp" MIME type instead of
	 * the built-in player.
	 */
	public void systemPlayer(String path) {
		Uri uri = Uri.parse(path);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, "video/3gp");
		startActivity(intent);
	}
}
