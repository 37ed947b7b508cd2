// Replacement for the Kalle HTTP library, written from the app's calls: what NetWorkImpl implements.
package com.yanzhenjie.kalle.connect;

public interface Network {
    boolean isAvailable();
}
