// Replacement for the Kalle HTTP library, written from the app's calls: stops a running request or download.
package com.yanzhenjie.kalle;

public interface Canceller {
    void cancel();
}
