/*
 * Web page viewer. initData reads the "URL" extra, shows the share row only when "isShare" is
 * true, ties the progress bar to load progress and loads the page. The share row hands the stored
 * url and the page's current title to ShareUtil, with a listener that ignores every outcome. Back
 * presses step through the page history before closing the activity.
 */
package com.cylerex.device.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.cylerex.device.base.BaseActivity;
import com.cylerex.device.databinding.ActivityWebviewBinding;
import com.cylerex.device.until.ShareUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 网页：加载 "URL"，"isShare" 为 true 时可分享
 */
public class WebViewActivity extends BaseActivity {
    private ActivityWebviewBinding binding;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initListener();
    }

    private void initData() {
        // Read once and kept in the field, so a later share sends the address the activity was
        // opened with, not the page the user has since navigated to.
        url = getIntent().getStringExtra("URL");
        binding.llInvitation.setVisibility(getIntent().getBooleanExtra("isShare", false) ? View.VISIBLE : View.GONE);
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                binding.progressBar1.setProgress(progress);
                // The bar stays visible for any value below 100 and hides once loading reports
                // 100.
                binding.progressBar1.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        binding.webview.loadUrl(url);
    }

    private void initListener() {
        binding.llInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getTitle is read at tap time, so the shared title follows whatever page is
                // showing then, even though url does not.
                ShareUtil.share(WebViewActivity.this, url, "", binding.webview.getTitle(), new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
