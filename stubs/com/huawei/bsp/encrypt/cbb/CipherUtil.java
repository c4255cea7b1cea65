// Stand-in for the platform's cipher text helpers (outside code): plain text is UTF-8, encrypted
// text is Base64. The keys are files (see CipherManager), not in a key management centre (KMC), so
// the stand-in always runs in non-KMC mode.
package com.huawei.bsp.encrypt.cbb;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

public final class CipherUtil {
    private CipherUtil() {
    }

    /**
     * @return true: the keys are not kept in a KMC
     */
    public static boolean isNotKmcMode() {
        return true;
    }

    /**
     * @param plain plain text
     * @return its UTF-8 bytes
     */
    public static byte[] encodePlainText(char[] plain) {
        ByteBuffer buf = StandardCharsets.UTF_8.encode(CharBuffer.wrap(plain));
        byte[] out = Arrays.copyOfRange(buf.array(), buf.position(), buf.limit());
        Arrays.fill(buf.array(), (byte) 0);
        return out;
    }

    /**
     * @param plain UTF-8 bytes
     * @return the text
     */
    public static char[] decodePlainText(byte[] plain) {
        CharBuffer buf = StandardCharsets.UTF_8.decode(ByteBuffer.wrap(plain));
        char[] out = Arrays.copyOfRange(buf.array(), buf.position(), buf.limit());
        Arrays.fill(buf.array(), '\0');
        return out;
    }

    /**
     * @param encrypted cipher bytes
     * @return Base64 text
     */
    public static char[] encodeEncryptedText(byte[] encrypted) {
        return new String(Base64.getEncoder().encode(encrypted), StandardCharsets.US_ASCII).toCharArray();
    }

    /**
     * @param encrypted Base64 text
     * @return cipher bytes
     * @throws IllegalArgumentException when the text is not Base64
     */
    public static byte[] decodeEncryptedText(char[] encrypted) {
        return Base64.getDecoder().decode(new String(encrypted));
    }
}
