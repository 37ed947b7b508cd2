// Replacement for the Kalle HTTP library, written from the app's calls: the converted result a callback receives.
package com.yanzhenjie.kalle.simple;

import com.yanzhenjie.kalle.Headers;

public final class SimpleResponse<S, F> {

    private int mCode;
    private Headers mHeaders;
    private boolean mFromCache;
    private S mSucceed;
    private F mFailed;

    public static <S, F> Builder<S, F> newBuilder() {
        return new Builder<>();
    }

    public int code() {
        return mCode;
    }

    /**
     * True when no failure was set.
     */
    public boolean isSucceed() {
        return mFailed == null;
    }

    public S succeed() {
        return mSucceed;
    }

    public F failed() {
        return mFailed;
    }

    public static final class Builder<S, F> {
        private final SimpleResponse<S, F> mResponse = new SimpleResponse<>();

        public Builder<S, F> code(int code) {
            mResponse.mCode = code;
            return this;
        }

        public Builder<S, F> headers(Headers headers) {
            mResponse.mHeaders = headers;
            return this;
        }

        public Builder<S, F> fromCache(boolean fromCache) {
            mResponse.mFromCache = fromCache;
            return this;
        }

        public Builder<S, F> succeed(S succeed) {
            mResponse.mSucceed = succeed;
            return this;
        }

        /**
         * Takes any value because JsonConverter passes its String message while F is still generic.
         */
        @SuppressWarnings("unchecked")
        public Builder<S, F> failed(Object failed) {
            mResponse.mFailed = (F) failed;
            return this;
        }

        public SimpleResponse<S, F> build() {
            return mResponse;
        }
    }
}
