// Replacement for the Kalle HTTP library, written from the app's calls: the POST builder that Kalle.post returns.
package com.yanzhenjie.kalle.simple;

import com.yanzhenjie.kalle.Canceller;

import java.io.File;

public interface SimpleBodyRequest {

    interface Api {
        /**
         * The value is sent as String.valueOf(value).
         */
        Api param(String key, Object value);

        /**
         * Any file makes the body multipart/form-data.
         */
        Api file(String key, File file);

        <S, F> Canceller perform(Callback<S, F> callback);
    }
}
