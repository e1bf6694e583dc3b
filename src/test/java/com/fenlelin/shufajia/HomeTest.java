/*
 * Robolectric tests of the home screen and the screens next to it. They cover the four tiles'
 * icons, padding and labels, the single banner in layout_adview, and each tile starting its screen
 * with the slide transition. They also check that the first launch copies assets to
 * /mnt/sdcard/shufajia, check the about and settings texts and runRootCommand, and check that
 * three screens keep a message-0 loop pending until they are destroyed. Each test builds its own
 * activities.
 */
package com.fenlelin.shufajia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.voiceads.IFLYBannerAd;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void launchShowsFourLabelledTilesAndTheBanner() {
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		// Each row holds the icon view id, the label view id and the string the label must show.
		int[][] tiles = { { R.id.iv_xiefa_xiefa, R.id.tv2_mainactivity, R.string.xiefa },
				{ R.id.iv_xiefa_jiaocheng, R.id.tv_mainactivity, R.string.jiaocheng },
				{ R.id.iv_xiefa_tuijian, R.id.tv4_mainactivity, R.string.tuijian },
				{ R.id.iv_xiefa_guanyu, R.id.tv5_mainactivity, R.string.guanyu } };
		int height = home.getWindowManager().getDefaultDisplay().getHeight();
		for (int[] tile : tiles) {
			ImageView icon = (ImageView) home.findViewById(tile[0]);
			assertNotNull(icon.getDrawable());
			// Top padding is a share of the display height: height/50 for the tuijian icon and
			// height/60 for the others. On an 800-pixel display that is 16 and 13, using integer
			// division.
			int padding = tile[0] == R.id.iv_xiefa_tuijian ? height / 50 : height / 60;
			assertEquals(padding, icon.getPaddingTop());
			assertEquals(home.getString(tile[2]), ((TextView) home.findViewById(tile[1])).getText().toString());
		}
		ViewGroup ads = (ViewGroup) home.findViewById(R.id.layout_adview);
		// Exactly one child is allowed, so a banner added twice fails here.
		assertEquals(1, ads.getChildCount());
		assertTrue(ads.getChildAt(0) instanceof IFLYBannerAd);
	}

	@Test
	public void eachTileOpensItsScreenWithTheSlide() {
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		ShadowActivity shadow = shadowOf(home);
		int[] tiles = { R.id.ll_xiefa_xiefa, R.id.ll_xiefa_jiaocheng, R.id.ll_xiefa_tuijian, R.id.ll_xiefa_guanyu };
		Class<?>[] screens = { XiefaActivity.class, JiaochengActivity.class, TuijianActivity.class, GuanyuActivity.class };
		for (int i = 0; i < tiles.length; i++) {
			home.findViewById(tiles[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each loop pass checks only
			// the start caused by its own click.
			Intent started = shadow.getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			assertEquals(R.anim.goto_in_from_right, shadow.getPendingTransitionEnterAnimationResourceId());
			assertEquals(R.anim.goto_out_to_left, shadow.getPendingTransitionExitAnimationResourceId());
		}
	}

	@Test
	public void firstLaunchCopiesAllButTheLastThreeAssetsAndLeavesExistingFiles() throws Exception {
		// These are paths on the machine running the test. Deleting every asset name first makes
		// the launch below behave as a first run.
		new File("/mnt/sdcard").mkdirs();
		String[] listing = RuntimeEnvironment.getApplication().getAssets().list("");
		for (String name : listing) {
			new File("/mnt/sdcard/shufajia/" + name).delete();
		}
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		File index = new File("/mnt/sdcard/shufajia/1.index");
		assertArrayEquals(home.getAssets().open("1.index").readAllBytes(), Files.readAllBytes(index.toPath()));
		assertTrue(new File("/mnt/sdcard/shufajia/OutaiKaiStd.otf").exists());
		// The last three names of the root asset listing must not be copied; this relies on the
		// listing order being the same one the activity sees.
		for (int i = listing.length - 3; i < listing.length; i++) {
			assertFalse(listing[i], new File("/mnt/sdcard/shufajia/" + listing[i]).exists());
		}

		// Overwriting the copy and launching again checks that an existing file is kept rather
		// than copied over.
		Files.write(index.toPath(), "changed".getBytes());
		Robolectric.setupActivity(MainActivity.class);
		assertEquals("changed", new String(Files.readAllBytes(index.toPath())));
	}

	@Test
	public void aboutAndSettingsShowTheirLayouts() {
		Activity about = Robolectric.setupActivity(GuanyuActivity.class);
		// guanyu_neirong is looked up by name at run time rather than through a generated R
		// constant.
		assertEquals(about.getString(about.getResources().getIdentifier("guanyu_neirong", "string",
				about.getPackageName())), contentText(about));
		Activity settings = Robolectric.setupActivity(ShezhiActivity.class);
		assertEquals(settings.getString(R.string.shezhi), contentText(settings));
	}

	/**
	 * Assumes the content view's first child is a TextView; any other layout makes the cast throw.
	 */
	private static String contentText(Activity activity) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		return ((TextView) content.getChildAt(0)).getText().toString();
	}

	@Test
	public void runRootCommandWritesTheCommandToSu() throws Exception {
		File out = File.createTempFile("root", ".txt");
		// Passes only where the command actually runs, so that the redirect leaves "done" and a
		// newline in the temp file.
		assertTrue(MainActivity.runRootCommand("echo done > " + out.getAbsolutePath()));
		assertEquals("done\n", new String(Files.readAllBytes(out.toPath())));
		out.delete();
	}

	@Test
	public void interstitialLoopsRunUntilDestroy() {
		ActivityController<XiefaActivity> xiefa = Robolectric.buildActivity(XiefaActivity.class).setup();
		ActivityController<JiaochengActivity> jiaocheng = Robolectric.buildActivity(JiaochengActivity.class).setup();
		ActivityController<TuijianActivity> tuijian = Robolectric.buildActivity(TuijianActivity.class).setup();
		Handler[] loops = { xiefa.get().handler, jiaocheng.get().handler, tuijian.get().myhandler };
		// Thirty seconds of main-looper time lets each loop fire and post itself again; a pending
		// message 0 afterwards shows that the loop is still running.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		for (Handler loop : loops) {
			assertTrue(loop.hasMessages(0));
		}
		xiefa.destroy();
		jiaocheng.destroy();
		tuijian.destroy();
		// After destroy, no handler may keep message 0 queued, or the loop would outlive its
		// screen.
		for (Handler loop : loops) {
			assertFalse(loop.hasMessages(0));
		}
	}
}
