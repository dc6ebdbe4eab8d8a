/*
 * Shows the about page from online config. loadData fetches the config value and parses it into
 * AboutInfo entries. setupViews wires the back button, the version name and a list adapter over
 * those entries. The @Bind fields are filled by AboutFragment$$ViewBinder, so they must stay
 * non-private.
 */
package com.dratavik.kkym.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.dratavik.kkym.AppContext;
import com.dratavik.kkym.R;
import com.dratavik.kkym.api.ApiService;
import com.dratavik.kkym.base.BaseFragment;
import com.dratavik.kkym.bean.AboutInfo;
import com.dratavik.kkym.ui.adapter.AboutInfoAdapter;
import com.dratavik.kkym.util.AboutInfoParser;
import com.dratavik.kkym.util.Logger;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于: the app's version name and the entries of the online config value "key_about_data". The
 * list stays empty when that value is null or blank.
 */
public class AboutFragment extends BaseFragment {

    private static final String TAG = AboutFragment.class.getSimpleName();

    @Bind(R.id.back)
    ImageView backImageView;

    @Bind(R.id.version)
    TextView mVersionField;

    @Bind(R.id.about_list)
    ListView mListView;

    /**
     * Never null after loadData: it starts as an empty list and is replaced only by the parser's
     * result.
     */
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
        aboutInfos = new ArrayList<>();
        // The value is the JSON array of about entries described in AboutInfoParser.
        String jsonString = OnlineConfigAgent.getInstance().getConfigParams(getActivity(), ApiService.KEY_ABOUT_DATA);
        Logger.debug(TAG, "about data: " + jsonString);
        // Only null and "" skip parsing. A value of spaces alone still reaches the parser, which
        // logs it as malformed and returns no entries.
        if (jsonString != null && !jsonString.equals("")) {
            aboutInfos = AboutInfoParser.parse(jsonString);
        }
    }

    @Override
    protected void setupViews(View view) {
        // The close listener holds this fragment so it can act on it when back is tapped.
        backImageView.setOnClickListener(new AboutCloseListener(this));
        mVersionField.setText(AppContext.getInstance().getVersionName());
        // The adapter shows each entry with the item_about row layout.
        mListView.setAdapter(new AboutInfoAdapter(getActivity(), R.layout.item_about, aboutInfos));
    }
}
