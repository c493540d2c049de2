/*
 * Uploads a local file to an object storage bucket through the OSS Android SDK. Progress, success
 * with a URL, or failure are reported through OssUpCallback. getInstance hands out one shared
 * object, whose OSS client is built on the first upImage call from system properties for the
 * endpoint and the access keys. Later calls reuse that client, while the endpoint property is
 * still re-read on each call to build the result URL.
 */
package com.cylerex.device.until;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * 阿里云 OSS 上传（图片）。地址和密钥是设置：-Dcylerex.oss.endpoint, -Dcylerex.oss.accessKeyId, -Dcylerex.oss.accessKeySecret
 */
public class MyOSSUtils {
    private static final String BUCKET = "cylerex";
    private static MyOSSUtils instance;
    private OSS oss;

    /**
     * synchronized ensures the first creation happens only once, even if several threads ask at
     * the same time.
     */
    public static synchronized MyOSSUtils getInstance() {
        if (instance == null) {
            instance = new MyOSSUtils();
        }
        return instance;
    }

    public void upImage(Context context, final OssUpCallback callback, String fileName, String path) {
        final String endpoint = System.getProperty("cylerex.oss.endpoint", "https://oss-cn-shenzhen.aliyuncs.com");
        // The client is created once, using the application context so that it holds no activity.
        if (oss == null) {
            oss = new OSSClient(context.getApplicationContext(), endpoint,
                    new OSSPlainTextAKSKCredentialProvider(System.getProperty("cylerex.oss.accessKeyId", ""),
                            System.getProperty("cylerex.oss.accessKeySecret", "")), new ClientConfiguration());
        }
        // Prefixing the current milliseconds stops two uploads with the same file name from
        // sharing a key. For example, a.jpg becomes img/<millis>_a.jpg.
        final String key = "img/" + System.currentTimeMillis() + "_" + fileName;
        PutObjectRequest put = new PutObjectRequest(BUCKET, key, path);
        // Each progress event is forwarded as bytes sent so far and total bytes.
        put.setProgressCallback((request, currentSize, totalSize) -> callback.inProgress(currentSize, totalSize));
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                //自有域名（CNAME）下对象就在 endpoint/key；SDK 拼公开地址时会丢掉端口
                callback.successImg(OSSUtils.isCname(Uri.parse(endpoint).getHost()) ? endpoint + "/" + key
                        : oss.presignPublicObjectURL(BUCKET, key));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Logs whichever exception is present, the client-side one first, otherwise the
                // service one, and then reports failure without details.
                Log.e("上传", "onFailure: " + (clientException != null ? clientException : serviceException));
                callback.failure();
            }
        });
    }

    public interface OssUpCallback {
        void successImg(String url);

        void successVideo(String url);

        void inProgress(long currentSize, long totalSize);

        void failure();
    }
}
