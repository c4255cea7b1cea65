// Stand-in for the platform's working-key cipher used by the redis client (outside code): the same
// AES-GCM cipher, key files and text format as com.huawei.bsp.encrypt.cbb.CipherManager, to which it
// delegates.
package com.huawei.paas.encrypt.cbb;

public final class CipherManager {
    private static final CipherManager INSTANCE = new CipherManager();

    private CipherManager() {
    }

    public static CipherManager getInstance() {
        return INSTANCE;
    }

    public char[] encryptV2(char[] plain, KeyType keyType, String domain) throws CipherException {
        try {
            return com.huawei.bsp.encrypt.cbb.CipherManager.getInstance()
                .encrypt(plain, com.huawei.bsp.encrypt.cbb.KeyType.valueOf(keyType.name()), domain);
        } catch (com.huawei.bsp.encrypt.cbb.CipherException e) {
            throw new CipherException(e);
        }
    }

    public char[] decryptV2(char[] encrypted, KeyType keyType, String domain) throws CipherException {
        try {
            return com.huawei.bsp.encrypt.cbb.CipherManager.getInstance()
                .decryptV2(encrypted, com.huawei.bsp.encrypt.cbb.KeyType.valueOf(keyType.name()), domain);
        } catch (com.huawei.bsp.encrypt.cbb.CipherException e) {
            throw new CipherException(e);
        }
    }
}
