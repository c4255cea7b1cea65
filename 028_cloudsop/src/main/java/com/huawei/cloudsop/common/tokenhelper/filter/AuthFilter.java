/*
 * Authenticates each incoming HTTP request by choosing one of three token filters (IAM, OM or SIA)
 * and letting it decide whether the request may continue down the servlet chain. A token type set
 * in the environment or in the filter's init parameters sends every request straight to the
 * matching filter. Otherwise the method and path are looked up in a shared trie of auth rules, and
 * the rule's boolean expression is intersected with the token headers the request carries to pick
 * a single filter. Per-request state reaches the expression callback through two thread-locals
 * that are set just before evaluation and cleared afterwards. Auth failures become an HTTP status,
 * or a configured error handler takes over.
 */
package com.huawei.cloudsop.common.tokenhelper.filter;

import com.huawei.bsp.biz.trail.AuditLog;
import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.cloudsop.common.tokenhelper.auth.inf.IErrorHandler;
import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.BooleanExpression;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.ExpressionType;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.terminal.NoAuth;
import com.huawei.cloudsop.common.tokenhelper.model.AuthConfigTrieLeaf;
import com.huawei.cloudsop.common.tokenhelper.model.AuthConfigurations;
import com.huawei.cloudsop.common.tokenhelper.token.CommonTokenManager;
import com.huawei.cloudsop.common.tokenhelper.token.OMToken;
import com.huawei.cloudsop.common.tokenhelper.util.URIPathUtil;
import com.huawei.cloudsop.common.tokenhelper.util.env.SysEnvironment;
import com.huawei.cloudsop.common.tokenhelper.util.http.RequestUtil;
import com.huawei.cloudsop.common.tokenhelper.util.log.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;

/**
 * 
 * autoAuth Filter
 *
 */
public final class AuthFilter implements Filter {
    private static final OssLog LOGGER = OssLogFactory.getLogger(AuthFilter.class);

    /**
     * Base directory for the auth config, shared by the SIA and OM filters; the IAM filter instead
     * gets the right.json and policy.json files inside it.
     */
    private static final String DEFAULT_AUTH_JSON_PATH = SysEnvironment.getAuthConfigPath() + File.separator + "auth";

    private static final String DEFAULT_POLICY_JSON_PATH = SysEnvironment.getAuthConfigPath() + File.separator + "auth"
            + File.separator + "policy.json";

    private static final String DEFAULT_RIGHT_JSON_PATH = SysEnvironment.getAuthConfigPath() + File.separator + "auth"
            + File.separator + "right.json";

    /**
     * The three header names also serve as the token type names that customAuthToken matches
     * case-insensitively.
     */
    private static final String SIA_TOKEN_HEADER_NAME = "x-access-token";

    private static final String IAM_TOKEN_HEADER_NAME = "x-auth-token";

    private static final String OM_TOKEN_HEADER_NAME = "x-user-token";

    /**
     * Per-thread hand-off to the expression callback set in uniAuthToken, since that callback
     * takes no arguments.
     */
    private static final ThreadLocal<FilterContext> CURRENT_CONTEXT = new ThreadLocal<>();

    private static final ThreadLocal<AuthConfigTrieLeaf> CURRENT_LEAF = new ThreadLocal<>();

    // filter里面需要可自己配置自己的errorHandler
    protected IErrorHandler errorHandler;

    private AbstractAuthFilter siaFilter;

    /**
     * Built at construction time, so every filter exists before init runs; only the SIA filter's
     * init depends on the SIA switch.
     */
    private AbstractAuthFilter omFilter = new OMSFilter(DEFAULT_AUTH_JSON_PATH);

    private AbstractAuthFilter iamFilter = new IAMFilter(DEFAULT_RIGHT_JSON_PATH, DEFAULT_POLICY_JSON_PATH);

    private String authTokenType;

    public AuthFilter() {
        this.siaFilter = new SIAFilter(DEFAULT_AUTH_JSON_PATH);
    }

