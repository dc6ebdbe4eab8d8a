/*
 * Base for fragments that place their own layout inside the title container from
 * BaseTitleFragment; onCreateView inflates it, binds ButterKnife, then calls initViews and
 * initData in that order.
 */
package com.dratavik.kkym.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseLayoutFragment extends BaseTitleFragment {

    private View contentView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView != null && contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        // With a non-null rootLayout, inflate attaches the layout to it and returns rootLayout
        // itself.
        contentView = inflater.inflate(getLayoutId(), rootLayout);
        ButterKnife.bind(this, contentView);
        initViews(contentView);
        initData();
        return contentView;
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(View view);

    protected abstract void initData();
}
