// Stand-in for the zzwx support and app-recommendation service. The support registration does
// nothing; recommendApps fetches the list, a JSON array of {appName, appCost, appIconURL,
// appLinkedURL}, from the address in the system property zsupport.recommend.url.
package com.zzwx.utility;

import android.content.Context;

import com.zzwx.utils.log;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZSupport {

	public static final String RECOMMEND_URL_PROPERTY = "zsupport.recommend.url";

	public interface RecommendAppListener {

		void onSuccess(ArrayList<AppInfo> infos);

		void onFailure(ArrayList<AppInfo> infos);
	}

	public static void registSupportService(Context context, String appKey) {
		log.d("support service not registered: stand-in");
	}

	/** Calls the listener on a background thread, with an empty list on any failure. */
	public static void recommendApps(Context context, String appKey, final RecommendAppListener listener) {
		new Thread() {
			@Override
			public void run() {
				ArrayList<AppInfo> infos = new ArrayList<AppInfo>();
				try {
					InputStream in = new URL(System.getProperty(RECOMMEND_URL_PROPERTY)).openStream();
					JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
					in.close();
					for (int i = 0; i < array.length(); i++) {
						JSONObject object = array.getJSONObject(i);
						AppInfo app = new AppInfo();
						app.appName = object.getString("appName");
						app.appCost = object.getString("appCost");
						app.appIconURL = object.getString("appIconURL");
						app.appLinkedURL = object.getString("appLinkedURL");
						infos.add(app);
					}
				} catch (Exception e) {
					log.d("recommendation fetch failed: " + e);
					listener.onFailure(new ArrayList<AppInfo>());
					return;
				}
				listener.onSuccess(infos);
			}
		}.start();
	}
}
