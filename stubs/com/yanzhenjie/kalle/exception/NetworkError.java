// Replacement for the Kalle HTTP library, written from the app's calls: connecting failed (refused, reset, no route).
package com.yanzhenjie.kalle.exception;

import java.io.IOException;

public class NetworkError extends IOException {
    public NetworkError(Throwable cause) {
        super(cause);
    }
}
