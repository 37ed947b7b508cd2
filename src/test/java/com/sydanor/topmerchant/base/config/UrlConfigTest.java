/*
 * Builds the expected sign with MessageDigest over a hand-written string, then compares it with
 * UrlConfig.md5 called on a LinkedHashMap and on a HashMap filled in other orders. The value abc 1
 * keeps its raw space in the signed string, so values are signed before any URL encoding.
 */
package com.sydanor.topmerchant.base.config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** The request sign: md5 of the params sorted by key as "k=v&k=v", whatever the put order. */
public class UrlConfigTest {

    @Test
    public void signIsMd5OfSortedParams() throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5")
                .digest("password=abc 1&sso=s1&username=13800138000".getBytes(StandardCharsets.UTF_8));
        // %032x left-pads with zeros, because BigInteger drops leading zero digits; a digest
        // starting with 0x0a would otherwise give 31 characters.
        String expected = String.format("%032x", new BigInteger(1, md5));
        Map<String, String> a = new LinkedHashMap<>();
        a.put("username", "13800138000");
        a.put("sso", "s1");
        a.put("password", "abc 1");
        Map<String, String> b = new HashMap<>();
        b.put("password", "abc 1");
        b.put("username", "13800138000");
        b.put("sso", "s1");
        assertEquals(expected, UrlConfig.md5(a));
        assertEquals(expected, UrlConfig.md5(b));
    }
}
