package com.huawei.cloudsop.common.tokenhelper.auth.inf;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.BooleanExpression;
import com.huawei.cloudsop.common.tokenhelper.token.TokenMapObj;

/**
 * Matches the decoded token against the permission expression; returning normally grants access.
 */
public interface IAccessChecker {
    /**
     * A match failure must be thrown, because returning normally is read as granting access.
     */
    void checkAccess(TokenMapObj tokenMap, BooleanExpression booleanExpression)
            throws AuthServiceException, ServiceException;
}
