/*
 * Caches a menu row's icon and label views so MenuAdapter looks them up only when the row is first
 * inflated.
 */
package com.dratavik.kkym.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MenuViewHolder {
	ImageView iconView;
	TextView labelView;
}
