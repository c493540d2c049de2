/*
 * Shows a single article. The id from the articleId extra is sent to the article info endpoint,
 * and the reply sets the screen title and renders the HTML body into a text view with clickable
 * links. The request is typed as OrderListBean, but convertResponse parses the JSON itself as
 * ArticleInfoBean on the UI thread and returns null.
 */
package com.cylerex.device.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.cylerex.device.R;
import com.cylerex.device.base.BaseActivity;
import com.cylerex.device.model.ArticleInfoBean;
import com.cylerex.device.model.OrderListBean;
import com.cylerex.device.until.MD5Utils;
import com.cylerex.device.until.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.util.TreeMap;

public class TextActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvText;
    private TextView mTvOther;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        // The title starts empty and is set once the article reply arrives.
        setTitleText("");
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mTvText = findViewById(R.id.tv_text);
        mTvOther = findViewById(R.id.tv_other);
        // tv_other has no use on this screen, so it is hidden.
        mTvOther.setVisibility(View.GONE);
    }

    private void initData() {
        postHelpCenter(getIntent().getStringExtra("articleId"));
    }
    private void postHelpCenter(String id) {
        TreeMap<String, String> map = new TreeMap<>();
        // TreeMap hands id and timestamp to MD5Utils.getParams in sorted key order.
        map.put("id", id);
        map.put("timestamp", MD5Utils.getTimeStamp());
        OkGo.<OrderListBean>get("https://api-host.example:18306/V1/api/public/articleInfo").params(MD5Utils.getParams(map))
                .execute(new AbsCallback<OrderListBean>() {
                    @Override
                    public void onError(Response<OrderListBean> response) {
                        super.onError(response);
                        Log.i("请求失败", "onError: " + response.message());
                        alertToast(response.message());

                    }

                    @Override
                    public void onSuccess(Response<OrderListBean> response) {
                        Log.i("请求成功", "onSuccess: " + response.message());
                    }

                    @Override
                    public OrderListBean convertResponse(okhttp3.Response response) throws Throwable {
                        // Runs off the main thread; views are touched only inside the posted
                        // runnable, and returning null leaves onSuccess with no body.
                        String json = response.body().string();

                        Log.i("请求文章详情", "convertResponse: " + json);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Gson gson = new Gson();
                                ArticleInfoBean bean = gson.fromJson(json, new TypeToken<ArticleInfoBean>() {
                                }.getType());
                                // On rst 1 the title falls back to "文章详情" when data is null or its
                                // title is empty.
                                if (bean.getRst() == 1) {
                                    // 文章标题 title，文章内容 content
                                    setTitleText(bean.getData() == null || StringUtils.isEmpty( bean.getData().getTitle())?"文章详情":bean.getData().getTitle());
                                    if (null != bean.getData() && !StringUtils.isEmpty(bean.getData().getContent())) {

                                        // Content is HTML, and LinkMovementMethod makes its links
                                        // tappable; empty content leaves the text view as
                                        // inflated.
                                        mTvText.setText(Html.fromHtml(bean.getData().getContent()));
                                        mTvText.setMovementMethod(LinkMovementMethod.getInstance());
                                    }
                                }else{
                                    // Any rst other than 1 only shows the reply's msg.
                                    alertToast(bean.getMsg());
                                }
                            }
                        });
                        return null;
                    }

                });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    private void initListener() {
    }
}
