package com.huawei.cloudsop.common.tokenhelper.token.inf;

import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.model.CertFileHolder;

/**
 * Verifies a PEM CMS token against the holder's certificates and returns its content, or null
 * when verification fails.
 */
public interface IOpenSSLTokenDecrypter {
    /**
     * Callers must treat a null result as a rejected token.
     */
    String decryptToken(String encryptedToken, CertFileHolder certFileHolder) throws AuthServiceException;
}
