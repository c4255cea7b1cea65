package com.huawei.cloudsop.common.tokenhelper.certificate;

import com.huawei.cloudsop.common.tokenhelper.auth.inf.IAuthManager;
import com.huawei.cloudsop.common.tokenhelper.token.inf.ITokenManager;

/**
 * Keeps the token-signing certificate files present and up to date.
 */
public interface ICertificateManager {
    /**
     * @return whether both certificate files exist
     */
    boolean isCertFileExists();

    /**
     * Downloads missing certificate files to their current paths.
     */
    void reloadCertFile();

    /**
     * Downloads the certificates to new files and points the auth manager at them.
     */
    void reloadNewCertFile(IAuthManager authManager);

    /**
     * Downloads the certificates to new files and points the token manager at them.
     */
    void reloadNewCertFile(ITokenManager tokenManager);
}
