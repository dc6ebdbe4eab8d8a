// Stands in for the support library's DialogFragment: an android.app.DialogFragment whose callbacks call the obfuscated hooks.
package android.support.v4.app;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;

/**
 * Extends the platform android.app.DialogFragment in this stub, unlike the support DialogFragment,
 * which extends the support Fragment.
 */
public class DialogFragment extends android.app.DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    /** Called from onCreate. */
    public void a(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
        super.onStart();
        h();
    }

    /** Called from onStart, after the dialog is shown, so its window exists. */
    public void h() {
    }

    @Override
    public void onResume() {
        super.onResume();
        i();
    }

    /** Called from onResume, each time the dialog comes back to the front. */
    public void i() {
    }

    public void a(FragmentManager manager, String tag) {
        show(manager.manager, tag);
    }

    public void show(FragmentManager manager, String tag) {
        show(manager.manager, tag);
    }

    public void a() {
        dismiss();
    }

    public Dialog c() {
        return getDialog();
    }

    public final FragmentActivity q() {
        return (FragmentActivity) getActivity();
    }

    public final Bundle n() {
        return getArguments();
    }

    public void g(Bundle args) {
        setArguments(args);
    }

    public final Resources r() {
        return getResources();
    }

    public final String b(int resId) {
        return getString(resId);
    }
}
