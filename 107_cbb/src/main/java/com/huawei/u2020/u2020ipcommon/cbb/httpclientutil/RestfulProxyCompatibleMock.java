/*
 * Extends RestfulProxy and, before a request, sets the X-Mock header on its parameters. The fixed
 * default goes first, then the caller's own non-empty X-Mock value taken from this thread's stored
 * HttpContext. The context is stored through setContext, which AopHandler calls.
 */
package com.huawei.u2020.u2020ipcommon.cbb.httpclientutil;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.common.HttpContext;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;

/**
 * 该类的存在是为了兼容基于roa框架下的mock测试，无其他功能扩展
 *
 */
public class RestfulProxyCompatibleMock extends RestfulProxy {

    /**
     * X_MOCK_HEADER_KEY
     */
    public static final String X_MOCK_HEADER_KEY = "X-Mock";

    /**
     * XMOCK_HEADER_DEFAULT_VALUE
     */
    public static final String XMOCK_HEADER_DEFAULT_VALUE = "website";

    /**
     * Separate from HttpContextContainer's holder, so a context stored in one is not seen by the
     * other.
     */
    private static final ThreadLocal<HttpContext> LOCAL_INTO = new ThreadLocal<>();

    /**
     * 请求前设置mock请求头
     *
     * @param restParametes 请求参数
     * @throws com.huawei.bsp.remoteservice.exception.ServiceException 异常
     */
    public static void preDoAction(RestfulParametes restParametes) throws ServiceException {
        restParametes.putHttpContextHeader(X_MOCK_HEADER_KEY, XMOCK_HEADER_DEFAULT_VALUE);

        HttpContext context = LOCAL_INTO.get();
        if (context != null) {
            String mockUser = context.getHttpServletRequest().getHeader(X_MOCK_HEADER_KEY);
            // An empty or missing incoming header keeps the default value.
            if (mockUser != null && !"".equals(mockUser)) {
                restParametes.putHttpContextHeader(X_MOCK_HEADER_KEY, mockUser);
            }
        }
    }

    /**
     * 设置 httpContext
     * @param httpContext httpContext
     */
    public static void setContext(HttpContext httpContext) {
        LOCAL_INTO.set(httpContext);
    }

}
