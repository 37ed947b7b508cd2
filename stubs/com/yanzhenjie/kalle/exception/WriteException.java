// Replacement for the Kalle HTTP library, written from the app's calls: sending the request body failed.
package com.yanzhenjie.kalle.exception;

import java.io.IOException;

public class WriteException extends IOException {
    public WriteException(Throwable cause) {
        super(cause);
    }
}
