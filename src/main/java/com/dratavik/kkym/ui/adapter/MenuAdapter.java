/*
 * Feeds MenuInfo entries to the sliding-menu ListView. Each row is inflated from layoutId once,
 * and its icon and label views are cached in a MenuViewHolder set as the row's tag. Every getView
 * call writes the entry's drawable id and name into those views. Row order follows the list passed
 * in, which MainActivity builds in the order MenuItemClickListener switches on.
 */
package com.dratavik.kkym.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavik.kkym.R;
import com.dratavik.kkym.bean.MenuInfo;

import java.util.List;

public class MenuAdapter extends BaseAdapter {
	private Context context;
	private int layoutId;
	private List<MenuInfo> items;
	
	public MenuAdapter(Context context, int layoutId, List<MenuInfo> items) {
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
		MenuViewHolder holder = null;
		if (convertView == null) {
			// Inflating with a null parent means the root layout parameters from the row XML are
			// not applied.
			convertView = LayoutInflater.from(context).inflate(layoutId, null);
			holder = new MenuViewHolder();
			holder.iconView = (ImageView) convertView.findViewById(R.id.menu_item_icon);
			holder.labelView = (TextView) convertView.findViewById(R.id.menu_item_label);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries the holder set when it was first inflated.
			holder = (MenuViewHolder) convertView.getTag();
		}
		
		MenuInfo info = items.get(position);
		// Both views are rewritten on every call, so a recycled row never shows a stale icon or
		// label.
		holder.iconView.setImageResource(info.imgId);
		holder.labelView.setText(info.menuName);
		
		return convertView;
	}
}
