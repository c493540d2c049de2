/*
 * Shows a list of images full screen, one fragment per entry, starting at the "position" extra.
 * Tapping any image finishes the activity. The title shows the current page as "n/total", or a
 * fixed string when there is only one image. The download button, hidden when "orderGone" is true,
 * checks storage permissions through EasyPermissions. If they are granted it downloads the current
 * page at once; otherwise it requests them and downloads in onPermissionsGranted.
 */
package com.cylerex.device.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.cylerex.device.R;
import com.cylerex.device.base.BaseActivity;
import com.cylerex.device.ui.adapter.BaseImgViewPagerAdapter;
import com.cylerex.device.ui.fragment.ViewpagerImageViewFragment;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 大图滑动界面
 */
public class ViewpagerImageActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    private ViewPager mViewPager;

    private List<ViewpagerImageViewFragment> fragmentList = new ArrayList<>();

    private TextView mTvOther;

    /**
     * Request code that ties the permission request in downImg to the check in
     * onPermissionsGranted.
     */
    private final int READ_FILE=101;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);
        setTitleText("");
        initView();
        initData();
        initListener();

    }


    private void initView() {
        mViewPager = findViewById(R.id.view_pager);
        mTvOther = findViewById(R.id.tv_other);
        mTvOther.setText(getResources().getString(R.string.app_name192));
        mTvOther.setOnClickListener(this);

    }

    private void initData() {
        // A missing "orderGone" defaults to false, so the download button shows.
        mTvOther.setVisibility(getIntent().getExtras().getBoolean("orderGone", false) ? View.GONE : View.VISIBLE);
        // The "list" extra is required; each entry is handed unchanged to its own fragment.
        List<String> lists = (ArrayList<String>) getIntent().getExtras().getSerializable("list");
        for (int i = 0; i < lists.size(); i++) {
            ViewpagerImageViewFragment viewpagerImageViewFragment = new ViewpagerImageViewFragment(lists.get(i));
            fragmentList.add(viewpagerImageViewFragment);
            // Every page gets a listener that closes the gallery when its image is tapped.
            viewpagerImageViewFragment.setSetIMGOnClickListener(new ViewpagerImageViewFragment.SetIMGOnClickListener() {
                @Override
                public void onClick() {
                    finish();
                }
            });
        }

        BaseImgViewPagerAdapter baseViewPagerAdapter = new BaseImgViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(baseViewPagerAdapter);
        // Defaults to 0 when the extra is missing; the index is zero-based.
        int position = getIntent().getExtras().getInt("position");

        // For example, position 2 with 5 images gives "3/5". A single image gets the fixed string
        // instead, and since it never changes page that title stays.
        if (fragmentList.size() != 1) {
            setTitleText((position + 1) + "/" + fragmentList.size());
        } else {
            setTitleText(getResources().getString(R.string.app_name384));
        }


        // The page-change listener is registered after this jump, so the jump does not trigger
        // onPageSelected; that is why the title is set by hand above.
        mViewPager.setCurrentItem(position);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //滑动时更改标题显示
                setTitleText((position + 1) + "/" + fragmentList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 下载当前显示的图片
     */
    private void downImg() {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                //有权限，进行操作
                ViewpagerImageViewFragment fragment = fragmentList.get(mViewPager.getCurrentItem());
                fragment.downImg();
            } else {
                // The rationale text is shown if the system asks for it; the result comes back
                // through onRequestPermissionsResult.
                EasyPermissions.requestPermissions(this, "请授予读取文件权限", READ_FILE, perms);
            }

    }

    private void initListener() {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_other:
                downImg();
            default:

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == READ_FILE) {
            // Uses the page shown when the grant arrives, which is not necessarily the page shown
            // when the request began.
            ViewpagerImageViewFragment fragment = fragmentList.get(mViewPager.getCurrentItem());
            fragment.downImg();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Every denial shows the short toast; the extra message appears only when this request's
        // permissions are permanently denied.
        Toast.makeText(this,"没有相关权限!",Toast.LENGTH_SHORT).show();
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)&&requestCode == READ_FILE) {
            alertToast(getResources().getString(R.string.app_name447));
        }
    }

}
