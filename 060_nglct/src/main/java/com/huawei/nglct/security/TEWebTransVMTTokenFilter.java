/*
 * Lets a request through while the system is in V8 status only when a token cookie is available. A
 * request to the V8 page path, or one the registered IVMTTokenFilter extension accepts, takes its
 * token from the "token" header or from the extension, and that token is written back to the
 * browser as a cookie. Any other request must already carry a cookie named "token". A request that
 * ends with no cookie gets a 404, and outside V8 status every request passes unchanged.
 */
package com.huawei.nglct.security;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.vmf.common.util.WebUtil;
import com.huawei.vmf.extendpoint.qat.IVMTDoTokenFilterExtPoint;
import com.huawei.vmf.extendpoint.qat.IVMTTokenFilter;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;
import com.huawei.vmf.qat.common.CommonUtil;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.http.HttpURI;
import org.eclipse.jetty.util.URIUtil;
import org.slf4j.Logger;

/**
 * 网管端的Web过滤器拦截器
 * 
 */
public class TEWebTransVMTTokenFilter implements IVMTDoTokenFilterExtPoint
{
    /**
     * v8Trans操作的页面请求路径
     */
    private static final String VMT_COMMON_V8TRANS = "/vmt/v8index.jsp";

    /**
     * 页面的token名称
     */
    private static final String TOKEN = "token";

    /**
     * 未找到时返回的错误码
     */
    private int HTTP_NOTFOUND_ERROR = 404;

    private static Logger logger = TELogFactory.getNormalLogger();

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException
    {
        // 非V8状态下直接放行
        if (!TESysManagerBean.getInstance().isV8Status())
        {
            // Outside V8 status no token is looked for at all.
            chain.doFilter(request, response);
            return;
        }

        // 保存 HTTP 请求以及HTTP响应
        HttpServletRequest httpRequest = (HttpServletRequest)request;
        HttpServletResponse httpResponse = (HttpServletResponse)response;
        Cookie tokenCookie = null;
        // 获取Cookies列表
        Cookie[] cookies = httpRequest.getCookies();
        // The extension may be null; each use below checks for that and falls back to built-in
        // behavior.
        IVMTTokenFilter tokenExtendInstance = (IVMTTokenFilter)FrameExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IVMTTokenFilter.class);

        // 如果不是由V8起到在浏览器中打开地址，则直接获取cookie中的token数据
        // 如果地址栏中输入的是V8操作的地址，则需重新获取一次token
        if (isEncryptURL(httpRequest)
                || ((null != tokenExtendInstance) && tokenExtendInstance.isValidRequest(httpRequest)))
        {
            // A header token takes precedence, and the extension is asked only when the header is
            // empty.
            String tokenStr = httpRequest.getHeader(TOKEN);
            // header中没有token的情况下，去插件中获取一次
            if (CommonUtil.isEmpty(tokenStr) && (null != tokenExtendInstance))
            {
                logger.info("token is get from IVMTTokenFilter");
                tokenStr = tokenExtendInstance.getToken(httpRequest);
            }

            // 如果token不为空，则存放到浏览器cookie中
            if (!CommonUtil.isEmpty(tokenStr))
            {
                // The token is encoded before it goes into a cookie, whichever branch builds that
                // cookie.
                tokenStr = WebUtil.encodeForward(tokenStr);
                if (null != tokenExtendInstance)
                {
                    // When an extension is present it alone builds the cookie, so the cookie's
                    // path and secure flag are its choice.
                    tokenCookie = tokenExtendInstance.processToken(tokenStr);
                }
                else
                {
                    /**
                     * 组装Cookie对象,key=token,value=令牌字符串
                     */
                    tokenCookie = new Cookie(TOKEN, tokenStr);
                    /**
                     * cookie的有效路径在当前应用/nemgr_v8trans下
                     */
                    tokenCookie.setPath("/nemgr_v8trans");
                    /**
                     * 设置cookie只能在https协议下传输
                     */
                    tokenCookie.setSecure(true);
                }
                /**
                 * 把Cookie写入HTTP响应中
                 */
                httpResponse.addCookie(tokenCookie);

            }

        }
        else if (cookies != null)
        {
            /**
             * 从请求信息中获取Cookie列表
             */
            for (Cookie cookie : cookies)
            {
                /**
                 * 根据cookie的名称获取对应的cookie,只需要cookie名为token的对象即可
                 */
                if (cookie.getName().equals(TOKEN))
                {

                    // Only the first cookie named exactly "token" counts, and only its presence is
                    // checked here, not its value.
                    tokenCookie = cookie;
                    break;
                }
            }
        }

        /**
         * 如果没找到Cookie则剔除请求,抛出404错误
         */
        if (null != tokenCookie)
        {
            /**
             * 继续执行过滤器链上的过滤器环节处理
             */
            chain.doFilter(request, response);
        }
        else
        {
            // Reached when the token branch found no token, or when the request sent no "token"
            // cookie, including requests with no cookies at all.
            logger.warn("invalid security token, request url is blocked: "
                    + httpRequest.getRequestURI());
            // The chain is not continued, and the client sees a 404.
            httpResponse.sendError(HTTP_NOTFOUND_ERROR);
        }

    }

    /**
     * 判断请求的url是否是v8Trans操作
     */
    private boolean isEncryptURL(HttpServletRequest httpRequest)
    {
        // The path is percent-decoded and canonicalized before matching, so encoded characters or
        // dot segments cannot hide the V8 page path. For example, "/a/../VMT/V8Index.jsp" becomes
        // "/VMT/V8Index.jsp".
        String URI = httpRequest.getRequestURI().toString();

        /**
         * 解码并规范化URL路径
         */
        URI = URIUtil.canonicalPath(new HttpURI(URI).getDecodedPath());
        // The match is a case-insensitive substring test, so "/VMT/V8Index.jsp" lowercases to a
        // match, and the page path also matches anywhere in the URI, such as under a context
        // prefix.
        return URI.toLowerCase().contains(VMT_COMMON_V8TRANS);
    }

}
