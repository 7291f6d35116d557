/*
 * Hashes a string with MD5 after encoding it in the given charset, and renders the 16-byte digest
 * as 32 lowercase hex characters.
 */
package com.norrerix.ixmerex.baselib.utils;

import java.security.MessageDigest;

/**
 * MD5 工具
 */
public class MD5Util {

    /**
     * 按 charset 编码后取 MD5，返回小写十六进制
     */
    public static String MD5Encode(String origin, String charset) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(origin.getBytes(charset));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // An unknown charset or a null input also ends up here and is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
