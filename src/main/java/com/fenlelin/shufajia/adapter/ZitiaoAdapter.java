/*
 * Fills a grid with one text cell per map in the list. Each cell shows the value stored under the
 * key given at construction, so one adapter class can show whichever field of the maps the caller
 * picks. A recycled cell is reused, and gridview_wenzi is inflated only when none is passed in.
 */
package com.fenlelin.shufajia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlelin.shufajia.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 字条格子：每格显示 list 里那一项 key 对应的字。
 */
public class ZitiaoAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<HashMap<String, String>> list;
	private String key;

	public ZitiaoAdapter(Context context, ArrayList<HashMap<String, String>> list, String key) {
		this.context = context;
		this.list = list;
		this.key = key;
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
			convertView = LayoutInflater.from(context).inflate(R.layout.gridview_wenzi, null);
		}
		TextView tv_gridview = (TextView) convertView.findViewById(R.id.tv_gridview);
		// A map without the key gives null, which TextView shows as empty text.
		tv_gridview.setText(list.get(position).get(key));
		return convertView;
	}
}