    /**
     * Runs setOrganizationId before any token check, and the finally block clears the org ID on
     * every exit path so it cannot leak to the next request on a pooled thread. Both exception
     * types are handled here and produce a response status, and the chain is not continued.
     */
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException {

        HttpServletRequest httpRequest = RequestUtil.getMutableHttpServletRequest((HttpServletRequest) request);
        HttpServletResponse httpResponse = (HttpServletResponse) response;
        try {
            // 必须优先设置组织ID
            setOrganizationId(httpRequest);
            // 先获取环境变量适配客户定制化
            String tokenType = StringUtils.isEmpty(SysEnvironment.getAuthTokenType()) ? authTokenType
                    : SysEnvironment.getAuthTokenType();
            if (StringUtils.isNotEmpty(tokenType)) {
                customAuthToken(httpRequest, response, chain, tokenType.trim());
                return;
            }
            // uni-auth
            FilterContext filterContext = new FilterContext(httpRequest, httpResponse, chain);
            uniAuthToken(filterContext);
        } catch (ServiceException e) {
            LOGGER.error("catch serviceException.", e);
            doErrorHander(httpResponse, e);
            return;
        } catch (AuthServiceException e) {
            LOGGER.error("auth failed.", e);
            doErrorHander(httpRequest, httpResponse);
            return;
        } finally {
            ContextUtil.removeOrgId();
        }
    }

    /**
     * An x-user-token header takes precedence: the org ID comes from the parsed OM token and
     * x-org-id is ignored. With neither header present, no org ID is set.
     */
    private void setOrganizationId(HttpServletRequest httpRequest) throws AuthServiceException {
        String orgInfo = httpRequest.getHeader("x-org-id");
        String organzationId = null;

        // new.OrgId method get orgId
        if (StringUtils.isNotEmpty(httpRequest.getHeader(OM_TOKEN_HEADER_NAME))) {
            OMToken token = CommonTokenManager.getInstanse().parserOMToken(httpRequest);
            organzationId = token.getOrgId();
            ContextUtil.setOrgId(organzationId);
            return;
        }

        if (StringUtils.isNotEmpty(orgInfo)) {
            ContextUtil.setOrgId(orgInfo);
        }
    }

    /**
     * 用于客户定制化适配
     * 
     * @param request
     * @param response
     * @param chain
     * @param tokenType
     * @throws IOException
     * @throws ServletException
     */
    private void customAuthToken(ServletRequest request, ServletResponse response, FilterChain chain, String tokenType)
            throws IOException, ServletException, AuthServiceException {
        // Matching ignores case, so a configured value of "X-Auth-Token" still selects the IAM
        // filter. The value was trimmed by the caller.
        if (IAM_TOKEN_HEADER_NAME.equalsIgnoreCase(tokenType)) {
            iamFilter.doFilter(request, response, chain);
        } else if (OM_TOKEN_HEADER_NAME.equalsIgnoreCase(tokenType)) {
            omFilter.doFilter(request, response, chain);
        } else if (SIA_TOKEN_HEADER_NAME.equalsIgnoreCase(tokenType)) {
            siaFilter.doFilter(request, response, chain);
        } else {
            // 不支持的token类型
            LOGGER.warn("no support token type : {}, pleace check request.", LogUtil.normalize(tokenType));
            throw new AuthServiceException("authentication.bad_param");
        }

    }

    /**
     * The lookup key is the lower-cased HTTP method joined directly to the normalized path; for
     * example, a GET on /rest/a/b searches the trie for "get" followed by the normalized form of
     * /rest/a/b. A missing leaf or a leaf without an expression is rejected as permission denied.
     */
    private void uniAuthToken(FilterContext filterContext)
            throws IOException, ServletException, ServiceException, AuthServiceException {
        String method = filterContext.getRequest().getMethod();
        String uri = filterContext.getRequest().getMethod().toLowerCase(Locale.ENGLISH)
                + URIPathUtil.normalizeUrl(filterContext.getRequest().getRequestURI());

        if (StringUtils.isEmpty(uri) || StringUtils.isEmpty(method)) {
            LOGGER.error("Auth failed >> parameter(uri or method) is empty");
            throw new AuthServiceException("authentication.bad_param");
        }
        AuthConfigTrieLeaf leafNode = AuthConfigurations.getInstance().getAuthConfigTrie().searchLeafNode(uri);

        if (leafNode == null) {
            LOGGER.error("uniAuthToken failed , no matched requestUrl : " + LogUtil.normalize(uri));
            throw new AuthServiceException("authentication.permission_denied");
        }
        BooleanExpression booleanExpression = leafNode.getBooleanExpression();
        if (booleanExpression == null) {
            LOGGER.error("uniAuthToken failed , no matched requestUrl : " + LogUtil.normalize(uri));
            throw new AuthServiceException("authentication.permission_denied");
        }
        LOGGER.info("auth url is : " + LogUtil.normalize(uri));

        if (leafNode.getResolver() != null) {
            // The expression comes from the shared configuration, so the callback reads the
            // current request and leaf from the thread-locals rather than capturing this request.
            // When it runs, it replaces the context's request with the caching wrapper, so the
            // chain later receives that same wrapper. It then resolves the project against the
            // leaf's URI pattern.
            booleanExpression.setCallback(() -> {
                FilterContext currentContext = CURRENT_CONTEXT.get();
                AuthConfigTrieLeaf currentLeaf = CURRENT_LEAF.get();
                HttpServletRequest request = RequestUtil
                        .getCachingHttpServletRequest(currentContext.getRequest());
                currentContext.setRequest(request);
                return currentLeaf.getResolver().resolveProject(request, currentLeaf.getRight().getUriPattern());
            });
        }

        // Must be set before evaluation because the callback may fire inside
        // authTokenByExpression; the finally removes both values even when authentication throws.
        CURRENT_CONTEXT.set(filterContext);
        CURRENT_LEAF.set(leafNode);
        try {
            authTokenByExpression(filterContext, leafNode.getBooleanExpression());
        } finally {
            CURRENT_CONTEXT.remove();
            CURRENT_LEAF.remove();
        }
    }

