// Replacement for the Kalle HTTP library, written from the app's calls: the download builder that Kalle.Download.get returns.
package com.yanzhenjie.kalle.download;

import com.yanzhenjie.kalle.Canceller;

public interface Download {

    Download directory(String directory);

    Download fileName(String fileName);

    Download onProgress(ProgressBar progressBar);

    Canceller perform(SimpleCallback callback);

    interface ProgressBar {
        /**
         * progress in percent (0 when the length is unknown), byteCount received so far, speed in bytes per second.
         */
        void onProgress(int progress, long byteCount, long speed);
    }
}
