// Replacement for the Kalle HTTP library, written from the app's calls: MD5 of a string.
package com.yanzhenjie.kalle.secure;

import java.math.BigInteger;
import java.security.MessageDigest;

public class Encryption {

    /**
     * 32 lowercase hex characters of the MD5 of the UTF-8 bytes.
     */
    public static String getMD5ForString(String content) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
