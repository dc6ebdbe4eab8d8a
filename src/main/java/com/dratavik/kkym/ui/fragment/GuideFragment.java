/*
 * Shows the guide layout shared with the guide activity and makes its experience button the way
 * out. Only setupViews does work: it shows the button and hands clicks to
 * GuideFragmentClickListener, which holds this fragment.
 */
package com.dratavik.kkym.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.dratavik.kkym.R;
import com.dratavik.kkym.base.BaseFragment;

/**
 * The guide as a fragment: its experience button opens MainActivity and closes the guide.
 */
public class GuideFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
    }

    @Override
    protected void setupViews(View view) {
        View experience = view.findViewById(R.id.guide_experience);
        experience.setVisibility(View.VISIBLE);
        experience.setOnClickListener(new GuideFragmentClickListener(this));
    }

    @Override
    protected void afterViewCreated() {
    }
}
