/*
 * Wraps one list row and looks up its title and subtitle text views once, at construction, so
 * binding does not search the view tree each time.
 */
package com.dratavik.kkym.backup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dratavik.kkym.R;

public class AboutViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public TextView titleView;
    public TextView subtitleView;

    public AboutViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.title);
        subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
    }
}
