/*
 * Builds a title bar from R.layout.fragment_title and gives subclasses helpers to show a title,
 * subtitle and side icons. The bar is inflated in a(), kept in rootLayout and handed back from
 * onCreateView, so the helpers need a() to have run first. Hidden parts become visible only when a
 * helper is given a usable value.
 */
package com.dratavik.kkym.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavik.kkym.R;

public abstract class BaseTitleFragment extends Fragment {
    protected ViewGroup rootLayout;
    protected TextView titleView;
    protected TextView subtitleView;
    protected ImageView leftIcon;
    protected ImageView rightIcon;

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        LayoutInflater in = LayoutInflater.from(getActivity());
        // Inflated without a parent and kept for reuse; the whole bar, the title and the right
        // icon start GONE until a helper reveals them.
        rootLayout = (ViewGroup) in.inflate(R.layout.fragment_title, null);
        rootLayout.setVisibility(View.GONE);
        leftIcon = (ImageView) rootLayout.findViewById(R.id.left_icon);
        titleView = (TextView) rootLayout.findViewById(R.id.text_title);
        rightIcon = (ImageView) rootLayout.findViewById(R.id.right_icon);
        titleView.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the cached bar is detached, if still attached,
        // before it is returned again.
        if (rootLayout != null) {
            if (rootLayout.getParent() != null) {
                ((ViewGroup) rootLayout.getParent()).removeView(rootLayout);
            }
            return rootLayout;
        } else {
            return rootLayout;
        }
    }

    protected void setTitle(String title) {
        if (title != null) {
            // Titles longer than 12 characters keep their first 11 and gain "...", so a
            // 20-character title shows as 14 characters.
            if (title.length() > 12) {
                title = title.substring(0, 11) + "...";
            }
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    protected void setBoldTitle(String title) {
        if (title != null) {
            if (title.length() > 12) {
                title = title.substring(0, 11) + "...";
            }
            // Fake bold is set on the shared paint and setTitle never clears it, so later titles
            // stay bold.
            titleView.getPaint().setFakeBoldText(true);
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    protected void hideTitle() {
        titleView.setVisibility(View.GONE);
    }

    protected void setSubtitle(String subtitle) {
        if (subtitle != null) {
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(View.VISIBLE);
        }
    }

    protected void setLeftIcon(int id) {
        // Ids of zero or below are ignored, leaving the icon in its current state.
        if (id > 0) {
            leftIcon.setImageResource(id);
            leftIcon.setVisibility(View.VISIBLE);
        }
    }

    protected void setRightIcon(int id) {
        if (id > 0) {
            rightIcon.setImageResource(id);
            rightIcon.setVisibility(View.VISIBLE);
        }
    }

    protected void hideRightIcon() {
        rightIcon.setVisibility(View.GONE);
    }

}
