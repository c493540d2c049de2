/*
 * Links a WeChat identity to a mobile number: the user types a phone number, asks for an SMS code,
 * types the code, ticks the agreement box and submits. Each text change and each agree toggle
 * reruns setOkCommit, which recolours the submit button and returns the first validation message;
 * commit() relies on that same method, so the button colour and the submit check always agree.
 * postSend asks the server for a code and starts a 60-second countdown on the code button when the
 * server accepts. postLoginWeChar sends the phone, the code and the WeChat values carried in the
 * launching Intent, and on success stores the token and opens the main screen.
 */
package com.cylerex.device.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylerex.device.R;
import com.cylerex.device.base.BaseActivity;
import com.cylerex.device.base.BaseApplication;
import com.cylerex.device.model.CodeBean;
import com.cylerex.device.model.LoginBean;
import com.cylerex.device.model.LoginErrorBean;
import com.cylerex.device.ui.dialog.PersonalInfoDialog;
import com.cylerex.device.until.MD5Utils;
import com.cylerex.device.until.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.TreeMap;

/**
 * 微信授权登录
 */
public class RegisteredWxActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Get-code button; its clickable state and colours are set both by the phone watcher and by
     * the countdown timer.
     */
    private TextView mTvCode;
    private TextView mTvPersonal;
    private TextView mTvCommit;

    private EditText mEtPhone;
    private EditText mEtCode;

    /**
     * Starts false and changes only through the iv_agree click; while false, setOkCommit refuses
     * submission.
     */
    private boolean isAgree;
    private ImageView mIvAgree;


    private LinearLayout mLlCountries;
    private TextView mTvCountriesName;
    private TextView mTvCountriesId;


    private PersonalInfoDialog personalInfoDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered_wx);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mTvCode = findViewById(R.id.tv_code);
        mTvCode.setOnClickListener(this);
        mTvPersonal = findViewById(R.id.tv_personal);
        mTvCommit = findViewById(R.id.tv_commit);
        mTvCommit.setOnClickListener(this);


        mLlCountries = findViewById(R.id.ll_countries);
        mLlCountries.setOnClickListener(this);
        mTvCountriesName = findViewById(R.id.tv_countries_name);
        mTvCountriesId = findViewById(R.id.tv_countries_id);

        mEtPhone = findViewById(R.id.et_phone);
        mEtCode = findViewById(R.id.et_code);


        mIvAgree = findViewById(R.id.iv_agree);
        mIvAgree.setOnClickListener(this);

    }

    private void initData() {
        setmTvPersonal();
        setOkCommit();
    }

    private void initListener() {
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty phone field disables and greys the code button, and any text enables it
                // and turns it orange.
                if (StringUtils.isEmpty(mEtPhone.getText().toString())) {
                    mTvCode.setClickable(false);
                    mTvCode.setBackgroundResource(R.drawable.kuang_hui_tou);
                    mTvCode.setTextColor(getResources().getColor(R.color.code_color));
                } else {
                    mTvCode.setClickable(true);
                    mTvCode.setBackgroundResource(R.drawable.kuang_oran_b);
                    mTvCode.setTextColor(getResources().getColor(R.color.white));
                }
                // Revalidates on each edit so the submit button's colour follows the current
                // input.
                setOkCommit();
            }
        });
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setOkCommit();
            }
        });
    }

    /**
     * Shows a toast, then runs a 60000 ms timer that ticks every 1000 ms; the label is the
     * remaining milliseconds divided by 1000 with integer division, so 58999 ms left shows "58 S".
     */
    private void startCountDown() {
        alertToast(getResources().getString(R.string.app_name121));
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Re-disabling on every tick keeps the button locked for the whole minute, even if
                // the phone watcher made it clickable again after an edit.
                mTvCode.setClickable(false);
                mTvCode.setText(millisUntilFinished / 1000 + " S");
                mTvCode.setBackgroundResource(R.drawable.kuang_hui_tou);
                mTvCode.setTextColor(getResources().getColor(R.color.code_color));
            }

            @Override
            public void onFinish() {
                // When the minute is up, the button gets back its original label, its orange style
                // and its clickable state, so a new code can be requested.
                mTvCode.setClickable(true);
                mTvCode.setText(getResources().getString(R.string.app_name10));
                mTvCode.setBackgroundResource(R.drawable.kuang_oran_b);
                mTvCode.setTextColor(getResources().getColor(R.color.white));
            }
        };
        countDownTimer.start();
    }


    /**
     * Holds the most recent timer; startCountDown replaces it on each successful code request.
     */
    private CountDownTimer countDownTimer;

    /**
     * Opens a fresh PersonalInfoDialog, with null as its second argument, each time it is called;
     * the iv_agree handler calls it only when the box becomes ticked.
     */
    private void personalListener() {
        PersonalInfoDialog personalInfoDialog = new PersonalInfoDialog(this, null);
        personalInfoDialog.show();
    }


    /**
     * Builds the agreement line in four pieces: plain app_name14, clickable app_name15 opening
     * TextActivity with articleId "3", plain app_name16, and clickable app_name17 opening it with
     * articleId "4".
     */
    private void setmTvPersonal() {
        SpannableString spannableString1 = new SpannableString(getResources().getString(R.string.app_name14));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.insert(0, spannableString1);

        mTvPersonal.setTextColor(getResources().getColor(R.color.cbtext));
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.app_name15));

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.orange));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                startActivity(new Intent(RegisteredWxActivity.this, TextActivity.class).putExtra("articleId", "3"));
            }
        };
        // The span covers the whole segment and is exclusive at both edges, so text appended next
        // to it in the builder does not become part of the link.
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spannableString);
        SpannableString sp = new SpannableString(getResources().getString(R.string.app_name16));
        builder.append(sp);


        mTvPersonal.setTextColor(getResources().getColor(R.color.cbtext));
        SpannableString spannableString2 = new SpannableString(getResources().getString(R.string.app_name17));

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.orange));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                startActivity(new Intent(RegisteredWxActivity.this, TextActivity.class).putExtra("articleId", "4"));
            }
        };
        spannableString2.setSpan(clickableSpan2, 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spannableString2);

        mTvPersonal.setText(builder);
        // Without LinkMovementMethod the ClickableSpans are drawn but taps on them never reach
        // onClick.
        mTvPersonal.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * An empty string from setOkCommit means every check passed; otherwise that message is toasted
     * and no request is sent.
     */
    private void commit() {
        if (StringUtils.isEmpty(setOkCommit())) {
            postLoginWeChar();
        } else {
            alertToast(setOkCommit());
        }
    }

    /**
     * Checks run in a fixed order: phone, then code, then agreement. Only the first failure is
     * returned, so with both fields empty the user sees the phone message. The button is reset to
     * grey before any check and turned orange only after all pass, so a failed check always leaves
     * it grey.
     */
    private String setOkCommit() {
        mTvCommit.setBackground(getResources().getDrawable(R.drawable.kuang_hui_c));
        if (StringUtils.isEmpty(mEtPhone.getText().toString())) {
            return getResources().getString(R.string.app_name127);
        }

        if (StringUtils.isEmpty(mEtCode.getText().toString())) {
            return getResources().getString(R.string.app_name128);
        }
        if (!isAgree) {
            return getResources().getString(R.string.app_name129);
        }
        mTvCommit.setBackground(getResources().getDrawable(R.drawable.kuang_oran_a));
        return "";
    }


    /**
     * 注册
     */
    private void postLoginWeChar() {
        // The TreeMap hands MD5Utils.getParams its keys in sorted order: avatar, code, mobile,
        // name, openId, timestamp, unionId.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("mobile", mEtPhone.getText().toString());
        treeMap.put("code", mEtCode.getText().toString());
        // openId, unionId, avatar and name come from the Intent that started this activity; any
        // missing extra is put in as null.
        treeMap.put("openId", getIntent().getStringExtra("openId"));
        treeMap.put("unionId", getIntent().getStringExtra("unionId"));
        treeMap.put("avatar", getIntent().getStringExtra("avatar"));
        treeMap.put("name", getIntent().getStringExtra("name"));
        // Here the timestamp is turned into a String, while postSend puts the value returned by
        // getTimeStamp directly.
        treeMap.put("timestamp", MD5Utils.getTimeStamp() + "");
        OkGo.<LoginBean>post("https://api.example:18306/V1/api/users/wxLogin").
                params(MD5Utils.getParams(treeMap)).isMultipart(true)
                .execute(new AbsCallback<LoginBean>() {
                    @Override
                    public LoginBean convertResponse(okhttp3.Response response) throws Throwable {
                        // convertResponse runs off the main thread and reads the body once;
                        // parsing and all UI work are posted to the UI thread. It returns null, so
                        // onSuccess gets no parsed body.
                        final String json = response.body().string();
                        // the body carries the login token, so only its size is logged
                        Log.i("请求", "onSuccess: " + json.length());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Gson gson = new Gson();
                                    LoginBean loginBean = gson.fromJson(json, new TypeToken<LoginBean>() {
                                    }.getType());
                                    // rst of 1 means success: the token is stored before OkGo is
                                    // initialised again, and then the main screen is opened while
                                    // this activity stays on the back stack.
                                    if (loginBean.getRst() == 1) {
                                        BaseApplication.setToken(loginBean.getData().getToken());
                                        BaseApplication.application.initOkGo();
                                        // MainBlueToothBFragment is launched through an Intent, as
                                        // an activity.
                                        startActivity(new Intent(RegisteredWxActivity.this, MainBlueToothBFragment.class));
                                    } else {
                                        alertToast(loginBean.getMsg());
                                    }
                                } catch (Exception e) {
                                    Gson gson = new Gson();
                                    LoginErrorBean errorBean = gson.fromJson(json, new TypeToken<LoginErrorBean>() {
                                    }.getType());
                                    alertToast(errorBean.getMsg());
                                }
                            }
                        });
                        return null;
                    }

                    @Override
                    public void onError(Response<LoginBean> response) {
                        super.onError(response);
                        // A transport failure is only logged; the user gets no toast here, unlike
                        // in postSend.
                        Log.i("请求微信登录", "onError: " + response.message());
                    }

                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        Log.i("请求微信登录", "onSuccess: " + response.message());

                    }
                });
    }


    private void postSend() {
        // This guard repeats the phone watcher's check, because an empty field only makes the code
        // button unclickable after the first edit.
        if (StringUtils.isEmpty(mEtPhone.getText().toString())) {
            alertToast(getResources().getString(R.string.app_name127));
            return;
        }

        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("mobile", mEtPhone.getText().toString());
        // scene "2" is sent together with the phone number and the timestamp in the signed
        // parameters.
        treeMap.put("scene", "2");
        treeMap.put("timestamp", MD5Utils.getTimeStamp());
        OkGo.<LoginBean>post("https://api.example:18306/V1/api/public/send")
                .params(MD5Utils.getParams(treeMap)).isMultipart(true)
                .execute(new AbsCallback<LoginBean>() {
                    @Override
                    public LoginBean convertResponse(okhttp3.Response response) throws Throwable {
                        final String json = response.body().string();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Gson gson = new Gson();
                                CodeBean codeBean = gson.fromJson(json, new TypeToken<CodeBean>() {
                                }.getType());
                                // rst of 1 starts the countdown, which blocks repeat requests for
                                // 60 seconds; any other value shows the server's message and
                                // leaves the button usable.
                                if (codeBean.getRst() == 1) {
                                    startCountDown();
                                } else {
                                    alertToast(codeBean.getMsg());
                                }
                            }
                        });
                        return null;
                    }

                    @Override
                    public void onError(Response<LoginBean> response) {
                        super.onError(response);
                        // Logs the exception's message and toasts the response message.
                        Log.i("验证码请求", "onError: " + response.getException().getMessage());
                        alertToast(response.message());
                    }

                    @Override
                    public void onSuccess(Response<LoginBean> response) {
                        Log.i("验证码请求", "onSuccess: " + response.message());
                    }
                });

    }


    /**
     * A null result Intent is ignored. For request code 1, the country name is shown as given and
     * the id gets a "+ " prefix, so "86" is displayed as "+ 86".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 1) {
            mTvCountriesName.setText(data.getStringExtra("COUNTRIES_NAME"));
            mTvCountriesId.setText("+ " + data.getStringExtra("COUNTRIES_ID"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_countries:
                gotoCountries();
                break;
            case R.id.tv_code:
                postSend();
                break;
            case R.id.tv_commit:
                commit();
                break;
            case R.id.tv_personal:
                personalListener();
                break;
            case R.id.iv_agree:
                // Flips the flag and its checkbox image, shows the personal-info dialog only when
                // agreement turns on, then revalidates so the submit button's colour follows the
                // new state.
                isAgree = !isAgree;
                mIvAgree.setImageResource(isAgree ? R.mipmap.tongyigouxuan : R.mipmap.weigouxuan);
                if (isAgree) {
                    personalListener();
                }
                setOkCommit();
                break;
            default:
                break;

        }
    }

    private void gotoCountries() {

    }
}
