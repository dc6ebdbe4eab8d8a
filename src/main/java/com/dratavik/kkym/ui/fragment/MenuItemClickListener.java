/*
 * Menu tap handler that shows a toast for positions 0 and 3, does nothing else for the other
 * positions, and then calls ensureActivity on the menu fragment.
 */
package com.dratavik.kkym.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.dratavik.kkym.AppContext;

class MenuItemClickListener implements AdapterView.OnItemClickListener {

    final MenuFragment fragment;

    MenuItemClickListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Positions follow the order entries are added in setupMenuList.
        switch (position) {
            case 0:
                AppContext.showToast("已经是最新版本");
                break;
            case 3:
                AppContext.showToast("暂未做");
                break;
            default:
                break;
        }
        fragment.ensureActivity();
    }
}
