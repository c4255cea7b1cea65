package com.huawei.cloudsop.common.tokenhelper.auth.inf;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Writes the response for a refused request in place of the filter's default 403; configured with
 * the filter init parameter "errorHandler".
 */
public interface IErrorHandler {
    /**
     * There is no return value or exception, so the handler must write the whole response itself.
     */
    void doHandle(HttpServletRequest request, HttpServletResponse response);
}
