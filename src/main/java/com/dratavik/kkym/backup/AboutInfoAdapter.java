/*
 * Adapts a list of AboutInfo entries to a RecyclerView. Each row is inflated from about_info_item
 * into an AboutViewHolder, and binding writes the entry's name into the holder's title view. The
 * two framework callbacks forward to the public inflateViewHolder and bindViewHolder.
 */
package com.dratavik.kkym.backup;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratavik.kkym.R;
import com.dratavik.kkym.bean.AboutInfo;

import java.util.List;

public class AboutInfoAdapter extends RecyclerView.Adapter {

    public OnItemClickListener itemClickListener;
    private List<AboutInfo> aboutInfos;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates AboutViewHolder instances.
        bindViewHolder((AboutViewHolder) holder, position);
    }

    public AboutInfoAdapter(List<AboutInfo> aboutInfos) {
        // The list is held by reference, and getItemCount and binding both read it directly.
        this.aboutInfos = aboutInfos;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AboutViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row comes back unattached and RecyclerView adds it itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.about_info_item, parent, false);
        AboutViewHolder viewHolder = new AboutViewHolder(itemView);
        return viewHolder;
    }

    public void bindViewHolder(AboutViewHolder holder, int position) {
        holder.titleView.setText(aboutInfos.get(position).name);
    }

    @Override
    public int getItemCount() {
        return aboutInfos.size();
    }


}
