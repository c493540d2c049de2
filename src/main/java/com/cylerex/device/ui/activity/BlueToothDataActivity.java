/*
 * Shows usage data on three ViewPager pages, each a BlueToothDataFragment built with 1, 2 or 3,
 * with three day tabs above them. Tapping a tab moves the pager. Any page change, by tap or by
 * swipe, restyles the tabs in onPageSelected, so the tabs and the pager stay in step. fragmentList
 * holds the pages in tab order, and both share and onResume rely on that order to map the current
 * pager index back to a fragment.
 */
package com.cylerex.device.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cylerex.device.R;
import com.cylerex.device.base.BaseFragment;
import com.cylerex.device.base.BaseFragmentActivity;
import com.cylerex.device.base.BaseViewPagerAdapter;
import com.cylerex.device.databinding.ActivityBluetoothDataBinding;
import com.cylerex.device.ui.fragment.BlueToothDataFragment;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class BlueToothDataActivity extends BaseFragmentActivity {

    private ActivityBluetoothDataBinding binding;
    private int index=0;
    private BlueToothDataFragment fragment1;
    private BlueToothDataFragment fragment2;
    private BlueToothDataFragment fragment3;
    /**
     * Order here is page order: index 0 is fragment1, 1 is fragment2 and 2 is fragment3.
     */
    private List<BaseFragment> fragmentList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBluetoothDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .init();
        setTitleText("使用数据");
        initView();
        initData();
        initListener();
    }

    private void initData() {
        initViewpager();
    }

    private void initListener() {
        binding.tvItemDay1.setOnClickListener(new SetViewpagerListener(0));
        binding.tvItemDay2.setOnClickListener(new SetViewpagerListener(1));
        binding.tvItemDay3.setOnClickListener(new SetViewpagerListener(2));
    }
    private void initViewpager() {
        // Each page gets its own number from 1 to 3, matching tab positions 0 to 2.
        fragment1 = new BlueToothDataFragment(1);
        fragment2 = new BlueToothDataFragment(2);
        fragment3 = new BlueToothDataFragment(3);
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        binding.viewPager.setAdapter(new BaseViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        // With three pages and a limit of 3, every page stays attached while swiping, so no page
        // is rebuilt when the user returns to it.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // All three tabs are first reset to the grey style, and then only the tab at
                // position gets white text on the orange background; a position outside 0 to 2
                // leaves every tab grey.
                binding.tvItemDay1.setTextColor(getResources().getColor(R.color.cbtext));
                binding.tvItemDay1.setBackgroundResource(R.drawable.kuang_hui_n);
                binding.tvItemDay2.setTextColor(getResources().getColor(R.color.cbtext));
                binding.tvItemDay2.setBackgroundResource(R.drawable.kuang_hui_n);
                binding.tvItemDay3.setTextColor(getResources().getColor(R.color.cbtext));
                binding.tvItemDay3.setBackgroundResource(R.drawable.kuang_hui_n);
                switch (position) {
                    default:
                        break;
                    case 0:
                        binding.tvItemDay1.setTextColor(getResources().getColor(R.color.white));
                        binding.tvItemDay1.setBackgroundResource(R.drawable.kuang_oran_j);
                        break;
                    case 1:
                        binding.tvItemDay2.setTextColor(getResources().getColor(R.color.white));
                        binding.tvItemDay2.setBackgroundResource(R.drawable.kuang_oran_j);
                        break;
                    case 2:
                        binding.tvItemDay3.setTextColor(getResources().getColor(R.color.white));
                        binding.tvItemDay3.setBackgroundResource(R.drawable.kuang_oran_j);
                        break;
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initView() {

    }
    /**
     * Each instance remembers one pager index, so one class serves all three tabs.
     */
    private class SetViewpagerListener implements View.OnClickListener {
        private int position;
        public SetViewpagerListener(int position) {
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            binding.viewPager.setCurrentItem(position);
        }
    }
    /**
     * Public and taking a View, so it can be bound as an onClick from a layout. It shares the page
     * currently shown; for example, pager item 1 calls fragment2.shareImg().
     */
    public void share(View view){
        BlueToothDataFragment baseFragment = (BlueToothDataFragment) fragmentList.get(binding.viewPager.getCurrentItem());
        baseFragment.shareImg();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the visible page is refreshed on resume, and switching pages does not call fresh().
        // fragmentList is filled during onCreate, so on the first resume fragment1 is refreshed.
        if (null!=fragmentList&&fragmentList.size()>0){
            switch (binding.viewPager.getCurrentItem()){
                case 0:
                    if (null!=fragment1){
                        fragment1.fresh();
                    }
                    break;
                case 1:
                    if (null!=fragment2){
                        fragment2.fresh();
                    }
                    break;
                case 2:
                    if (null!=fragment3){
                        fragment3.fresh();
                    }
                    break;
            }
        }
    }
}
