// Replacement for the Kalle HTTP library, written from the app's calls: a form POST run on the worker, answered on the main thread.
package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

final class BodyRequest implements SimpleBodyRequest.Api {

    private final Request mRequest;

    BodyRequest(String url) {
        mRequest = new Request(url, Request.Method.POST);
    }

    @Override
    public SimpleBodyRequest.Api param(String key, Object value) {
        mRequest.mParams.add(key, String.valueOf(value));
        return this;
    }

    @Override
    public SimpleBodyRequest.Api file(String key, File file) {
        mRequest.mParams.add(key, file);
        return this;
    }

    /**
     * onStart, then onResponse or onException (onCancel instead once cancelled), then onEnd.
     */
    @Override
    public <S, F> Canceller perform(Callback<S, F> callback) {
        AtomicBoolean cancelled = new AtomicBoolean();
        Kalle.runOnMain(callback::onStart);
        Kalle.EXECUTOR.execute(() -> {
            Runnable result = call(callback);
            Kalle.runOnMain(() -> {
                if (cancelled.get()) callback.onCancel();
                else result.run();
                callback.onEnd();
            });
        });
        return () -> cancelled.set(true);
    }

    private <S, F> Runnable call(Callback<S, F> callback) {
        try {
            Response response = Connection.execute(mRequest);
            SimpleResponse<S, F> simple = Kalle.sConfig.mConverter.convert(callback.getSucceed(), callback.getFailed(), response, false);
            return () -> callback.onResponse(simple);
        } catch (Exception e) {
            return () -> callback.onException(e);
        }
    }
}
