/*
 * Process-wide singleton that forwards each RSA key get and set call to the RSACipherMgrComm
 * singleton and hands out new cipher operators. It keeps no key state of its own, so keys set here
 * are the ones RSACipherMgrComm holds for every caller.
 */
package com.huawei.commextend.security;

import com.huawei.communicate.security.RSACipherMgrComm;
import com.huawei.wrap.WrapUtil;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RSACipherMgr {
    private static final Logger log = LoggerFactory.getLogger(RSACipherMgr.class);

    static {
        // Runs once at class load, before the instance below is built; a failure is only logged at
        // info level, so loading the class still succeeds.
        try {
            WrapUtil.setDynKeyDir();
        } catch (Exception e) {
            log.info("setDynKeyDir fail.", e);
        }
    }

    private static RSACipherMgr instance = new RSACipherMgr();

    public static RSACipherMgr getInstance() {
        return instance;
    }

    public RSAPublicKeySpec getPubKeySpec() {
        return RSACipherMgrComm.getInstance().getPubKeySpec();
    }

    /**
     * Package-private, unlike the spec getter, so only classes in this package get the key object
     * itself.
     */
    PublicKey getPubKey() {
        return (RSACipherMgrComm.getInstance().getPubKey());
    }

    public void setPubKey(RSAPublicKeySpec pubKeySpec) {
        RSACipherMgrComm.getInstance().setPubKey(pubKeySpec);
    }

    PrivateKey getPrivateKey() {
        return (RSACipherMgrComm.getInstance().getPrivateKey());
    }

    public void setPrivateKey(RSAPrivateKeySpec privateKeySpec) {
        RSACipherMgrComm.getInstance().setPrivateKey(privateKeySpec);
    }

    public IRSACipherOper getCipherOper() {
        // Each call returns a fresh operator, not a shared one.
        return new RSACipherOper();
    }

}
