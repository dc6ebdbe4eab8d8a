/*
 * Caches the two text views of an about row so AboutInfoAdapter looks them up once per inflated
 * view.
 */
package com.dratavik.kkym.ui.adapter;

import android.widget.TextView;

class AboutViewHolder {
	TextView titleView;
	TextView valueView;
}
