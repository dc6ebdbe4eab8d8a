/*
 * Builds and immediately shows a non-cancelable bottom share panel. It is a plain AlertDialog
 * whose window is widened to the display width and filled with a ShareView grid of six
 * icon-and-label items. Callers react through setItemClickListener, where the clicked position
 * equals the index into shareIcons and shareNames, and through setCancelListener; dismiss closes
 * the panel. Nothing in this class performs a share itself.
 */
package com.dratavik.kkym.ui.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.SimpleAdapter;

import com.dratavik.kkym.R;
import com.dratavik.kkym.ui.widget.ShareView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareMenuDialog {

    private static final String TAG = ShareDialog.class.getSimpleName();
    /**
     * Parallel to shareNames: entry i pairs with shareNames[i], so position 1 shows
     * share_btn_moments with the second label. Keep both arrays in the same order.
     */
    private int[] shareIcons = {
            R.drawable.share_btn_wx, R.drawable.share_btn_moments,
            R.drawable.share_btn_sina, R.drawable.share_btn_qq,
            R.drawable.share_btn_qzone, R.drawable.share_btn_sms
    };

    private String[] shareNames = {"微信好友", "微信朋友圈", "新浪微博", "QQ", "QQ空间", "短信"};

    private AlertDialog dialog;
    private Button cancelButton;
    private ShareView shareView;
    private SimpleAdapter adapter;

    public ShareMenuDialog(Context context) {
        dialog = new AlertDialog.Builder(context, R.style.Theme_dialog).create();
        // Shown before its window is configured, so constructing this object puts the panel on
        // screen as a side effect.
        dialog.show();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is taken from the display, which makes the panel full width.
        params.width = defaultDisplay.getWidth();
        window.setAttributes(params);
        // The layout is set on the window itself, and the views below are looked up there, so this
        // call must precede those findViewById calls.
        window.setContentView(R.layout.share_panel);
        shareView = (ShareView) window.findViewById(R.id.shareView);
        cancelButton = (Button) window.findViewById(R.id.share_list_btn_cancel);
        List<Map<String, Object>> dataList = new ArrayList<>();
        // The loop is bounded by shareIcons.length; a shareNames array shorter than that would
        // throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < shareIcons.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("ItemImage", shareIcons[i]);
            map.put("ItemText", shareNames[i]);
            dataList.add(map);
        }
        // Keys map to views in order: ItemImage fills R.id.ItemImage and ItemText fills
        // R.id.ItemText.
        adapter = new SimpleAdapter(context, dataList, R.layout.share_item, new String[]{"ItemImage", "ItemText"}, new int[]{R.id.ItemImage, R.id.ItemText});
        shareView.setAdapter(adapter);
        shareView.setVerticalScrollBarEnabled(false);
    }

    /**
     * The constructor sets no cancel handler, so the cancel button does nothing until this is
     * called.
     */
    public void setCancelListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        shareView.setOnItemClickListener(listener);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
