/*
 * Authenticates incoming HTTP requests as a servlet filter. A request goes down the chain only
 * after an auth manager accepts its token; otherwise a failure status is written. doFilter wraps
 * the request into a mutable, caching wrapper, and isAuthorizedAccess makes sure certificate files
 * exist, calls the auth manager, and on success copies tenant, user, domain and project values
 * from the auth entity into X- headers for downstream code. A certificate-file error from the auth
 * manager triggers one certificate reload and a single retry; other failures go to the error
 * handler or straight to a status response. isAuthTokenAccess and setAuthorizedHeaders reuse the
 * same certificate check, retry and header copying for callers that supply the token themselves.
 */
package com.huawei.cloudsop.common.tokenhelper.filter;

import com.huawei.bsp.biz.trail.AuditItem;
import com.huawei.bsp.biz.trail.AuditItemEx;
import com.huawei.bsp.biz.trail.AuditLog;
import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.cloudsop.common.tokenhelper.auth.inf.IAuthManager;
import com.huawei.cloudsop.common.tokenhelper.auth.inf.IErrorHandler;
import com.huawei.cloudsop.common.tokenhelper.certificate.CertificateManegerImpl;
import com.huawei.cloudsop.common.tokenhelper.certificate.ICertificateManager;
import com.huawei.cloudsop.common.tokenhelper.certificate.workers.CertFileCleaner;
import com.huawei.cloudsop.common.tokenhelper.certificate.workers.CertFileDownloader;
import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.BooleanExpression;
import com.huawei.cloudsop.common.tokenhelper.model.CustomizedAuthEntity;
import com.huawei.cloudsop.common.tokenhelper.util.http.CachingHttpServletRequest;
import com.huawei.cloudsop.common.tokenhelper.util.http.MutableHttpServletRequest;
import com.huawei.cloudsop.common.tokenhelper.util.http.RequestUtil;
import com.huawei.cloudsop.common.tokenhelper.util.log.I18nUtilMgr;
import com.huawei.cloudsop.common.tokenhelper.util.log.LogUtil;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The class is concrete, so it can be registered as is; subclasses change behaviour through
 * isCheckRequest, writeResponse, setCustomerHeader, setErrorHandler and the protected
 * tokenHeaderName.
 */