    /**
     * Picks at most one filter by combining expression and header types as bit flags.
     */
    private void authTokenByExpression(FilterContext filterContext, BooleanExpression booleanExpression)
            throws IOException, ServletException, AuthServiceException, ServiceException {

        boolean isParseTokenSuccess = true;
        AbstractAuthFilter filter = null;
        String authToken = null;
        // 获取所有token类型
        int expressionType = booleanExpression.expressionType();

        // When SIA auth is disabled, the SIA header is ignored by treating it as empty.
        String siaTokenStr = SysEnvironment.isEnableSIAAuth() ? filterContext.getRequest().getHeader(SIA_TOKEN_HEADER_NAME) : "";
        String omTokenStr = filterContext.getRequest().getHeader(OM_TOKEN_HEADER_NAME);
        String iamTokenStr = filterContext.getRequest().getHeader(IAM_TOKEN_HEADER_NAME);

        int iamType = StringUtils.isNotEmpty(iamTokenStr) ? ExpressionType.IAM.getType() : ExpressionType.NONE.getType();
        int omType = StringUtils.isNotEmpty(omTokenStr) ? ExpressionType.OM.getType() : ExpressionType.NONE.getType();
        int siaType = StringUtils.isNotEmpty(siaTokenStr) ? ExpressionType.SIA.getType()
                : ExpressionType.NONE.getType();

        // 多个token type一样，可以代表目前表达式是否有权限
        int requestType = iamType | omType | siaType;

        // 表达式需要，请求携带的token取交集
        int uniTokenType = expressionType & requestType;

        // 再次校验，获取到请求过来数据时，，获取到表达式里面存在关系的token类型对应的拦截器和token；

        if (ExpressionType.IAM.getType() == uniTokenType) {
            filter = iamFilter;
            authToken = iamTokenStr;
        } else if (ExpressionType.OM.getType() == uniTokenType) {
            filter = omFilter;
            authToken = omTokenStr;
        } else if (ExpressionType.SIA.getType() == uniTokenType) {
            filter = siaFilter;
            authToken = siaTokenStr;
        } else if (ExpressionType.NONE.getType() == uniTokenType) {
            // 如果没有找到 ，校验是否是SIA
            if (ExpressionType.SIA.getType() == expressionType) {
                filter = siaFilter;
                authToken = siaTokenStr;
            } else {
                isParseTokenSuccess = false;
            }
        } else {
            // 不支持一个请求同事携带多个token
            LOGGER.error("request has muti token, auth failed.");
            isParseTokenSuccess = false;
        }

        authTokenByFilter(filterContext, booleanExpression, isParseTokenSuccess, filter, authToken);
    }

    /**
     * Decision order matters: NoAuth always continues the chain; otherwise an unresolved token is
     * rejected; a request the filter does not check continues unauthenticated; and only then is
     * the token evaluated against the expression.
     */
    private void authTokenByFilter(FilterContext filterContext, BooleanExpression booleanExpression,
            boolean isParseTokenSuccess, AbstractAuthFilter filter, String authToken)
            throws IOException, ServletException, AuthServiceException {

        // 如果是NoAuth表达式，如果有token会进行解析，但是鉴权成功
        if (booleanExpression instanceof NoAuth) {
            // A non-empty token here means one of the three branches above chose a filter, so the
            // filter is set. Its headers are added even though authorization is skipped.
            if (StringUtils.isNotEmpty(authToken)) {
                filter.setAuthorizedHeaders(filterContext.getRequest(), authToken);
            }
            filterContext.getChain().doFilter(filterContext.getRequest(), filterContext.getResponse());
            return;
        }
        // 非NoAuth表达式，解析token失败
        else if (!isParseTokenSuccess) {
            LOGGER.error("request has no token, auth failed.");
            throw new AuthServiceException("authentication.bad_param");
        }

        // 如果是open接口，或者其他不需要鉴权接口，需要拦截器支持
        if (!filter.isCheckRequest(filterContext.getRequest(), filterContext.getResponse())) {
            filterContext.getChain().doFilter(filterContext.getRequest(), filterContext.getResponse());
            return;
        }

        // 鉴权
        if (filter.isAuthTokenAccess(filterContext.getRequest(), filterContext.getResponse(), authToken,
                booleanExpression)) {
            filterContext.getChain().doFilter(filterContext.getRequest(), filterContext.getResponse());
        }
    }

