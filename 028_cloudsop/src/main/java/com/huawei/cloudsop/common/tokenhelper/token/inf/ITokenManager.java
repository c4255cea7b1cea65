/*
 * Contract for token decoding: a token string becomes either a TokenMapObj or JSON text,
 * resetCertHolder replaces the certificates in use, and getType names the manager's kind.
 */
package com.huawei.cloudsop.common.tokenhelper.token.inf;

import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.model.CertFileHolder;
import com.huawei.cloudsop.common.tokenhelper.token.TokenMapObj;

/**
 * Decodes signed tokens with the certificates of its holder.
 */
public interface ITokenManager {
    TokenMapObj getTokenJsonObj(String tokenStr) throws AuthServiceException;

    String getTokenJsonStr(String tokenStr) throws AuthServiceException;

    void resetCertHolder(CertFileHolder newCertFileHolder);

    TokenManagerType getType();
}
