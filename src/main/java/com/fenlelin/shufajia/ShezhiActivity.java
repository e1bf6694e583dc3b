/*
 * Shows the shezhi_activity layout as a screen with no behaviour of its own.
 */
package com.fenlelin.shufajia;

import android.app.Activity;
import android.os.Bundle;

public class ShezhiActivity extends Activity {
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.shezhi_activity);
	 }
}
