/*
 * Lets the user bind an inviter. The screen takes a phone number or identifier and a choice
 * between two options, and on commit posts them to a remote bindInviter endpoint. Tapping either
 * option row calls setType, which stores the choice in isType2 and swaps the two check images. The
 * commit button calls postBindInviter, which reads the field and isType2 as they are at that
 * moment. The reply is read as raw JSON in convertResponse, then parsed and acted on through
 * runOnUiThread, so the toast and finish() run on the main thread.
 */
package com.cylerex.device.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylerex.device.R;
import com.cylerex.device.base.BaseActivity;
import com.cylerex.device.model.AttentionUserBean;
import com.cylerex.device.until.MD5Utils;
import com.cylerex.device.until.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.util.TreeMap;

public class BingUpActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvOther;
    private TextView mTvNum;
    private EditText mEtPhone;
    private ImageView mIvItem1;
    private LinearLayout mLlItem1;
    private ImageView mIvItem2;
    private LinearLayout mLlItem2;
    private TextView mTvCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bing_up);
        setTitleText("绑定邀请人");
        // initView has to run after setContentView, because it looks its views up by id in the
        // inflated layout.
        initView();
        initData();
        initListener();
    }

    private void initListener() {

    }

    private void initData() {

    }

    private void initView() {
        mTvOther = findViewById(R.id.tv_other);
        mTvOther.setVisibility(View.GONE);
        mTvNum = findViewById(R.id.tv_num);
        mTvNum.setOnClickListener(this);
        mEtPhone = findViewById(R.id.et_phone);
        mIvItem1 = findViewById(R.id.iv_item_1);
        mLlItem1 = findViewById(R.id.ll_item1);
        mLlItem1.setOnClickListener(this);
        mIvItem2 = findViewById(R.id.iv_item_2);
        mLlItem2 = findViewById(R.id.ll_item2);
        mLlItem2.setOnClickListener(this);
        mTvCommit = findViewById(R.id.tv_commit);
        mTvCommit.setOnClickListener(this);
    }

    //    绑定人
    private void postBindInviter() {
        // An empty field shows a toast and returns before any request is built.
        if (StringUtils.isEmpty(mEtPhone.getText().toString())) {
            alertToast("请输入手机号或" + getResources().getString(R.string.app_name63));
            return;
        }
        // TreeMap keeps the keys in sorted order (inviterUserId, timestamp, type), and
        // MD5Utils.getParams builds the posted parameters from this map.
        TreeMap<String, Object> stringObjectTreeMap = new TreeMap<>();
        stringObjectTreeMap.put("inviterUserId", mEtPhone.getText().toString());
        // isType2 starts false, so "1" is sent unless the second option row was the last one
        // tapped.
        stringObjectTreeMap.put("type", isType2 ? "2" : "1");
        stringObjectTreeMap.put("timestamp", MD5Utils.getTimeStamp());
        OkGo.<AttentionUserBean>post("https://api.device-service.example:18306" + "/V1/api/public/bindInviter")
                .params(MD5Utils.getParams(stringObjectTreeMap))
                .isMultipart(true)
                .execute(new AbsCallback<AttentionUserBean>() {
                    @Override
                    public void onError(Response<AttentionUserBean> response) {
                        super.onError(response);
                        Log.i("请求失败", "onError: " + response.message());
                        alertToast(response.message());
                    }

                    @Override
                    public void onSuccess(Response<AttentionUserBean> response) {
                        Log.i("请求成功", "onSuccess: " + response.message());
                    }

                    @Override
                    public AttentionUserBean convertResponse(okhttp3.Response response) throws Throwable {
                        // The body can be read only once; it is read here on the callback's
                        // thread, and the resulting string is handed to the UI thread.
                        String json = response.body().string();
                        Log.i("请求", "onSuccess: " + json);
                        // Parsing, the toast and finish() are posted to the main thread, because
                        // views and activity calls must be used there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AttentionUserBean bean = new Gson().fromJson(json, new TypeToken<AttentionUserBean>() {
                                }.getType());
                                // Gson returns null for an empty body, and that case is dropped
                                // without any message.
                                if (bean == null) {
                                    return;
                                }
                                // An rst of 1 shows the server message and closes the screen; any
                                // other value shows the message and keeps the screen open for
                                // another try.
                                if (bean.getRst() == 1) {
                                    alertToast(bean.getMsg());
                                    finish();
                                } else {
                                    alertToast(bean.getMsg());
                                }
                            }
                        });
                        // Returning null means onSuccess receives a response with no body, so it
                        // only logs; all handling happens in the Runnable posted above.
                        return null;
                    }
                });
    }


    /**
     * Selected option: false for the first row (type "1"), true for the second (type "2").
     */
    private boolean isType2;

    /**
     * Stores the flag and gives the two rows opposite images, so only one row shows as chosen
     * after any call.
     */
    private void setType(boolean type2) {
        isType2 = type2;
        mIvItem1.setImageResource(isType2 ? R.mipmap.weixuanzhong_1 : R.mipmap.xuanzhong_1);
        mIvItem2.setImageResource(isType2 ? R.mipmap.xuanzhong_1 : R.mipmap.weixuanzhong_1);
    }

    @Override
    public void onClick(View v) {
        // tv_num is registered in initView but has no case here, so its clicks fall to default and
        // do nothing.
        switch (v.getId()) {
            default:
                break;
            case R.id.ll_item1:
                setType(false);
                break;
            case R.id.ll_item2:
                setType(true);
                break;
            case R.id.tv_commit:
                postBindInviter();
                break;
        }
    }
}
