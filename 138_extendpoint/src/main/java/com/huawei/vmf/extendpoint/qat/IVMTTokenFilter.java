package com.huawei.vmf.extendpoint.qat;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

/**
 * Token extend point: an application registers it to say which requests carry a token, to read
 * the token from them and to build the cookie that keeps it.
 */
public interface IVMTTokenFilter
{
    /**
     * @param request HTTP request
     * @return true if the request is one whose token is taken
     */
    boolean isValidRequest(HttpServletRequest request);

    /**
     * @param request HTTP request
     * @return token of the request
     */
    String getToken(HttpServletRequest request);

    /**
     * @param token token
     * @return cookie holding the token
     */
    Cookie processToken(String token);
}
