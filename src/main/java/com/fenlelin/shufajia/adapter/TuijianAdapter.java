/*
 * Shows a list of AppInfo rows with name, price and an icon fetched from the network. The first
 * getView call for an icon URL puts a null placeholder in icons and starts a thread. That thread
 * decodes the image and posts to the list view. The posted work stores the bitmap and sets it on
 * whichever ImageView currently carries that URL as its tag. Because rows are recycled, every
 * getView sets the tag again, so a late download only lands in a row that now shows its URL.
 */
package com.fenlelin.shufajia.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlelin.shufajia.R;
import com.zzwx.utility.AppInfo;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

/**
 * 推荐应用列表：每行显示名字、价格和图标。图标在后台线程下载，再通过 ListView 按 tag 找到那一行的 ImageView。
 */
public class TuijianAdapter extends BaseAdapter {

	private Context context;
	private List<AppInfo> list;
	private ListView listView;
	// 已下载（或正在下载，值为 null）的图标
	private HashMap<String, Bitmap> icons = new HashMap<String, Bitmap>();

	public TuijianAdapter(Context context, List<AppInfo> list, ListView listView) {
		this.context = context;
		this.list = list;
		this.listView = listView;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_tuijian, null);
		}
		AppInfo app = list.get(position);
		((TextView) convertView.findViewById(R.id.appname)).setText(app.appName);
		((TextView) convertView.findViewById(R.id.appcost)).setText(app.appCost);
		ImageView iv_list_tuijian = (ImageView) convertView.findViewById(R.id.iv_list_tuijian);
		// Setting the tag before any download is posted lets the callback find this row by URL; a
		// recycled view drops its old URL here, so an earlier download no longer matches it.
		iv_list_tuijian.setTag(app.appIconURL);
		// Gives null until the download finishes, which also clears an icon left over from the
		// row's earlier use.
		iv_list_tuijian.setImageBitmap(icons.get(app.appIconURL));
		// containsKey, not get, so the pending null entry stops a second download. A failed
		// download leaves null for good, and that URL is never requested again.
		if (!icons.containsKey(app.appIconURL)) {
			icons.put(app.appIconURL, null);
			loadIcon(app.appIconURL);
		}
		return convertView;
	}

	private void loadIcon(final String url) {
		new Thread() {
			@Override
			public void run() {
				try {
					InputStream in = new URL(url).openStream();
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					// Both the cache write and the view change run through post on the list view's
					// thread, so icons is only changed on that thread.
					listView.post(new Runnable() {
						@Override
						public void run() {
							icons.put(url, bitmap);
							// Finds no view when no visible row shows this URL any more; the
							// bitmap stays cached for the next getView.
							ImageView icon = (ImageView) listView.findViewWithTag(url);
							if (icon != null) {
								icon.setImageBitmap(bitmap);
							}
						}
					});
				} catch (Exception e) {
					Log.e("TuijianAdapter", "icon failed: " + url, e);
				}
			}
		}.start();
	}
}
