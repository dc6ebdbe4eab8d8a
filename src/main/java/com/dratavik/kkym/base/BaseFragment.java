/*
 * Base for fragments built from a layout id. a(Bundle) calls loadData after its super call. The
 * a(LayoutInflater, ...) override inflates getLayoutId() without attaching it and binds annotated
 * fields with ButterKnife. It then calls setupViews and afterViewCreated before returning the
 * view.
 */
package com.dratavik.kkym.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();
    protected abstract void loadData(Bundle savedInstanceState);
    protected abstract void setupViews(View view);
    protected abstract void afterViewCreated();

    private ProgressDialog progressDialog;

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        loadData(savedInstanceState);
    }

    @Nullable
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Use ButterKnife Library
        ButterKnife.bind(this, view);
        // setupViews runs after binding, so subclasses can use their bound fields in it.
        setupViews(view);
        afterViewCreated();
        return view;
    }

    @Override
    public void j() {
        super.j();
    }

    protected void showProgress() {
        progressDialog = new ProgressDialog(q());
        progressDialog.show();
    }

    protected void hideProgress() {
        // Assumes showProgress has already created the dialog.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
