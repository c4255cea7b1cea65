package com.huawei.cloudsop.common.tokenhelper.auth.inf;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.BooleanExpression;
import com.huawei.cloudsop.common.tokenhelper.model.CertFileHolder;
import com.huawei.cloudsop.common.tokenhelper.model.CustomizedAuthEntity;

import javax.servlet.http.HttpServletRequest;

/**
 * Decides whether a token may access a uri; every refusal is thrown, returning normally grants
 * access. The user fields of the token are put into the given entity.
 */
public interface IAuthManager {
    void isLegalAccess(String token, String uri, String method, CustomizedAuthEntity authEntity)
            throws AuthServiceException, ServiceException;

    void isLegalAccess(HttpServletRequest request, String token, CustomizedAuthEntity customizedAuthEntity)
            throws AuthServiceException, ServiceException;

    void isTokenAccess(String token, BooleanExpression booleanExpression, CustomizedAuthEntity authEntity)
            throws AuthServiceException, ServiceException;

    /**
     * The user fields go into authEntity. A token that cannot be read is thrown as
     * AuthServiceException.
     */
    void setAuthorizedHeaders(String token, CustomizedAuthEntity authEntity) throws AuthServiceException;

    /**
     * CertificateManegerImpl calls this with the paths of newly downloaded certificate files.
     */
    void reSetCertPath(String signCertPath, String caCertPath);

    CertFileHolder getCertFileHolder();
}
