package com.beldatra.baseutil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The two 128-byte masks AESCipher mixes into the root key material it keeps in initconfig.dat,
 * so the file alone does not give the password the root key is derived from. Each mask is a
 * fixed SHA-512 chain over its name, so it is the same in every run.
 */
public final class AESSugar {

    private static final int LENGTH = 128;

    public static final byte[] SUGAR1 = mask("SUGAR1");

    public static final byte[] SUGAR2 = mask("SUGAR2");

    private AESSugar() {
    }

    /**
     * Each block is the SHA-512 digest of the previous one, starting from the UTF-8 name. The
     * 64-byte digests fill offsets 0 and 64.
     */
    private static byte[] mask(String name) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-512");
            byte[] result = new byte[LENGTH];
            byte[] block = name.getBytes(StandardCharsets.UTF_8);
            // The step reads block.length after the body has replaced it with a 64-byte digest, so
            // the name's length does not matter.
            for (int off = 0; off < LENGTH; off += block.length) {
                block = md.digest(block);
                System.arraycopy(block, 0, result, off, Math.min(block.length, LENGTH - off));
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-512. A failure here would fail class
            // initialization.
            throw new IllegalStateException(e);
        }
    }
}
