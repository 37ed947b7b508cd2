// Replacement for the Kalle HTTP library, written from the app's calls: reading the response timed out.
package com.yanzhenjie.kalle.exception;

import java.io.IOException;

public class ReadTimeoutError extends IOException {
    public ReadTimeoutError(Throwable cause) {
        super(cause);
    }
}
