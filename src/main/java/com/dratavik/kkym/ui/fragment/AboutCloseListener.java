/*
 * Click listener that closes the whole activity hosting an AboutFragment, not only the fragment.
 */
package com.dratavik.kkym.ui.fragment;

import android.view.View;

class AboutCloseListener implements View.OnClickListener {

    final AboutFragment mFragment;

    AboutCloseListener(AboutFragment fragment){
        this.mFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Assumes the fragment is still attached, since getActivity() is null once it has been
        // detached.
        mFragment.getActivity().finish();
    }

}
