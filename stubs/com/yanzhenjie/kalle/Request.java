// Replacement for the Kalle HTTP library, written from the app's calls: the request the interceptors see.
package com.yanzhenjie.kalle;

public final class Request {

    public enum Method {
        GET, POST
    }

    private final String mUrl;
    private final Method mMethod;
    private final Headers mHeaders = new Headers();
    final Params mParams = new Params();

    Request(String url, Method method) {
        mUrl = url;
        mMethod = method;
    }

    public String url() {
        return mUrl;
    }

    public Method method() {
        return mMethod;
    }

    public Headers headers() {
        return mHeaders;
    }

    public Params copyParams() {
        return mParams.copy();
    }
}
