/*
 * Robolectric tests of the tutorial list and the video player it opens. The list test reads the
 * same JSON that the activity reads and compares each row with its entry. The player tests run on
 * a shadow MediaPlayer. play() registers a 5-second media at cache2.tmp. open() starts
 * VideoPlayActivity and fires surfaceCreated by hand. after() moves the main-looper clock forward
 * and checks the nowTime label.
 */
package com.fenlelin.shufajia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class JiaochengTest {

	@Test
	public void listShowsEveryEntryAndARowOpensItsVideo() throws Exception {
		JiaochengActivity jiaocheng = Robolectric.setupActivity(JiaochengActivity.class);
		ListView list = (ListView) jiaocheng.findViewById(R.id.lv_jiaocheng);
		// The expected rows come from the activity's own ReadTxtFile under the "Data" key, so the
		// test and the list read the same source.
		JSONArray entries = new JSONObject(jiaocheng.ReadTxtFile()).getJSONArray("Data");
		assertEquals(entries.length(), list.getCount());
		for (int i = 0; i < entries.length(); i++) {
			// A null convertView makes getView build a fresh row for every index, including rows
			// that are off screen.
			View row = list.getAdapter().getView(i, null, list);
			ImageView picture = (ImageView) row.findViewById(R.id.iv_list_jiaocheng);
			assertEquals(jiaocheng.getResources().getIdentifier(entries.getJSONObject(i).getString("Picture"),
					"drawable", jiaocheng.getPackageName()), shadowOf(picture.getDrawable()).getCreatedFromResId());
			assertEquals(entries.getJSONObject(i).getString("Title"),
					((TextView) row.findViewById(R.id.tv_list_jiaocheng_title)).getText().toString());
		}
		list.performItemClick(null, 1, 1);
		Intent started = shadowOf(jiaocheng).getNextStartedActivity();
		assertEquals(VideoPlayActivity.class.getName(), started.getComponent().getClassName());
		// Position 1 must start the player with filename "2", one more than the position.
		assertEquals("2", started.getStringExtra("filename"));

		assertTrue(jiaocheng.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(jiaocheng.isFinishing());
		assertEquals(R.anim.back_in_to_left, shadowOf(jiaocheng).getPendingTransitionEnterAnimationResourceId());
	}

	/**
	 * play() opens filename "2" against this file, cache2.tmp under the app's folder in external
	 * storage.
	 */
	private final File video = new File(Environment.getExternalStorageDirectory(),
			"Android/data/com.fenlelin.shufajia/cache2.tmp");

	/** Opens the player on cache2.tmp, a 5-second video, and lets the host create its surface. */
	private VideoPlayActivity play() throws Exception {
		video.getParentFile().mkdirs();
		video.createNewFile();
		// MediaInfo(5000, 0) means a 5000 ms duration and no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()),
				new ShadowMediaPlayer.MediaInfo(5000, 0));
		return open("2");
	}

	/** Opens the player on the given video; its MediaPlayer fails calls in a wrong state as a device's does. */
	private VideoPlayActivity open(String filename) {
		// The listener applies to every MediaPlayer created after it is set, including one created
		// again inside the activity.
		ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> shadow
				.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
		VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class,
				new Intent().putExtra("filename", filename)).setup().get();
		// The host has no real display, so no surface arrives on its own; every registered
		// callback is told by hand that the surface was created.
		surface(player, true);
		// Runs the work the activity has posted so far, such as preparing and starting playback.
		shadowOf(Looper.getMainLooper()).idle();
		return player;
	}

	private static void surface(VideoPlayActivity player, boolean created) {
		SurfaceView surface = (SurfaceView) player.findViewById(R.id.surfaceView1);
		for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
			if (created) {
				callback.surfaceCreated(surface.getHolder());
			} else {
				callback.surfaceDestroyed(surface.getHolder());
			}
		}
	}

	private static String text(VideoPlayActivity player, int id) {
		return ((TextView) player.findViewById(id)).getText().toString();
	}

	@Test
	public void videoPlaysWithTimesAndProgressAndClosesAtTheEnd() throws Exception {
		VideoPlayActivity player = play();
		// 5000 ms shown as minutes and seconds.
		assertEquals("00:05", text(player, R.id.totleTime));
		after(player, 2, "00:02");
		// 2 of 5 seconds played gives 40, so the bar is expected to run from 0 to 100.
		assertEquals(40, ((SeekBar) player.findViewById(R.id.seekBar)).getProgress());
		// With 2.5 s already past, 4 more seconds go beyond the 5-second end, and the player must
		// be finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertTrue(player.isFinishing());
	}

	@Test
	public void controlBarButtonsSeekingTouchAndBackActOnThePlayer() throws Exception {
		VideoPlayActivity player = play();
		ViewGroup bar = (ViewGroup) player.findViewById(R.id.linearLayout);
		// The buttons are taken by position in the bar, so reordering the layout changes which
		// child is play, pause or stop.
		View play = bar.getChildAt(3), pause = bar.getChildAt(4), stop = bar.getChildAt(5);

		pause.performClick();
		// Paused at once, so nowTime stays 00:00; after play, 1.5 s of playback reads 00:01.
		after(player, 2, "00:00");
		play.performClick();
		after(player, 1, "00:01");

		SeekBar seekBar = (SeekBar) player.findViewById(R.id.seekBar);
		// 60 of 100 is 3000 ms of the 5000 ms video; a second later the label must read 00:03.
		seekBar.setProgress(60);
		player.onStopTrackingTouch(seekBar);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("00:03", text(player, R.id.nowTime));

		stop.performClick();
		// Stop puts the bar back to 0 and playback stays at 00:00 until play is pressed.
		assertEquals(0, seekBar.getProgress());
		after(player, 2, "00:00");
		play.performClick();
		after(player, 1, "00:01");

		// The first tap hides the control bar and a second tap shows it again.
		player.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(View.GONE, bar.getVisibility());
		player.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(View.VISIBLE, bar.getVisibility());

		player.onBackPressed();
		assertTrue(player.isFinishing());
		after(player, 1, "00:00");
	}

	@Test
	public void surfaceMadeAgainRepeatedPlayAndMissingVideoLeaveThePlayerWorking() throws Exception {
		VideoPlayActivity player = play();
		after(player, 1, "00:01");
		// Destroying and recreating the surface must not restart the video; time goes on from
		// 00:01 to 00:02.
		surface(player, false);
		surface(player, true);
		after(player, 1, "00:02");

		// Play while playing starts again from the beginning once the (slow) prepare is done
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()),
				new ShadowMediaPlayer.MediaInfo(5000, 1500));
		View play = ((ViewGroup) player.findViewById(R.id.linearLayout)).getChildAt(3);
		play.performClick();
		// Prepare takes 1.5 s, so the label reads 00:00 first; 1.5 s of playback later it reads
		// 00:01.
		after(player, 1, "00:00");
		after(player, 1, "00:01");
		assertFalse(player.isFinishing());

		// The video can't be read when play follows stop
		((ViewGroup) player.findViewById(R.id.linearLayout)).getChildAt(5).performClick();
		// From now on setDataSource on this path throws, so the play after stop fails and the
		// label must stay at 00:00 without a crash.
		ShadowMediaPlayer.addException(DataSource.toDataSource(video.getAbsolutePath()), new IOException("gone"));
		play.performClick();
		after(player, 1, "00:00");

		// The test never creates a file for "9"; the player must stay open and show 00:00.
		VideoPlayActivity missing = open("9");
		after(missing, 1, "00:00");
		assertFalse(missing.isFinishing());
	}

	/** Lets the given seconds and a half pass (the timer drifts a little) and checks nowTime. */
	private static void after(VideoPlayActivity player, int seconds, String nowTime) {
		// For example, 2 seconds waits 2500 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000 + 500));
		assertEquals(nowTime, text(player, R.id.nowTime));
	}

	@Test
	public void systemPlayerHandsTheVideoOn() throws Exception {
		VideoPlayActivity player = play();
		// The path is handed on as the intent data, with type video/3gp.
		player.systemPlayer("/sdcard/cache1.tmp");
		Intent started = shadowOf(player).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("/sdcard/cache1.tmp", started.getData().toString());
		assertEquals("video/3gp", started.getType());
	}
}
