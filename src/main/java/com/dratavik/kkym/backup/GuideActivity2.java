/*
 * Shows a swipeable guide of three full-screen images, a row of indicator images, and a button
 * that appears on the last page. onCreate binds the views, stores the "extra_guide" intent extra
 * in guideType and calls initPager. initPager prepares the indicators, builds one ImageView per
 * image id, and installs the pager adapter with this activity as page listener. onPageSelected
 * moves the enabled indicator and toggles the button. GuideClickListener reads guideType when the
 * button is pressed.
 */
package com.dratavik.kkym.backup;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dratavik.kkym.R;
import com.dratavik.kkym.base.AppBaseActivity;
import com.dratavik.kkym.ui.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity2 extends AppBaseActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.pager)
    ViewPager mPagerView;

    @Bind(R.id.guide_experience)
    Button mExpericenceButton;

    /**
     * The array length, 3, sets the page count and how many indicator children are read from the
     * layout.
     */
    private static final int[] guideImageIds = new int[]{R.mipmap.guide1,
            R.mipmap.guide2, R.mipmap.guide3};
    private List<View> pageViews;
    private ImageView[] indicators;
    private int currentIndex;
    private ViewPagerAdapter pagerAdapter;
    String guideType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Binding must come before initPager, which uses mPagerView and mExpericenceButton.
        ButterKnife.bind(this);
        guideType = getIntent().getStringExtra("extra_guide");
        initPager();
    }

    private void initPager() {
        // Indicators are filled before the pager gets this activity as listener, so onPageSelected never
        // finds them empty.
        initIndicators();
        pageViews = new ArrayList<View>();
        ImageView imageView = null;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < guideImageIds.length; i++) {
            imageView = new ImageView(this);
            imageView.setLayoutParams(lp);
            imageView.setAdjustViewBounds(false);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(guideImageIds[i]);
            pageViews.add(imageView);
        }
        pagerAdapter = new ViewPagerAdapter(pageViews);
        mPagerView.setAdapter(pagerAdapter);
        mPagerView.setOnPageChangeListener(this);

        mExpericenceButton.setOnClickListener(new GuideClickListener(this));
    }

    /**
     * 初始化指示器
     */
    private void initIndicators() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.indicator_container);
        indicators = new ImageView[guideImageIds.length];
        for (int i = 0; i < guideImageIds.length; i++) {
            // The first three children of indicator_container are taken by position, so the layout
            // must hold at least that many ImageView children, in page order.
            indicators[i] = (ImageView) linearLayout.getChildAt(i);
            indicators[i].setEnabled(false);
            indicators[i].setTag(i);
        }
        currentIndex = 0;
        indicators[currentIndex].setEnabled(true);
    }

    /**
     * 选中指示器
     */
    private void selectIndicator(int position) {
        // Out-of-range positions and reselecting the current page are ignored. For example, moving
        // from page 0 to 2 enables indicator 2, disables indicator 0 and sets currentIndex to 2.
        if (position < 0 || position > guideImageIds.length - 1 || currentIndex == position) {
            return;
        } else {
            indicators[position].setEnabled(true);
            indicators[currentIndex].setEnabled(false);
            currentIndex = position;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectIndicator(position);
        // 2 is the last index of the three guide images, so the button shows only on the final
        // page and is hidden on the others.
        if (position == 2) {
            mExpericenceButton.setVisibility(View.VISIBLE);
        } else {
            mExpericenceButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
