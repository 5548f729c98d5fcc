/*
 * Hashes text with an algorithm chosen from the Hash enum and returns the digest as hex.
 */
package com.veldenix.TGVVeldenix.ui.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncoderUtils {

    public enum Hash {
        SHA1("SHA-1");

        /**
         * The standard algorithm name passed to MessageDigest.getInstance.
         */
        private final String algorithm;

        Hash(String algorithm) {
            this.algorithm = algorithm;
        }
    }

    /**
     * Digest of the UTF-8 bytes of text, as lowercase hexadecimal.
     */
    public static String hash(String text, Hash hash) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        byte[] digest = MessageDigest.getInstance(hash.algorithm).digest(text.getBytes("UTF-8"));
        StringBuilder builder = new StringBuilder();
        for (byte b : digest) {
            // %02x keeps leading zeros and prints negative bytes unsigned (0x0a gives "0a", -1
            // gives "ff"). Each byte therefore gives two characters, and a 20-byte SHA-1 digest
            // gives 40.
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }
}
