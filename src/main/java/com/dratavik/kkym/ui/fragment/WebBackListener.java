/*
 * Click handler for WebFragment's back icon that finishes the hosting activity.
 */
package com.dratavik.kkym.ui.fragment;

import android.view.View;

class WebBackListener implements View.OnClickListener {
    final WebFragment mFragment;

    WebBackListener(WebFragment fragment){
        this.mFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        mFragment.getActivity().finish();
    }
}
