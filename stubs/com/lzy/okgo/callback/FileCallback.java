// Replacement for com.lzy.okgo (not served here): saves the response body to a file in the app's download folder
// (or the given folder), reporting progress on the main thread.
package com.lzy.okgo.callback;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes the body to the given folder, or to the app's external Downloads folder, named after the
 * URL's last path segment unless a name is given; progress is reported once, on the main thread,
 * after writing ends.
 */
public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destFileName) {
        this(null, destFileName);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = destFileDir != null ? new File(destFileDir)
                : OkGo.getInstance().getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        String name = destFileName != null ? destFileName : response.request().url().pathSegments()
                .get(response.request().url().pathSize() - 1);
        File file = new File(dir, name);
        Handler main = new Handler(Looper.getMainLooper());
        final Progress progress = new Progress();
        progress.totalSize = response.body().contentLength();
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                progress.currentSize += n;
            }
        }
        progress.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 1f;
        main.post(() -> downloadProgress(progress));
        return file;
    }
}
