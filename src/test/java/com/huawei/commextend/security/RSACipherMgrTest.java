package com.huawei.commextend.security;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * The process's RSA cipher as its callers use it: a secret encrypted under the process's public key
 * comes back from its private key.
 */
class RSACipherMgrTest {
    @Test
    void encryptedSecretDecryptsBack() {
        byte[] secret = "snmp-community".getBytes(StandardCharsets.UTF_8);
        // The secret goes in as bytes and comes back from a string, so the round trip is checked
        // against the original byte array.
        String encrypted = RSACipherMgr.getInstance().getCipherOper().encrypt(secret);
        // A result equal to the plain text would mean the secret was not encrypted at all.
        assertNotEquals("snmp-community", encrypted);
        assertArrayEquals(secret, RSACipherMgr.getInstance().getCipherOper().decrypt(encrypted));
    }
}
