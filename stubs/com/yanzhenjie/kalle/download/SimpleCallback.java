// Replacement for the Kalle HTTP library, written from the app's calls: a download's callback, run on the main thread.
package com.yanzhenjie.kalle.download;

public abstract class SimpleCallback {

    public void onStart() {
    }

    /**
     * path: the absolute path of the saved file.
     */
    public void onFinish(String path) {
    }

    public abstract void onException(Exception e);

    public void onCancel() {
    }

    public void onEnd() {
    }
}
