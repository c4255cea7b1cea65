package com.huawei.cloudsop.common.tokenhelper.auth.inf;

import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.token.TokenMapObj;

/**
 * Checks that a decoded token is present and still valid.
 */
public interface ITokenChecker {
    /**
     * A null token means no token. It must be thrown, not returned.
     */
    void checkToken(TokenMapObj tokenJson) throws AuthServiceException;
}
