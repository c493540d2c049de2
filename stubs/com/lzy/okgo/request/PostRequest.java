// Replacement for com.lzy.okgo (not served here): a POST whose params go into a form or multipart body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends params as a url-encoded form, or as multipart when isMultipart(true) and params exist;
 * multipart with no params sends an empty form.
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private boolean multipart;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    @Override
    protected okhttp3.Request build() {
        RequestBody body;
        if (multipart) {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                b.addFormDataPart(e.getKey(), e.getValue());
            }
            body = params.isEmpty() ? new FormBody.Builder().build() : b.build();
        } else {
            FormBody.Builder b = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                b.add(e.getKey(), e.getValue());
            }
            body = b.build();
        }
        return builder().url(url).post(body).build();
    }
}
