/*
 * Hosts one fragment in fragment_container. onCreate sets the layout and, only when the container
 * is empty, creates the fragment through createFragment. When the intent has extras, it calls g
 * with them on the fragment before adding it.
 */
package com.dratavik.kkym.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dratavik.kkym.R;

/**
 * An abstract activity to wrap the fragment
 */
public abstract class SingleFragmentActivity extends AppBaseActivity {

    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        Bundle extras = getIntent().getExtras();

        FragmentManager fm = i();

        Fragment fragment = fm.findFragmentById(R.id.fragment_container);

        // A fragment already in the container, as after the activity is recreated, is kept, so no
        // duplicate is added.
        if (fragment == null) {
            fragment = createFragment();
            if (extras != null) {
                fragment.g(extras);
            }
            fm.beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }
}
