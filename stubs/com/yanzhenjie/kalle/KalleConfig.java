// Replacement for the Kalle HTTP library, written from the app's calls: the global converter and interceptors.
package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.connect.Interceptor;
import com.yanzhenjie.kalle.simple.Converter;

import java.util.ArrayList;
import java.util.List;

public final class KalleConfig {

    final Converter mConverter;
    final List<Interceptor> mInterceptors;

    private KalleConfig(Builder builder) {
        mConverter = builder.mConverter;
        mInterceptors = builder.mInterceptors;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Converter mConverter;
        private final List<Interceptor> mInterceptors = new ArrayList<>();

        public Builder converter(Converter converter) {
            mConverter = converter;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            mInterceptors.add(interceptor);
            return this;
        }

        public KalleConfig build() {
            return new KalleConfig(this);
        }
    }
}
