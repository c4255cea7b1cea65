/*
 * Contract for turning password bytes into an encrypted string and back.
 */
package com.huawei.commextend.security;

public interface IRSACipherOper {
    public String encrypt(byte[] passwdBytes);

    public byte[] decrypt(String encName);
}
