// Replacement for the Kalle HTTP library, written from the app's calls: a GET saved to directory/fileName with progress.
package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.download.Download;
import com.yanzhenjie.kalle.download.SimpleCallback;
import com.yanzhenjie.kalle.exception.ReadTimeoutError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

final class DownloadRequest implements Download {

    private final Request mRequest;
    private String mDirectory;
    private String mFileName;
    private ProgressBar mProgressBar;

    DownloadRequest(String url) {
        mRequest = new Request(url, Request.Method.GET);
    }

    @Override
    public Download directory(String directory) {
        mDirectory = directory;
        return this;
    }

    @Override
    public Download fileName(String fileName) {
        mFileName = fileName;
        return this;
    }

    @Override
    public Download onProgress(ProgressBar progressBar) {
        mProgressBar = progressBar;
        return this;
    }

    /**
     * onStart, progress, then onFinish(path) or onException (onCancel instead once cancelled), then
     * onEnd. A cancelled or failed download leaves no file behind.
     */
    @Override
    public Canceller perform(SimpleCallback callback) {
        AtomicBoolean cancelled = new AtomicBoolean();
        Kalle.runOnMain(callback::onStart);
        Kalle.EXECUTOR.execute(() -> {
            File file = new File(mDirectory, mFileName);
            Runnable result = save(callback, file, cancelled);
            if (cancelled.get()) file.delete();
            Kalle.runOnMain(() -> {
                if (cancelled.get()) callback.onCancel();
                else result.run();
                callback.onEnd();
            });
        });
        return () -> cancelled.set(true);
    }

    private Runnable save(SimpleCallback callback, File file, AtomicBoolean cancelled) {
        try {
            Response response = Connection.execute(mRequest);
            if (response.code() >= 400) throw new IOException("Response code " + response.code());
            new File(mDirectory).mkdirs();
            long length = response.body().mLength;
            long count = 0;
            long start = System.currentTimeMillis();
            int last = -1;
            try (InputStream in = response.body().mStream; OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; !cancelled.get() && (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    count += n;
                    int progress = length > 0 ? (int) (count * 100 / length) : 0;
                    if (progress != last) {
                        last = progress;
                        long byteCount = count;
                        long speed = count * 1000 / Math.max(1, System.currentTimeMillis() - start);
                        Kalle.runOnMain(() -> mProgressBar.onProgress(progress, byteCount, speed));
                    }
                }
            } catch (SocketTimeoutException e) {
                throw new ReadTimeoutError(e);
            }
            return () -> callback.onFinish(file.getAbsolutePath());
        } catch (Exception e) {
            file.delete();
            return () -> callback.onException(e);
        }
    }
}