    /**
     * <p>
     * 默认的错误处理
     * <p>
     * 如果没有实现，会打印异常日志
     * 
     * @param request
     * @param response
     */
    private void doErrorHander(HttpServletRequest request, HttpServletResponse response) {
        if (errorHandler != null) {
            errorHandler.doHandle(request, response);
            return;
        }
        // 如果策略文件中没有配置当前请求，则403
        LOGGER.error("authFilter is 403, operation is {}, requestURI is {}", request.getMethod(),
                request.getRequestURI());
        writeResponse(response, 403);
    }

    private void doErrorHander(HttpServletResponse response, ServiceException serviceException) {
        writeResponse(response, serviceException.getHttpCode());
    }

    /**
     * Sets only the status and character encoding; no body is written.
     */
    private void writeResponse(HttpServletResponse httpResponse, int httpCode) {
        httpResponse.setStatus(httpCode);
        httpResponse.setCharacterEncoding("UTF-8");
    }

    // 一个filter中存在多个拦截器
    public void init(FilterConfig filterConfig) throws ServletException {
        initAuthTokenType(filterConfig);
        initErrorHandler(filterConfig);
        if (SysEnvironment.isEnableSIAAuth()) {
            siaFilter.init(filterConfig);
            siaFilter.setErrorHandler(errorHandler);
        }
        omFilter.init(filterConfig);
        omFilter.setErrorHandler(errorHandler);
        iamFilter.init(filterConfig);
        iamFilter.setErrorHandler(errorHandler);

        String appName = DefaultEnvUtil.getAppName();
        String auditName = StringUtils.isEmpty(appName) ? "AuthFilter" : appName;
        AuditLog.init(auditName);
    }

    @Override
    public void destroy() {
        siaFilter.destroy();
        omFilter.destroy();
        iamFilter.destroy();
    }

    private void initAuthTokenType(FilterConfig filterConfig) {
        this.authTokenType = filterConfig.getInitParameter("authTokenType");
    }

    /**
     * The class is loaded with IErrorHandler's class loader, must implement IErrorHandler, and
     * needs an accessible no-argument constructor. Any failure is only logged, which leaves
     * errorHandler null so the default 403 handling applies.
     */
    private void initErrorHandler(FilterConfig filterConfig) {
        // 接口鉴权错误处理类，未配置这跳处理逻辑按autoauth规定错误码返回
        String clazzName = filterConfig.getInitParameter("errorHandler");
        if (StringUtils.isEmpty(clazzName)) {
            LOGGER.warn("Filter has no ErrorHandler.");
            return;
        }

        try {
            ClassLoader classLoader = IErrorHandler.class.getClassLoader();
            Class<?> clazz = classLoader != null ? classLoader.loadClass(clazzName) : null;
            if (clazz != null && IErrorHandler.class.isAssignableFrom(clazz)) {
                this.errorHandler = (IErrorHandler) clazz.newInstance();
            } else {
                LOGGER.warn("handler is no implement IErrorHandler.");
            }
        } catch (ClassNotFoundException e) {
            LOGGER.warn("filter is config failed.");
        } catch (InstantiationException e) {
            LOGGER.warn("filter is config failed.");
        } catch (IllegalAccessException e) {
            LOGGER.warn("filter is config failed.");
        }
    }

    /**
     * Bundles one request's objects so they can travel through the thread-local; the request is
     * mutable because the expression callback swaps in a wrapped request.
     */
    private static class FilterContext {
        private HttpServletRequest request;

        private HttpServletResponse response;

        private FilterChain chain;

        private FilterContext(HttpServletRequest request, HttpServletResponse response, FilterChain chain) {
            this.request = request;
            this.response = response;
            this.chain = chain;
        }

        public HttpServletRequest getRequest() {
            return request;
        }

        public void setRequest(HttpServletRequest request) {
            this.request = request;
        }

        public HttpServletResponse getResponse() {
            return response;
        }

        public FilterChain getChain() {
            return chain;
        }

    }
}
