// Stands in for the support library's Fragment: an android.app.Fragment whose callbacks call the obfuscated hooks.
package android.support.v4.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Extends the platform android.app.Fragment in this stub, unlike the support library's Fragment.
 */
public class Fragment extends android.app.Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    /** Called from onCreate. */
    public void a(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** Called from onCreateView; its view is the fragment's view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        I();
    }

    /** Called from onActivityCreated, once the view and the activity exist. */
    public void I() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        j();
    }

    /** Called from onDestroy. */
    public void j() {
    }

    /** Hands an activity result to onActivityResult. */
    public void a(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    public void a(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public final FragmentActivity q() {
        return (FragmentActivity) getActivity();
    }

    public void g(Bundle args) {
        setArguments(args);
    }

    public final FragmentManager s() {
        // Makes a new wrapper on each call, unlike the support Fragment, which returns the same
        // manager every time.
        return new FragmentManager(getFragmentManager());
    }

    public final boolean A() {
        return isVisible();
    }
}
