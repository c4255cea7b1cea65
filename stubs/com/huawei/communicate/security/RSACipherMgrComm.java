// Stand-in for the message-bus client's RSA key holder (outside code): the process's RSA key pair
// (java.security), a fresh 2048-bit pair made on first use unless keys are set from key specs.
package com.huawei.communicate.security;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

public final class RSACipherMgrComm {
    private static final RSACipherMgrComm INSTANCE = new RSACipherMgrComm();

    private static final int KEY_SIZE = 2048;

    private PublicKey pubKey;

    private PrivateKey privateKey;

    private RSACipherMgrComm() {
    }

    public static RSACipherMgrComm getInstance() {
        return INSTANCE;
    }

    public synchronized PublicKey getPubKey() {
        ensureKeys();
        return pubKey;
    }

    public synchronized PrivateKey getPrivateKey() {
        ensureKeys();
        return privateKey;
    }

    public synchronized RSAPublicKeySpec getPubKeySpec() {
        try {
            return KeyFactory.getInstance("RSA").getKeySpec(getPubKey(), RSAPublicKeySpec.class);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("cannot read the RSA public key", e);
        }
    }

    public synchronized void setPubKey(RSAPublicKeySpec spec) {
        try {
            pubKey = KeyFactory.getInstance("RSA").generatePublic(spec);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("not an RSA public key", e);
        }
    }

    public synchronized void setPrivateKey(RSAPrivateKeySpec spec) {
        try {
            privateKey = KeyFactory.getInstance("RSA").generatePrivate(spec);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("not an RSA private key", e);
        }
    }

    private void ensureKeys() {
        if (pubKey != null && privateKey != null) {
            return;
        }
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(KEY_SIZE);
            KeyPair pair = generator.generateKeyPair();
            if (pubKey == null) {
                pubKey = pair.getPublic();
            }
            if (privateKey == null) {
                privateKey = pair.getPrivate();
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("cannot make an RSA key pair", e);
        }
    }
}
