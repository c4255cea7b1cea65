// Stand-in for the platform's TLS customisation hooks (outside code): resolves store file names and
// decrypts store passwords for an SSLOption.
package com.huawei.bsp.ssl;

import com.huawei.bsp.encrypt.cbb.CipherException;
import com.huawei.bsp.encrypt.cbb.CipherManager;
import com.huawei.bsp.encrypt.cbb.KeyType;

import java.io.File;

public class SSLCustom {
    private final SSLOption option;

    protected SSLCustom(SSLOption option) {
        this.option = option;
    }

    public static SSLCustom defaultSSLCustom(SSLOption option) {
        return new SSLCustom(option);
    }

    /**
     * An absolute name is kept; a relative one is taken from the dir of the settings file.
     *
     * @param name store file name
     * @return absolute path
     */
    public String getFullPath(String name) {
        File file = new File(name);
        return file.isAbsolute() ? file.getPath() : new File(option.getBaseDir(), name).getPath();
    }

    /**
     * Decrypts a stored password with the LOCAL key "common_local".
     *
     * @param encrypted encrypted password text
     * @return password
     * @throws CipherException when it cannot be decrypted
     */
    public char[] decode(char[] encrypted) throws CipherException {
        return CipherManager.getInstance().decrypt(encrypted, KeyType.LOCAL, "common_local");
    }
}
