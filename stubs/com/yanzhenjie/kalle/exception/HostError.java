// Replacement for the Kalle HTTP library, written from the app's calls: the host name could not be resolved.
package com.yanzhenjie.kalle.exception;

import java.io.IOException;

public class HostError extends IOException {
    public HostError(Throwable cause) {
        super(cause);
    }
}
