/*
 * Servlet filter that, in SaaS mode only, places an organization id in ContextUtil while the rest
 * of the chain runs and removes it afterwards. The id comes from the OM token when the
 * "x-user-token" header is non-empty, otherwise from the "x-org-id" header; with neither header
 * nothing is set. An AuthServiceException is logged and the request still goes on, so this filter
 * never blocks traffic.
 */
package com.huawei.cloudsop.common.tokenhelper.filter;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.token.CommonTokenManager;
import com.huawei.cloudsop.common.tokenhelper.token.OMToken;
import com.huawei.cloudsop.common.tokenhelper.util.TokenParseUtil;
import com.huawei.cloudsop.common.tokenhelper.util.env.SysEnvironment;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

/**
 * new.OrgId check
 * 
 *
 */
public class OrgFilter implements Filter {

    private static final OssLog logger = OssLogFactory.getLogger(OrgFilter.class);

    private static final String OM_TOKEN_HEADER_NAME = "x-user-token";

    /**
     * check OrgId update context.
     */
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain filterChain)
            throws IOException, ServletException {
        // judge the SaaS scenario
        if (!SysEnvironment.isEnableSaaS()) {
            // Outside SaaS mode the request passes through untouched and ContextUtil is not used.
            filterChain.doFilter(request, response);
            return;
        }

        // The wrapped request is used only to read headers; the chain below receives the original
        // request object.
        HttpServletRequest httpReq = TokenParseUtil.getMutableHttpServletRequest((HttpServletRequest) request);

        String orgId = httpReq.getHeader("x-org-id");
        String tokenOrgId = null;
        try {
            // use omToken to getorgId, in SaaS scenario
            if (StringUtils.isNotEmpty(httpReq.getHeader(OM_TOKEN_HEADER_NAME))) {
                // The token header wins over "x-org-id": with both present, the header value is
                // ignored and the token's org id, even if null, is stored.
                OMToken token = CommonTokenManager.getInstanse().parserOMToken(httpReq);
                tokenOrgId = token.getOrgId();
                ContextUtil.setOrgId(tokenOrgId);
            } else if (StringUtils.isNotEmpty(orgId)) {
                ContextUtil.setOrgId(orgId);

            }

            filterChain.doFilter(request, response);
        } catch (AuthServiceException e) {
            // The org id is not set from the token, and the chain is still invoked, now without a
            // context value.
            logger.error("auth failed.", e);
            // The orgFilter does not intercept traffic; the request is passed on to the next filter.
            filterChain.doFilter(request, response);
            return;
        } finally {
            // Runs on every path, including the early return and exceptions from the chain, so no
            // org id set for one request stays in ContextUtil afterwards.
            ContextUtil.removeOrgId();
        }
    }

}
