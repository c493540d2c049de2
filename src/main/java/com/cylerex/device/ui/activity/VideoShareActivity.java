/*
 * Shows three swipeable fragment pages (album, video, share) under a tab strip built with
 * MagicIndicator. initMagicIndicator fills the title list and the fragment list in matching order,
 * so index i of one labels index i of the other. It then sets the ViewPager adapter, builds the
 * navigator and binds the two. Binding lets swipes move the indicator while tab taps move the
 * pager. onResume resumes the shared video manager's playback.
 */
package com.cylerex.device.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.cylerex.device.R;
import com.cylerex.device.base.BaseActivity;
import com.cylerex.device.base.BaseFragment;
import com.cylerex.device.base.BaseViewPagerAdapter;
import com.cylerex.device.databinding.ActivityVideoShareBinding;
import com.cylerex.device.ui.fragment.BlueToothOtherFragment;
import com.cylerex.device.ui.fragment.BlueToothShareFragment;
import com.cylerex.device.ui.fragment.BlueToothVideoFragment;
import com.cylerex.device.view.ScaleTransitionPagerTitleView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class VideoShareActivity extends BaseActivity implements View.OnClickListener {
    private ActivityVideoShareBinding binding;

    /**
     * Tab titles read by the navigator adapter; the order must match fragmentList in
     * initMagicIndicator.
     */
    private List<String> list = new ArrayList<>();
    private BaseViewPagerAdapter mExamplePagerAdapter;
    /**
     * Created once in initMagicIndicator and kept for the activity's lifetime.
     */
    private BlueToothOtherFragment    albumFragment;
    private BlueToothVideoFragment videoFragment;
    private BlueToothShareFragment     shareFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
        initListener();
    }


    private void initView() {
    }

    private void initData() {
        initMagicIndicator();
    }
    private void initMagicIndicator() {
        // initMagicIndicator is called once from onCreate; calling it again would append duplicate
        // titles to this list.
        list.add("图集");
        list.add("视频");
        list.add("分享");
        albumFragment = new BlueToothOtherFragment();
        videoFragment = new BlueToothVideoFragment();
        shareFragment = new BlueToothShareFragment();
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(albumFragment);
        fragmentList.add(videoFragment);
        fragmentList.add(shareFragment);
        mExamplePagerAdapter = new BaseViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        binding.viewPager.setAdapter(mExamplePagerAdapter);
        // With three pages the limit is 2, which keeps every page alive, so no fragment is torn
        // down when jumping between the first and last tabs.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size() - 1);// 左右各保留的页面数

        //设置tab
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads titles across the width; since getTitleWeight returns 1 for each,
        // each of the three tabs takes a third.
        commonNavigator.setAdjustMode(true);//设置自动平分
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                // index comes from the navigator and stays within 0..size-1 because getCount
                // returns list.size().
                titleView.setText(list.get(index));
                titleView.setTextSize(17);
                titleView.setNormalColor(Color.BLACK); //设置字体平时的颜色
                titleView.setSelectedColor(getResources().getColor(R.color.oranaa));//设置字体被选中时的颜色
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each title captures its own index, so a tap jumps the pager straight to
                        // that page.
                        binding.viewPager.setCurrentItem(index);
                    }
                });

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 27dp width instead of matching the
                // title's text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 27));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // Different interpolators for the leading and trailing ends make the line stretch
                // and then catch up while moving between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.oranaa));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1f;
            }
        });
        commonNavigator.setBackgroundColor(0xffffffff);
        binding.magicIndicator.setNavigator(commonNavigator);
        // The title container exists only after setNavigator has built the navigator's layout, so
        // this call cannot come earlier.
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Dividers appear only between titles and are inset 15dp at the top and bottom.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Done last, after both the adapter and the navigator are in place.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

    }


    private void initListener() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes playback in the shared video manager when this screen returns.
        GSYVideoManager.onResume();
    }



    @Override
    public void onClick(View view) {
        // No views are registered with this listener, so every click falls to default.
        switch (view.getId()) {
            default:
        }
    }
}
