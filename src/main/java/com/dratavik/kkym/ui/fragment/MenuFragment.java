/*
 * Shows the side menu: onCreateView inflates R.layout.fragment_menu, binds ButterKnife, then fills
 * a ListView with six fixed entries through MenuAdapter and routes taps to MenuItemClickListener.
 * initData is empty, so all content comes from setupMenuList.
 */
package com.dratavik.kkym.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dratavik.kkym.R;
import com.dratavik.kkym.bean.MenuInfo;
import com.dratavik.kkym.ui.adapter.MenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class MenuFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against container without attaching, leaving the fragment manager to add the
        // returned view.
        View contentView = inflater.inflate(R.layout.fragment_menu, container, false);
        ButterKnife.bind(this, contentView);
        initViews(contentView);
        initData();
        return contentView;
    }

    public void initViews(View contentView) {
        setupMenuList(contentView);
    }

    public void initData() {

    }

    private void setupMenuList(View contentView) {
        ListView menuList = (ListView) contentView.findViewById(R.id.menu_list);

        // The order of adds fixes the positions MenuItemClickListener switches on: position 0 is
        // the button1_check entry and position 3 the button1_scan entry.
        List<MenuInfo> menuList2 = new ArrayList<MenuInfo>();
        menuList2.add(new MenuInfo(R.drawable.button1_check, "检测版本"));
        menuList2.add(new MenuInfo(R.drawable.button1_clear, "清理缓存"));
        menuList2.add(new MenuInfo(R.drawable.button1_share, "分  享"));
        menuList2.add(new MenuInfo(R.drawable.button1_scan, "扫一扫"));
        // The entry at position 4 reuses the button1_clear icon from position 1.
        menuList2.add(new MenuInfo(R.drawable.button1_clear, "关  于"));
        menuList2.add(new MenuInfo(R.drawable.button1_exit, "退  出"));
        MenuAdapter adapter = new MenuAdapter(getActivity(), R.layout.item_menu, menuList2);
        menuList.setAdapter(adapter);
        menuList.setOnItemClickListener(new MenuItemClickListener(this));
    }

    final void ensureActivity() {
        if (getActivity() == null) {
        }
    }
}
