/*
 * Starts the app the way a device launcher would. It asks the package manager for the package's
 * launch intent, loads the named class as an Activity, drives it through setup, and walks the
 * decor view tree depth first, printing each shown TextView. It asserts nothing; it only throws
 * when there is no launcher entry or the class is not an Activity.
 */
package com.fenlelin.shufajia;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start, not a test of the jobs: Robolectric, the host, creates the manifest's
 * application, then this launches the manifest's launcher activity and prints the texts that
 * its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
		// and the next line would then throw.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
		print(home.getWindow().getDecorView());
	}

	private static void print(View view) {
		// isShown is false when the view or any ancestor is not visible, so hidden labels are
		// skipped. Buttons and edit fields are TextViews too, so their text is printed.
		if (view instanceof TextView && view.isShown()) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
