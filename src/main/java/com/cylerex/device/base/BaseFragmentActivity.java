package com.cylerex.device.base;

/**
 * 承载多个 Fragment 的页面
 */
public class BaseFragmentActivity extends BaseActivity {
}
