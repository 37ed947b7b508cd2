/*
 * Static helpers that hash text with MD5 into lowercase hex and flip characters with a fixed XOR.
 * Both hash methods produce 32 hex digits, two per digest byte, but differ on failure: md5 returns
 * null when MD5 is unavailable, while string2MD5 returns an empty string.
 */
package com.sydanor.topmerchant.base.https;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptionUtils {

    public static final String md5(String pwd)
    {
        try {
            // Create MD5 Hash
            MessageDigest digest= java.security.MessageDigest.getInstance("MD5");
            try {
                digest.update(pwd.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // Falls back to the platform default charset if UTF-8 is rejected, so the hash may
                // then differ for non-ASCII text.
                digest.update(pwd.getBytes());
            }
            byte messageDigest[] = digest.digest();
            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++)
            {
                // Turn it into hex, has to be 2 characters
                int pos = messageDigest[i] & 0xFF;
                // If below 16, add a 0
                if(pos < 0x10)
                {
                    // Pads one-digit values: byte 0x0A gives pos 10, so "0" then "a" are appended,
                    // keeping each byte at two characters.
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(pos));
            }

            // Convert String
            pwd = hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }

        return pwd;
    }

    /**
     * 字符串生成MD5
     */
    public static String string2MD5(String val) {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            return "";
        }
        byte[] byteArray = val.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        byte[] md5Bytes = md5.digest(byteArray);
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            int val1 = ((int) md5Bytes[i]) & 0xff;
            if (val1 < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val1));
        }
        return hexValue.toString();
    }

    public static String convertMD5(String inStr) {
        // XORs every char with 't', so calling convertMD5 on its own output returns the original
        // string; a null input throws NullPointerException.
        char[] chars = inStr.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ 't');
        }
        return new String(chars);
    }

}
