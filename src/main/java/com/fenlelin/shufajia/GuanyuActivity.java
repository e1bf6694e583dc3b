/*
 * Inflates the static about-screen layout and has no other behavior.
 */
package com.fenlelin.shufajia;

import android.app.Activity;
import android.os.Bundle;

public class GuanyuActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guanyu_activity);
	}

}
