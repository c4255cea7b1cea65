package com.huawei.commextend.security;

import com.huawei.commextend.impl.security.DesEnc;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class DesCommonUtil {
    protected static final String ENCRYPTION_TYPE = "OSPV1R10";

    private static final String ZERO = "0";



    /**
     * to clear byte data
     *
     * @param srcByte srcByte
     */
    public static void clearByte(byte[] srcByte) {
        // Null or empty arrays are left alone; otherwise every byte is set to zero in place.
        if (srcByte != null && srcByte.length > 0) {
            int len = srcByte.length;
            for (int i = 0; i < len; i++) {
                srcByte[i] = 0;
            }
        }
    }

    /**
     * Encrypts the first 16 bytes of the input (zero padded) and returns them as an upper case hex string.
     *
     * @param srcBytes bytes to encrypt
     * @return hex string of the encrypted block
     */
    public static String encryptByte(byte[] srcBytes) {
        DesEnc desc = new DesEnc();
        byte[] byteTemp = new byte[16];
        byte[] byteEncoderTemp = new byte[16];
        String desKey = null;
        desc.init(true, ENCRYPTION_TYPE.getBytes(StandardCharsets.UTF_8));
        if (srcBytes != null && srcBytes.length > 0) {
            // Input beyond 16 bytes is ignored, and shorter input is zero padded, e.g. 5 bytes
            // become 5 data bytes plus 11 zeros.
            if (srcBytes.length > 16) {
                System.arraycopy(srcBytes, 0, byteTemp, 0, 16);
            } else {
                System.arraycopy(srcBytes, 0, byteTemp, 0, srcBytes.length);
            }
            desc.deNCBCEncrypt(ENCRYPTION_TYPE.getBytes(Charset.forName("UTF-8")), ENCRYPTION_TYPE.getBytes(Charset.forName("UTF-8")),
                    0, byteTemp, 16, byteEncoderTemp);
        }
        // For null or empty input nothing is encrypted, so the result is 32 '0' characters.
        desKey = hexChangToString(byteEncoderTemp);
        return desKey;
    }

    /**
     * @param byteArr byte to transform
     * @return the upper case hex string of byte[]
     */
    private static String hexChangToString(byte[] byteArr) {
        int l;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < byteArr.length; i++) {
            if (byteArr[i] >= 0) {
                l = byteArr[i];
            } else {
                // Maps signed bytes to 0..255, e.g. -1 becomes 255 and prints as "FF".
                l = byteArr[i] + 256;
            }
            String temp = Integer.toString(l, 16);
            // Pads single digits so each byte gives exactly two characters, e.g. 10 gives "0A".
            if (temp.length() < 2) {
                temp = new StringBuilder().append(ZERO).append(temp).toString();
            }
            sb.append(temp);
        }

        String sbResult = sb.toString().toUpperCase(Locale.ROOT);
        return sbResult;
    }

}
