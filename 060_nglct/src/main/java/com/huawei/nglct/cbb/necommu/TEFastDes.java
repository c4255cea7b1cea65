package com.huawei.nglct.cbb.necommu;

public class TEFastDes {

    final static byte m_PriChar = 0x3B;
    final static byte[] m_sEncryptString = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };

    /**
     * sDest needs at least 17 bytes. Only the first 8 source bytes are used, and shorter input is
     * padded with 127.
     */
    public static void encrypt(byte[] sSrcPara, byte[] sDest) {
        int iIdx = 0;
        int iLen = 0;
        byte[] sSrc = new byte[9];
        byte[] sMid = new byte[9];
        iLen = sSrcPara.length;
        if (iLen > 8) {
            iLen = 8;
        }
        System.arraycopy(sSrcPara, 0, sSrc, 0, iLen);
        // / if the length of the src string < 8, pad it to 8 bytes.
        for (iIdx = iLen; iIdx < 8; iIdx++) {
            sSrc[iIdx] = 127;// / add the DEL to the string.
        }
        sSrc[8] = 0;

        // Each byte is XOR-ed with the previous result byte, starting from m_PriChar, so one
        // changed byte changes all later ones.
        byte tmpPreChar = m_PriChar;
        // / encrypt the src string by xor ecrypt.
        for (iIdx = 0; iIdx < 8; iIdx++) {
            sMid[iIdx] = (byte) (sSrc[iIdx] ^ tmpPreChar);
            tmpPreChar = sMid[iIdx];
        }
        sMid[8] = 0;

        // / fast encrypt the src string.
        for (iIdx = 0; iIdx < 8; iIdx++) {

            // The byte shift sign-extends, so the mask keeps just the high nibble; 0xA5 gives 0x0A
            // here and 0x05 below.
            byte tmpChar1 = (byte) (sMid[iIdx] >> 4);
            tmpChar1 &= 0x0f;

            byte tmpChar2 = (byte) (m_sEncryptString[iIdx] & 0xf0);

            sDest[2 * iIdx] = (byte) (tmpChar1 | tmpChar2);

            tmpChar1 = (byte) (sMid[iIdx] & 0x0f);

            tmpChar2 = (byte) (m_sEncryptString[iIdx] << 4);
            tmpChar2 &= 0xf0;

            sDest[2 * iIdx + 1] = (byte) (tmpChar1 | tmpChar2);
        }
        sDest[16] = 0;
    }
}
