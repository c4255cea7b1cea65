/*
 * Declares a pair of byte-array operations for encrypting and decrypting data.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl.util;

public interface Crypto {

    public byte[] encrypt(byte[] clear);

    public byte[] decrypt(byte[] cid);

}
