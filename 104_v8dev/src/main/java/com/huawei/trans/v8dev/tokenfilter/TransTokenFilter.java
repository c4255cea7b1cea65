package com.huawei.trans.v8dev.tokenfilter;

import com.huawei.vmf.extendpoint.qat.IVMTTokenFilter;
import com.huawei.vmf.qat.common.CommonUtil;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

/**
 * Token filter of the V8 trans NE manager: a page opened with a token parameter in its address
 * (from the NMS) gets that token kept in the browser's "token" cookie.
 */
public class TransTokenFilter implements IVMTTokenFilter
{
    /**
     * 页面的token名称
     */
    private static final String TOKEN = "token";

    @Override
    public boolean isValidRequest(HttpServletRequest request)
    {
        // A missing or empty token parameter makes the request not valid for this filter.
        return !CommonUtil.isEmpty(request.getParameter(TOKEN));
    }

    @Override
    public String getToken(HttpServletRequest request)
    {
        return request.getParameter(TOKEN);
    }

    @Override
    public Cookie processToken(String token)
    {
        Cookie tokenCookie = new Cookie(TOKEN, token);
        // Path "/" sends the cookie to every page of the host.
        tokenCookie.setPath("/");
        // 只在https协议下传输
        tokenCookie.setSecure(true);
        // HttpOnly keeps page scripts from reading the token.
        tokenCookie.setHttpOnly(true);
        return tokenCookie;
    }
}
