/*
 * Fills ScanFragment's preview surface, its containers and the scan-line view from the inflated
 * layout, and clears these fields in unbind.
 */
package com.dratavik.kkym.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class ScanFragment$$ViewBinder<T extends ScanFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is looked up and then type-checked. A missing or wrongly typed view throws,
        // with the quoted field name in the message.
        view = finder.findRequiredView(source, 2131558530, "field 'scanPreview'");
        target.scanPreview = finder.castView(view, 2131558530, "field 'scanPreview'");
        view = finder.findRequiredView(source, 2131558531, "field 'scanContainer'");
        target.scanContainer = finder.castView(view, 2131558531, "field 'scanContainer'");
        view = finder.findRequiredView(source, 2131558534, "field 'scanCropView'");
        target.scanCropView = finder.castView(view, 2131558534, "field 'scanCropView'");
        view = finder.findRequiredView(source, 2131558535, "field 'scanLine'");
        target.scanLine = finder.castView(view, 2131558535, "field 'scanLine'");
    }

    /**
     * After unbind these fields are null, so code that runs after the view is gone must not touch
     * them.
     */
    @Override public void unbind(T target) {
        target.scanPreview = null;
        target.scanContainer = null;
        target.scanCropView = null;
        target.scanLine = null;
    }
}
