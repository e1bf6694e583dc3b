/*
 * Feeds a list view from a list of string maps, one row per map. A row view is reused when the
 * list view offers one; otherwise list_jiaocheng is inflated. The "Picture" value is looked up by
 * name as a drawable and shown in the row's image, and the "Title" value becomes the row text. The
 * adapter keeps a reference to the caller's list, so later changes to that list show up in the
 * rows.
 */
package com.fenlelin.shufajia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlelin.shufajia.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 教程列表：每行显示图片（Picture 是 drawable 的名字）和标题（Title）。
 */
public class JiaochengAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<HashMap<String, String>> list;

	public JiaochengAdapter(Context context, ArrayList<HashMap<String, String>> list) {
		this.context = context;
		this.list = list;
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
		// The row id is just the position, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating without a parent means the layout's root parameters are not applied; only
			// a null convertView reaches this line.
			convertView = LayoutInflater.from(context).inflate(R.layout.list_jiaocheng, null);
		}
		HashMap<String, String> map = list.get(position);
		ImageView iv_list_jiaocheng = (ImageView) convertView.findViewById(R.id.iv_list_jiaocheng);
		// getIdentifier resolves the name at run time; a name with no matching drawable gives 0.
		iv_list_jiaocheng.setImageResource(context.getResources().getIdentifier(map.get("Picture"),
				"drawable", context.getPackageName()));
		TextView tv_list_jiaocheng_title = (TextView) convertView.findViewById(R.id.tv_list_jiaocheng_title);
		tv_list_jiaocheng_title.setText(map.get("Title"));
		return convertView;
	}
}
