// Replacement for the Kalle HTTP library, written from the app's calls: the url is malformed.
package com.yanzhenjie.kalle.exception;

import java.io.IOException;

public class URLError extends IOException {
    public URLError(Throwable cause) {
        super(cause);
    }
}
