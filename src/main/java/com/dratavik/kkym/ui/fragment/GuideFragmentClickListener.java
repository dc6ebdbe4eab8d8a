/*
 * Click handler that opens MainActivity from the guide fragment's host activity and then finishes
 * that activity, so going back does not return to the guide.
 */
package com.dratavik.kkym.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.dratavik.kkym.ui.activity.MainActivity;

class GuideFragmentClickListener implements View.OnClickListener {

    final GuideFragment fragment;

    GuideFragmentClickListener(GuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent it = new Intent(fragment.getActivity(), MainActivity.class);
        fragment.startActivity(it);
        fragment.getActivity().finish();
    }
}
