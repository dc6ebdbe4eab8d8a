/*
 * Feeds a list of AboutInfo entries to a ListView. Each row is inflated from layoutId, and its two
 * text views are cached in an AboutViewHolder stored as the row's tag, so recycled rows skip
 * findViewById. getView writes the entry's name into the title view.
 */
package com.dratavik.kkym.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratavik.kkym.R;
import com.dratavik.kkym.bean.AboutInfo;

import java.util.List;

public class AboutInfoAdapter extends BaseAdapter {
	private Context context;
	private int layoutId;
	private List<AboutInfo> items;
	
	public AboutInfoAdapter(Context context, int layoutId, List<AboutInfo> items) {
		this.context = context;
		this.layoutId = layoutId;
		this.items = items;
	}

	@Override
	public int getCount() {
		// items must be non-null; an empty list shows no rows.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AboutViewHolder holder = null;
		if (convertView == null) {
			// Inflating with a null parent means the root layout parameters from the row XML are
			// not applied.
			convertView = LayoutInflater.from(context).inflate(layoutId, null);
			holder = new AboutViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.about_info_title);
			holder.valueView = (TextView) convertView.findViewById(R.id.about_info_value);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries the holder set when it was first inflated.
			holder = (AboutViewHolder) convertView.getTag();
		}
		
		AboutInfo info = items.get(position);
		holder.titleView.setText(info.name);
		
		return convertView;
	}
}
