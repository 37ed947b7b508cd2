// Replacement for the Kalle HTTP library, written from the app's calls: connecting timed out.
package com.yanzhenjie.kalle.exception;

import java.io.IOException;

public class ConnectTimeoutError extends IOException {
    public ConnectTimeoutError(Throwable cause) {
        super(cause);
    }
}