public class AbstractAuthFilter implements Filter {
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractAuthFilter.class);

    public static final String DEFAULT_CA_CERT_NAME = "caCert.pem";

    public static final String DEFAULT_SIGN_CERT_NAME = "signCert.pem";

    private static final String X_TENANT_ID = "X-Tenant-Id";

    private static final String X_USER_ID = "X-User-Id";

    private static final String X_USER_NAME = "X-User-Name";

    private static final String X_DOMAIN_NAME = "X-Domain-Name";

    private static final String X_PROJECT_ID = "X-Project-Id";

    /**
     * Header read for the token in isAuthorizedAccess and in its retry; a subclass may assign
     * another name before requests arrive.
     */
    protected String tokenHeaderName = "X-Auth-Token";

    private IAuthManager authManager;

    private ICertificateManager certManager;

    /**
     * When null, auth failures are logged, audited and answered with 403; when set, the handler
     * alone decides the response and no audit record is written here.
     */
    protected IErrorHandler errorHandler;

    /**
     * authManager must not be null, since its certificate file holder is read at once to build the
     * certificate manager.
     */
    public AbstractAuthFilter(IAuthManager authManager) {
        this.authManager = authManager;
        certManager = new CertificateManegerImpl(authManager.getCertFileHolder());
    }

    /**
     * Same as the other constructor, but the certificate manager gets a specific downloader for
     * fetching certificate files.
     */
    public AbstractAuthFilter(IAuthManager authManager, CertFileDownloader certFileDownloader) {
        this.authManager = authManager;
        certManager = new CertificateManegerImpl(authManager.getCertFileHolder(), certFileDownloader);
    }

    @Override
    public void destroy() {

    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        HttpServletRequest httpRequest = (HttpServletRequest) request;
        HttpServletResponse httpResponse = (HttpServletResponse) response;

        // Requests a subclass excludes go on as the original, unwrapped request with no token
        // check.
        if (!isCheckRequest(httpRequest, httpResponse)) {
            chain.doFilter(httpRequest, response);
            return;
        }

        // The caching wrapper built on the mutable one is what goes down the chain, so later
        // filters and servlets see the X- headers that setCustomerHeader adds.
        MutableHttpServletRequest mutableRequest = RequestUtil.getMutableHttpServletRequest(httpRequest);
        CachingHttpServletRequest cacheRequest = RequestUtil.getCachingHttpServletRequest(mutableRequest);

        // On failure the chain stops here, and the response already carries the status written by
        // the error path.
        if (isAuthorizedAccess(cacheRequest, httpResponse)) {
            chain.doFilter(cacheRequest, response);
        }
    }

    protected void setErrorHandler(IErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    /**
     * Returning true by default means every request is authenticated unless a subclass overrides
     * this.
     */
    protected boolean isCheckRequest(HttpServletRequest httpRequest, HttpServletResponse httpResponse) {
        return true;
    }

    protected IAuthManager getAuthManager() {
        return authManager;
    }

    protected ICertificateManager getCertManager() {
        return certManager;
    }

    /**
     * Handles AuthServiceException failures; the entity may be only partly filled, so audit fields
     * read from its map can be null.
     */
    private void doErrorHander(HttpServletRequest request, HttpServletResponse response,
                               CustomizedAuthEntity authEntity) {
        if (errorHandler != null) {
            errorHandler.doHandle(request, response);
        } else {
            LOGGER.error("AuthFilter isAuthorizedAccess failed");
            addAuditFailedLog(request, authEntity);
            writeResponse(request, response, HttpServletResponse.SC_FORBIDDEN);
        }
    }

    /**
     * A ServiceException carries its own HTTP status, which is written as is, with no audit
     * record.
     */
    private void doErrorHander(HttpServletRequest request, HttpServletResponse response,
                               ServiceException e) {
        LOGGER.error("AuthFilter isAuthorizedAccess failed", e);
        writeResponse(request, response, e.getHttpCode());
    }

    /**
     * tenantId from the map fills the audit domainId field. A RuntimeException from
     * AuditLog.record is caught and logged, so an audit failure does not change the response; the
     * end message is logged either way.
     */
    public void addAuditFailedLog(HttpServletRequest httpRequest, CustomizedAuthEntity authEntity) {
        AuditItem item = new AuditItem();
        // The casts assume String values; any other type stored under these keys throws
        // ClassCastException here.
        item.userId = (String) authEntity.getCustomerHeaderMap().get("userId");
        item.userName = (String) authEntity.getCustomerHeaderMap().get("userName");
        item.domainId = (String) authEntity.getCustomerHeaderMap().get("tenantId");
        item.domainName = (String) authEntity.getCustomerHeaderMap().get("domainName");
        item.terminal = LogUtil.getRealClientIP(httpRequest);
        LogUtil.logXForwardedFor(item.terminal);
        item.targetObj = LogUtil.normalize2Space(httpRequest.getRequestURI());
        item.eventType = I18nUtilMgr.getI18n().getResource("tokenhelper.audit.type");
        item.level = AuditItem.LogSeverity.WARNING;
        item.result = AuditItem.AuditResult.FAILURE;
        item.operation = (String) authEntity.getCustomerHeaderMap().get("operation");

        AuditItemEx itemEx = new AuditItemEx(item);
        itemEx.src = "AuthFilter";

        try {
            AuditLog.record(itemEx);
        } catch (RuntimeException e) {
            LOGGER.warn("AuthFilter >> addAuditFailedLog RuntimeException");
        } finally {
            LOGGER.info("AuthFilter >> addAuditFailedLog end");
        }
    }

    private boolean isAuthorizedAccess(MutableHttpServletRequest mutableRequest, HttpServletResponse httpResponse) {
        // Certificate files are checked before validation; a missing file triggers reloadCertFile,
        // while reloadNewCertFile is used only after a certificate error from validation.
        if (!getCertManager().isCertFileExists()) {
            getCertManager().reloadCertFile();
        }

        String authToken = mutableRequest.getHeader(tokenHeaderName);
        // The auth manager fills this entity's customer header map, which later feeds both the X-
        // headers and the audit record.
        CustomizedAuthEntity authEntity = new CustomizedAuthEntity();
        try {
            getAuthManager().isLegalAccess(mutableRequest, authToken, authEntity);
            setCustomerHeader(mutableRequest, authEntity);
            return true;
        } catch (AuthServiceException ex) {
            // A certificate problem triggers a reload and one more attempt
            if ("authentication.cert_file_error".equals(ex.getExceptionId())) {
                getCertManager().reloadNewCertFile(getAuthManager());
                // The retry re-reads the token header and calls isLegalAccess; it runs once only,
                // and any second failure goes to the error handler with no further reload.
                return retryAuthorizationCheck(mutableRequest, httpResponse);
            } else {
                LOGGER.error("AuthFilter >> isAuthorizedAccess >> AuthServiceException failed");
                doErrorHander(mutableRequest, httpResponse, authEntity);
            }
        } catch (ServiceException e) {
            LOGGER.error("AuthFilter >> isAuthorizedAccess >> ServiceException failed");
            doErrorHander(mutableRequest, httpResponse, e);
        }
        // Reached only after one of the doErrorHander overloads has written the error response.
        return false;
    }

    /**
     * Validates a token supplied by the caller against a boolean expression instead of reading the
     * token header, and returns true only on success; on failure the error response is written to
     * httpResponse, as in doFilter.
     */
    public boolean isAuthTokenAccess(HttpServletRequest httpRequest, HttpServletResponse httpResponse,
                                     String authToken, BooleanExpression booleanExpression) {
        if (!getCertManager().isCertFileExists()) {
            getCertManager().reloadCertFile();
        }

        MutableHttpServletRequest mutableRequest = RequestUtil.getMutableHttpServletRequest(httpRequest);

        CustomizedAuthEntity authEntity = new CustomizedAuthEntity();
        // The HTTP method is stored as "operation" up front, so a failed check still has it for
        // the audit record.
        authEntity.setCustomerHeaderMap("operation", mutableRequest.getMethod());

        try {
            getAuthManager().isTokenAccess(authToken, booleanExpression, authEntity);
            setCustomerHeader(mutableRequest, authEntity);
            return true;
        } catch (AuthServiceException e) {
            // A certificate error here is retried once through isTokenAccess with the given token
            // and expression.
            if ("authentication.cert_file_error".equals(e.getExceptionId())) {
                getCertManager().reloadNewCertFile(getAuthManager());
                // A fresh entity keeps values from the failed first attempt out of the retry's
                // headers and audit record.
                CustomizedAuthEntity retryAuthEntity = new CustomizedAuthEntity();
                retryAuthEntity.setCustomerHeaderMap("operation", mutableRequest.getMethod());
                try {
                    getAuthManager().isTokenAccess(authToken, booleanExpression, retryAuthEntity);
                    setCustomerHeader(mutableRequest, retryAuthEntity);
                    return true;
                } catch (AuthServiceException ex) {
                    LOGGER.error("AuthFilter >> isAuthTokenAccess >> retry AuthServiceException failed");
                    doErrorHander(mutableRequest, httpResponse, retryAuthEntity);
                } catch (ServiceException ex) {
                    LOGGER.error("AuthFilter >> isAuthTokenAccess >> retry ServiceException failed");
                    doErrorHander(mutableRequest, httpResponse, ex);
                }
            } else {
                LOGGER.error("AuthFilter >> isAuthorizedAccess >> AuthServiceException failed");
                doErrorHander(mutableRequest, httpResponse, authEntity);
            }
        } catch (ServiceException e) {
            LOGGER.error("AuthFilter >> isAuthorizedAccess >> ServiceException failed");
            doErrorHander(mutableRequest, httpResponse, e);
        }

        return false;
    }

    /**
     * Each retry starts from a new, empty entity, so only what the second isLegalAccess call
     * stores reaches the headers or the audit record.
     */
    private boolean retryAuthorizationCheck(MutableHttpServletRequest mutableRequest,
                                            HttpServletResponse httpResponse) {
        String authToken = mutableRequest.getHeader(tokenHeaderName);

        CustomizedAuthEntity retryAuthEntity = new CustomizedAuthEntity();
        try {
            getAuthManager().isLegalAccess(mutableRequest, authToken, retryAuthEntity);
            setCustomerHeader(mutableRequest, retryAuthEntity);
            return true;
        } catch (AuthServiceException e) {
            LOGGER.error("AuthFilter >> retryDoAuthCheck >> AuthServiceException failed");
            doErrorHander(mutableRequest, httpResponse, retryAuthEntity);
        } catch (ServiceException e) {
            LOGGER.error("AuthFilter >> retryDoAuthCheck >> ServiceException failed");
            doErrorHander(mutableRequest, httpResponse, e);
        }

        return false;
    }

    /**
     * Only sets the status and UTF-8 encoding, with no body; an override can add one.
     */
    protected void writeResponse(HttpServletRequest httpRequest,
                                 HttpServletResponse httpResponse, int httpCode) {
        httpResponse.setStatus(httpCode);
        httpResponse.setCharacterEncoding("UTF-8");
    }

    /**
     * Copies five map values into request headers; for example, the entry "tenantId" becomes
     * header X-Tenant-Id. A non-String value fails the cast.
     */
    protected void setCustomerHeader(MutableHttpServletRequest httpRequestWrapper, CustomizedAuthEntity authEntity) {
        httpRequestWrapper.putHeader(X_TENANT_ID, (String) authEntity.getCustomerHeaderMap().get("tenantId"));
        httpRequestWrapper.putHeader(X_USER_ID, (String) authEntity.getCustomerHeaderMap().get("userId"));
        httpRequestWrapper.putHeader(X_USER_NAME, (String) authEntity.getCustomerHeaderMap().get("userName"));
        httpRequestWrapper.putHeader(X_DOMAIN_NAME, (String) authEntity.getCustomerHeaderMap().get("domainName"));
        httpRequestWrapper.putHeader(X_PROJECT_ID, (String) authEntity.getCustomerHeaderMap().get("projectId"));
    }

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
        // An empty or null app name falls back to "AuthFilter", so the audit log is initialized
        // with a non-empty name.
        String appName = DefaultEnvUtil.getAppName();
        if (StringUtils.isEmpty(appName)) {
            appName = "AuthFilter";
        }

        AuditLog.init(appName);

        // Runs once at filter startup, passing the cleaner a copy of the auth manager's
        // certificate file holder.
        CertFileCleaner certFileCleaner = new CertFileCleaner();
        certFileCleaner.cleanUnmanageableCertFiles(getAuthManager().getCertFileHolder().getCertFileHolderCopy());
    }

    /**
     * Fills the X- headers for a caller-supplied token without writing any response; an
     * AuthServiceException is only logged and leaves the headers unset.
     */
    public void setAuthorizedHeaders(HttpServletRequest request, String authToken) {
        MutableHttpServletRequest mutableRequest = RequestUtil.getMutableHttpServletRequest(request);
        if (!getCertManager().isCertFileExists()) {
            getCertManager().reloadCertFile();
        }
        CustomizedAuthEntity authEntity = new CustomizedAuthEntity();
        authEntity.setCustomerHeaderMap("operation", mutableRequest.getMethod());

        try {
            getAuthManager().setAuthorizedHeaders(authToken, authEntity);
            setCustomerHeader(mutableRequest, authEntity);
        } catch (AuthServiceException e) {
            LOGGER.error("AuthiFlter >> getLoginInfo >> AuthServiceException failed", e);

            if ("authentication.cert_file_error".equals(e.getExceptionId())) {
                // Only the certificate error id gets a retry. Unlike the other retries, this one
                // reuses the same entity, so values the first attempt already put in its map
                // remain.
                getCertManager().reloadNewCertFile(getAuthManager());

                try {
                    getAuthManager().setAuthorizedHeaders(authToken, authEntity);
                    setCustomerHeader(mutableRequest, authEntity);
                } catch (AuthServiceException ex) {
                    LOGGER.error("AuthiFlter >> getLoginInfo >> AuthServiceException failed again", ex);
                }
            }
        }
    }

}
