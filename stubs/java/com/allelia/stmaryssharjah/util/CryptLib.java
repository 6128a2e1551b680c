// Stand-in for the outside CryptLib that RestManager uses to decrypt its hidden base URLs. It
// decodes nothing: every base URL it is asked for is the local API set by the Java system property
// "stmarys.api" (default http://127.0.0.1:8099/).
package com.allelia.stmaryssharjah.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptLib {
    public static final String API_PROPERTY = "stmarys.api";

    public String decrypt(String cipherText, String key, String iv) {
        return System.getProperty(API_PROPERTY, "http://127.0.0.1:8099/");
    }

    /** The SHA-256 digest of text as hex, cut to length characters. */
    public static String SHA256(String text, int length) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) hex.append(String.format("%02x", b));
        return hex.length() > length ? hex.substring(0, length) : hex.toString();
    }
}
