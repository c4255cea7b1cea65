/*
 * Windows implementation of the OpenSSL token decrypter that never decrypts: every call to
 * decryptToken throws AuthServiceException, which callers must handle.
 */
package com.huawei.cloudsop.common.tokenhelper.token;

import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.model.CertFileHolder;
import com.huawei.cloudsop.common.tokenhelper.token.inf.IOpenSSLTokenDecrypter;

public class WindowsOppenSSLTokenDecrypter implements IOpenSSLTokenDecrypter {
    @Override
    public String decryptToken(String encryptedToken, CertFileHolder cert) throws AuthServiceException {
        throw new AuthServiceException("WindowsOppenSSLTokenDecrypter unsupported until now");
    }
}
