/*
 * Tests the recommended-apps screen against a local HTTP server. The system property named by
 * ZSupport.RECOMMEND_URL_PROPERTY points the app's list request at that server, which serves a
 * two-entry JSON list, two icons and one apk. The list, the icons and the apk are fetched on real
 * threads, so waitFor takes turns sleeping and draining the main looper. The @After hook stops the
 * server after each test.
 */
package com.fenlelin.shufajia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zzwx.utility.ZSupport;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TuijianTest {

	private HttpServer server;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop(0);
		}
	}

	/**
	 * Every request under the path gets status 200, a length header equal to the body length, and
	 * the body.
	 */
	private void serve(String path, byte[] body) {
		server.createContext(path, exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
	}

	/** Lets the app's threads and the main looper run until the condition holds. */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 500 rounds of 10 ms, about 5 seconds, after which the assert below turns a timeout
		// into a failure.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			// Draining the looper runs what worker threads have posted, such as the adapter's icon
			// updates.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	@Test
	public void listShowsTheServedAppsAndATapDownloadsAndInstalls() throws Exception {
		// Port 0 lets the system pick a free port, which the next line reads back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		serve("/apps", ("[{\"appName\":\"临帖\",\"appCost\":\"免费\",\"appIconURL\":\"" + base + "/icon1.png\",\"appLinkedURL\":\"" + base
				+ "/lintie.apk\"},{\"appName\":\"字典\",\"appCost\":\"1元\",\"appIconURL\":\"" + base
				+ "/icon2.png\",\"appLinkedURL\":\"" + base + "/zidian.apk\"}]").getBytes("UTF-8"));
		// The path is relative to the working directory, so the test must run from the module
		// folder.
		byte[] icon = Files.readAllBytes(Paths.get("src/main/res/drawable/android_shuban_shouyetuijian2x.png"));
		serve("/icon1.png", icon);
		serve("/icon2.png", icon);
		// The fixed seed gives the same 10000 bytes each run, to be compared byte for byte with
		// the saved file.
		byte[] apk = new byte[10000];
		new java.util.Random(7).nextBytes(apk);
		serve("/zidian.apk", apk);
		server.start();
		System.setProperty(ZSupport.RECOMMEND_URL_PROPERTY, base + "/apps");

		TuijianActivity tuijian = Robolectric.setupActivity(TuijianActivity.class);
		final ListView list = (ListView) tuijian.findViewById(R.id.lv_tuijian);
		waitFor(() -> list.getChildCount() == 2);
		String[][] shown = { { "临帖", "免费", base + "/icon1.png" }, { "字典", "1元", base + "/icon2.png" } };
		for (final String[] app : shown) {
			// findViewWithTag matches the icon URL the adapter sets as tag; the drawable appears
			// once the posted bitmap has been applied.
			waitFor(() -> ((ImageView) list.findViewWithTag(app[2])).getDrawable() != null);
		}
		for (int i = 0; i < 2; i++) {
			assertEquals(shown[i][0], ((TextView) list.getChildAt(i).findViewById(R.id.appname)).getText().toString());
			assertEquals(shown[i][1], ((TextView) list.getChildAt(i).findViewById(R.id.appcost)).getText().toString());
		}

		// Only zidian.apk is served, so only a tap on row 1, 字典, can download.
		list.performItemClick(list.getChildAt(1), 1, 1);
		// The install intent is started only after the download, so its appearance means the file
		// is complete.
		waitFor(() -> shadowOf(tuijian).peekNextStartedActivity() != null);
		File saved = new File(tuijian.getCacheDir(), "zidian.apk");
		assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
		Intent install = shadowOf(tuijian).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(saved), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	@Test
	public void serverDownGivesAnEmptyList() throws Exception {
		// Opening and closing a socket on a free port gives a port where nothing listens, so the
		// request is refused.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		System.setProperty(ZSupport.RECOMMEND_URL_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort() + "/apps");
		TuijianActivity tuijian = Robolectric.setupActivity(TuijianActivity.class);
		final ListView list = (ListView) tuijian.findViewById(R.id.lv_tuijian);
		// The adapter must still be set after the request fails, and with no rows.
		waitFor(() -> list.getAdapter() != null);
		assertEquals(0, list.getCount());
	}
}
