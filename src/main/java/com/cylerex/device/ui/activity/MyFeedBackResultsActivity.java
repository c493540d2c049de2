/*
 * Shows the detail of one feedback entry, chosen by the "suggestId" string extra that the list
 * screen passes in. onCreate sends a single GET request. The body is read in convertResponse, and
 * parsing and all view updates are posted to the main thread. The entry fills the time, status
 * icon, type label and content. Status 1 or 2 fills the reply section, and status 0 hides it. A
 * comma-separated image field becomes a three-column grid whose tap opens ViewpagerImageActivity
 * at that position. A network error is only logged and a non-1 rst only shows a toast; there is no
 * retry or refresh.
 */
package com.cylerex.device.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylerex.device.R;
import com.cylerex.device.base.BaseActivity;
import com.cylerex.device.model.SuggesDetailBean;
import com.cylerex.device.ui.adapter.ImageGridAdapter;
import com.cylerex.device.until.LoginUtil;
import com.cylerex.device.until.MD5Utils;
import com.cylerex.device.until.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MyFeedBackResultsActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvImg;
    private TextView mTvTime;
    private TextView mTvBuff;
    private TextView mTvContent;
    private RecyclerView mRecyclerview;
    private TextView mTvReplyBuff;
    private TextView mTvReply;
    private LinearLayout mLlItem1;
    private LinearLayout mLlReply;
    private TextView mTvOther;
    private TextView mTvUpTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_feed_back_results);
        setTitleText(getResources().getString(R.string.app_name411));
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mTvOther = findViewById(R.id.tv_other);
        mTvTime = findViewById(R.id.tv_time);
        mIvImg = findViewById(R.id.iv_img);
        mTvBuff = findViewById(R.id.tv_buff);
        mTvContent = findViewById(R.id.tv_content);
        mRecyclerview = findViewById(R.id.recyclerview);
        mTvReplyBuff = findViewById(R.id.tv_reply_buff);
        mTvReply = findViewById(R.id.tv_reply);
        mLlItem1 = findViewById(R.id.ll_item1);
        mLlReply = findViewById(R.id.ll_reply);
        // The shared title layout's extra text view is not used on this screen.
        mTvOther.setVisibility(View.GONE);
        mTvUpTime = findViewById(R.id.tv_up_time);
    }


    private void initData() {
        postSuggestDetail();

    }

    private void postSuggestDetail() {
        TreeMap<String, String> stringStringTreeMap = new TreeMap<>();
        // The extra is read as a string and sent unchanged as the suggestId parameter.
        stringStringTreeMap.put("suggestId", getIntent().getStringExtra("suggestId"));
        stringStringTreeMap.put("timestamp", MD5Utils.getTimeStamp());
        OkGo.<SuggesDetailBean>get("https://www.vendor.example:18306/V1/api/suggest/suggestDetail").params(MD5Utils.getParams(stringStringTreeMap)).execute(new AbsCallback<SuggesDetailBean>() {
            @Override
            public void onError(Response<SuggesDetailBean> response) {
                super.onError(response);
                // The message comes from the wrapped exception, not from the response.
                Log.i("请求失败", "onError: " + response.getException().getMessage());
            }

            @Override
            public void onSuccess(Response<SuggesDetailBean> response) {
                Log.i("请求成功", "onSuccess: " + response.message());
            }

            @Override
            public SuggesDetailBean convertResponse(okhttp3.Response response) throws Throwable {
                String string = response.body().string();
                Log.i("请求我的反馈记录", "convertResponse: " + string);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SuggesDetailBean suggesDetailBean = new Gson().fromJson(string, new TypeToken<SuggesDetailBean>() {
                        }.getType());

                        // rst is examined only when reLogin returns false.
                        if (!LoginUtil.reLogin(MyFeedBackResultsActivity.this, suggesDetailBean.getRst(), suggesDetailBean.getMsg())) {
                            if (suggesDetailBean.getRst() == 1) {
                                SuggesDetailBean.DataBean data = suggesDetailBean.getData();
                                mTvTime.setText(data.getCreatedAt());
                                // Here status is an int: 0 picks one icon and every other value
                                // picks the other.
                                mIvImg.setImageResource(data.getStatus() == 0 ? R.mipmap.daichuli : R.mipmap.yichuli);
                                // Type "1" gets the first fixed label; any other value, including
                                // other numbers, gets the second.
                                mTvBuff.setText(data.getType().equals("1") ? "功能异常" : "其他问题");
                                mTvContent.setText(data.getContent());
                                // Status 0 hides the reply block. Statuses 1 and 2 fill it with
                                // differently coloured results, the system reply and the update
                                // time. Any other value leaves the layout as inflated.
                                switch (data.getStatus()) {
                                    case 0:
                                        mLlReply.setVisibility(View.GONE);
                                        break;
                                    case 1:

                                        // Html.fromHtml applies the font color tag so only the
                                        // result word is coloured.
                                        mTvReplyBuff.setText(Html.fromHtml("处理结果：<font color=\"#FF8317\">采纳</font> "));
                                        mTvReply.setText("系统回复：" + data.getReplay());
                                        mTvUpTime.setText(data.getUpdatedAt());
                                        break;
                                    case 2:
                                        mTvReplyBuff.setText(Html.fromHtml("处理结果：<font color=\"#FF0000\">不采纳</font> "));
                                        mTvReply.setText("系统回复：" + data.getReplay());
                                        mTvUpTime.setText(data.getUpdatedAt());
                                        break;
                                }
                                List<String> list = new ArrayList<>();
                                // An empty or missing image field leaves the list empty and skips
                                // the grid. "a,b" gives two entries, and "a,,b" gives three, the
                                // middle one empty; trailing commas add nothing because
                                // String.split drops trailing empty strings.
                                if (!StringUtils.isEmpty(data.getImg())) {
                                    String img = data.getImg();
                                    String[] split = img.split(",");
                                    for (String s : split) {
                                        list.add(s);
                                    }
                                }
                                // With no images, the recycler view gets neither a layout manager
                                // nor an adapter.
                                if (list.size() > 0) {
                                    mRecyclerview.setLayoutManager(new GridLayoutManager(MyFeedBackResultsActivity.this, 3));
                                    // The first argument, 3, matches the grid's span count. This
                                    // runs once per successful load, and only one load is made.
                                    mRecyclerview.addItemDecoration(new GridSpacingItemDecoration(3, 40, false));
                                    ImageGridAdapter imageGridAdapter = new ImageGridAdapter(MyFeedBackResultsActivity.this, list);
                                    imageGridAdapter.setSetOnClickListenter(new ImageGridAdapter.SetOnClickListenter() {
                                        @Override
                                        public void onClick(int pos) {
                                            Bundle bundle = new Bundle();
                                            // The ArrayList is Serializable, so the whole image
                                            // list is passed along with the tapped index for the
                                            // pager.
                                            bundle.putSerializable("list", (Serializable) list);
                                            bundle.putInt("position", pos);
                                            startActivity(new Intent(MyFeedBackResultsActivity.this, ViewpagerImageActivity.class).putExtras(bundle));
                                        }
                                    });
                                    mRecyclerview.setAdapter(imageGridAdapter);
                                }
                            } else {
                                alertToast(suggesDetailBean.getMsg());
                            }
                        }
                    }
                });
                // The result is built inside the posted Runnable, so nothing is returned to the
                // callback.
                return null;
            }
        });
    }


    private void initListener() {

    }

    @Override
    public void onClick(View v) {

        // The switch has no cases, so clicks routed to this listener do nothing.
        switch (v.getId()) {

        }
    }
}
