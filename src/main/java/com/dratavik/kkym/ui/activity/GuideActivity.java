/*
 * Shows the guide layout, binds its views with ButterKnife, then calls initGuide. The order
 * matters because anything initGuide touches must already be bound.
 */
package com.dratavik.kkym.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.dratavik.kkym.R;
import com.dratavik.kkym.base.AppBaseActivity;

public class GuideActivity extends AppBaseActivity {

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        initGuide();
    }

	private void initGuide() {
		
	}
}
