/*
 * Handles a tap on a ShareMenuDialog item by comparing its label with the known platform names and
 * then dismissing the dialog.
 */
package com.dratavik.kkym.ui.web;

import android.view.View;
import android.widget.AdapterView;

import com.dratavik.kkym.ui.dialog.ShareMenuDialog;

import java.util.HashMap;

final class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final ShareMenuDialog dialog;

    ShareItemClickListener(ShareMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
        // Each adapter item must be a HashMap holding an "ItemText" entry; a missing entry throws
        // NullPointerException at the first comparison.
        HashMap<String, Object> map = (HashMap<String, Object>) parent.getItemAtPosition(position);
        if (map.get("ItemText").equals("微信好友")) {
        } else if (map.get("ItemText").equals("微信朋友圈")) {
        } else if (map.get("ItemText").equals("新浪微博")) {
        } else if (map.get("ItemText").equals("QQ")) {
        } else if (map.get("ItemText").equals("QQ空间")) {
        }
        // Dismisses whichever label matched, including none.
        dialog.dismiss();
    }
}
