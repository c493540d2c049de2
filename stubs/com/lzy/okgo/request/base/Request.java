// Replacement for com.lzy.okgo (not served here): the common request: params, headers and the asynchronous call
// through okhttp, with the callback's methods on the threads OkGo uses (convertResponse on the worker thread,
// onStart, onSuccess, onError, downloadProgress and onFinish on the main thread).
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    public R params(Map<String, String> map) {
        if (map != null) {
            params.putAll(map);
        }
        return (R) this;
    }

    /**
     * This stub ignores isReplace and always replaces the value; in OkGo, passing false adds a
     * further value under the same key.
     */
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    protected abstract okhttp3.Request build();

    protected okhttp3.Request.Builder builder() {
        okhttp3.Request.Builder b = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            b.header(e.getKey(), e.getValue());
        }
        return b;
    }

    public void execute(final AbsCallback<T> callback) {
        final okhttp3.Request request;
        try {
            request = build();
        } catch (RuntimeException e) {
            MAIN.post(() -> {
                callback.onError(Response.<T>error(null, e));
                callback.onFinish();
            });
            return;
        }
        MAIN.post(() -> callback.onStart(this));
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> {
                    callback.onError(Response.<T>error(null, e));
                    callback.onFinish();
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> response;
                // This stub treats every status outside 2xx as an error; OkGo does so only for 404
                // and for 500 and above, and passes other codes on to convertResponse.
                if (!raw.isSuccessful()) {
                    response = Response.error(raw, new IOException("HTTP " + raw.code() + " " + raw.message()));
                } else {
                    try {
                        response = Response.success(raw, callback.convertResponse(raw));
                    } catch (Throwable t) {
                        response = Response.error(raw, t);
                    }
                }
                raw.close();
                final Response<T> result = response;
                MAIN.post(() -> {
                    if (result.isSuccessful()) {
                        callback.onSuccess(result);
                    } else {
                        callback.onError(result);
                    }
                    callback.onFinish();
                });
            }
        });
    }

}
