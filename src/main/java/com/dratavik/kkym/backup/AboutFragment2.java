/*
 * Shows a list of entries parsed from the online config value stored under "key_about_data", with
 * a back button that ends the screen. loadData fetches and parses the JSON into aboutInfos.
 * setupViews attaches FinishClickListener to the back button and gives the list a linear layout.
 * It adds an AboutInfoAdapter only when there are entries. Because setupViews reads aboutInfos, it
 * relies on loadData having run before it.
 */
package com.dratavik.kkym.backup;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dratavik.kkym.R;
import com.dratavik.kkym.base.BaseFragment;
import com.dratavik.kkym.bean.AboutInfo;
import com.dratavik.kkym.util.AboutInfoParser;
import com.dratavik.kkym.util.Logger;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.ArrayList;
import java.util.List;

public class AboutFragment2 extends BaseFragment {

    private static final String TAG = AboutFragment2.class.getSimpleName();

    @Bind(R.id.back)
    ImageView backImageView;

    @Bind(R.id.version)
    TextView mVersionField;

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private List<AboutInfo> aboutInfos;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void afterViewCreated() {

    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        // 获取数据
        aboutInfos = new ArrayList<>();
        String jsonString = OnlineConfigAgent.getInstance().getConfigParams(q(), "key_about_data");
        Logger.debug(TAG, "about data: " + jsonString);
        // A null or empty value leaves the empty list assigned above in place, so setupViews sees
        // a size of 0 rather than null.
        if (jsonString != null && !jsonString.equals("")) {
            aboutInfos = AboutInfoParser.parse(jsonString);
        }
    }

    @Override
    protected void setupViews(View view) {
        // 设置返回
        backImageView.setOnClickListener(new FinishClickListener(this));

        // 设置RecyclerView
        mRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(q());
        mRecyclerView.setLayoutManager(layoutManager);
        // With no entries no adapter is set, and the RecyclerView stays blank.
        if (aboutInfos.size() > 0) {
            adapter = new AboutInfoAdapter(aboutInfos);
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void showProgress() {
        super.showProgress();
    }

    @Override
    protected void hideProgress() {
        super.hideProgress();
    }
}
