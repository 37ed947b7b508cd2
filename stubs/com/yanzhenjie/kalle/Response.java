// Replacement for the Kalle HTTP library, written from the app's calls: status, headers and the unread body.
package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.exception.ReadTimeoutError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

public final class Response {

    private final int mCode;
    private final Headers mHeaders;
    private final Body mBody;

    Response(int code, Headers headers, Body body) {
        mCode = code;
        mHeaders = headers;
        mBody = body;
    }

    public int code() {
        return mCode;
    }

    public Headers headers() {
        return mHeaders;
    }

    public Body body() {
        return mBody;
    }

    public static final class Body {
        /**
         * Null when the server sent an error status without a body.
         */
        final InputStream mStream;
        /**
         * -1 when unknown.
         */
        final long mLength;

        Body(InputStream stream, long length) {
            mStream = stream;
            mLength = length;
        }

        /**
         * Reads the whole body as UTF-8.
         */
        public String string() throws IOException {
            if (mStream == null) return "";
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = mStream) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } catch (SocketTimeoutException e) {
                throw new ReadTimeoutError(e);
            }
            return out.toString("UTF-8");
        }
    }
}
