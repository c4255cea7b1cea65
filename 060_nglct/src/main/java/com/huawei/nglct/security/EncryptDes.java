/*
 * Encrypts and decrypts strings through ExternalUtil's working-key calls, and converts byte arrays
 * to and from colon-separated uppercase hex text. byte2hex and hex2byte reverse each other for
 * text that byte2hex produced.
 */
package com.huawei.nglct.security;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.beldatra.external.cbb.baseutil.CipherException;
import com.beldatra.external.dsf.cbb.serverutil.ExternalUtil;

import java.io.UnsupportedEncodingException;

/**
 * The Class for encoding string.
 *
 */

public class EncryptDes {

    public final static byte[] ALGORITHM_TYPE = new byte[]{'D', 'E', 'S'};
    private byte[] keyStr = {'K', 'E', 'Y', '_', 'H', 'E', 'R', 'E'};
    public final static String SEPARATOR_DELI = ":";

    /**
     * Encodes the data as UTF-8 and encrypts it with the working key using AES/CBC/NoPadding; on a
     * cipher or encoding error it logs and returns null.
     */
    public byte[] doEncrypt(String data) {
        byte[] result = null;
        try {
            result = ExternalUtil.encryptByWorkingKey(data.getBytes("UTF-8"), "AES/CBC/NoPadding");
        } catch (CipherException e) {
            TELogFactory.getNormalLogger().error("EncryptDes.doEncrypt() fail!");
        } catch (UnsupportedEncodingException e) {
            TELogFactory.getNormalLogger().error("EncryptDes.doEncrypt() fail!");
        }
        return result;
    }

    /**
     * Returns null after logging when decryption or decoding fails.
     */
    public String doDecrypt(byte[] raw) {
        String result = null;
        try {
            // The decrypted bytes are decoded as UTF-8, matching doEncrypt.
            result = new String(ExternalUtil.decryptByWorkingKey(raw, "AES/CBC/NoPadding"), "UTF-8");
        } catch (CipherException e) {
            TELogFactory.getNormalLogger().error("EncryptDes.doDecrypt() fail!");
        } catch (UnsupportedEncodingException e) {
            TELogFactory.getNormalLogger().error("EncryptDes.doDecrypt() fail!");
        }
        return result;
    }

    // change binary to hex
    public String byte2hex(byte[] byteArray) {
        StringBuffer retStr = new StringBuffer("");
        String tmpHex = "";

        for (int i = 0; i < byteArray.length; i++) {
            // Masking with 0xFF maps negative bytes into 0..255, so -1 gives "ff". Single digits
            // get a leading zero, so {10, -1} becomes "0A:FF".
            tmpHex = Integer.toHexString(byteArray[i] & 0xFF);

            if (tmpHex.length() == 1) {
                retStr.append('0');
                retStr.append(tmpHex);
            } else {
                retStr.append(tmpHex);
            }

            if (i < byteArray.length - 1) {
                retStr.append(SEPARATOR_DELI);
            }
        }

        return retStr.toString().toUpperCase();
    }

    public byte[] hex2byte(String hexStr) {
        if ((hexStr == null) || hexStr.isEmpty()) {
            // Null or empty input gives an empty array.
            return "".getBytes();
        }

        String[] hexArray = hexStr.split(SEPARATOR_DELI);
        String str = "0123456789ABCDEF";
        int len = hexArray.length;
        byte[] returnBytes = new byte[len];

        for (int i = 0; i < len; i++) {
            int t;
            // Each piece is read as two characters looked up among uppercase hex digits only. For
            // example, "0A:FF" gives 0*16+10 = 10 and 15*16+15 = 255, which is stored as the byte
            // -1.
            char t1 = (hexArray[i]).charAt(0);
            char t2 = (hexArray[i]).charAt(1);
            int q = str.indexOf(t1);
            int p = str.indexOf(t2);
            t = (q * 16) + p;
            returnBytes[i] = ((Integer) t).byteValue();
        }

        return returnBytes;
    }

    public String getKeyStr() {
        return new String(keyStr);
    }

    /**
     * The key is stored as default-charset bytes, and getKeyStr decodes it the same way.
     */
    public void setKeyStr(String keyStr) {
        this.keyStr = keyStr.getBytes();
    }
}
