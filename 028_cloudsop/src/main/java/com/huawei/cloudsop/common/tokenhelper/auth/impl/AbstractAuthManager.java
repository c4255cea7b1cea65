/*
 * Gates a request by checking its decoded user token against the permission rule that matches it.
 * Each check method decodes the token through TokenDecodeCache and copies the user fields into the
 * caller's CustomizedAuthEntity. The two isLegalAccess overloads then build a key of the lowercase
 * HTTP method followed by the URI and look up a BooleanExpression in the trie supplied by
 * getAbstracAuthConfigurations. A NoAuth rule ends the check at once; any other rule goes through
 * tokenChecker.checkToken and then acessChecker.checkAccess, and either one can throw
 * AuthServiceException. The constructors fill the shared AuthConfigurations singleton and build
 * the certificate holder. tokenChecker, acessChecker and tokenManager start as null and must be
 * assigned before any check method runs.
 */
package com.huawei.cloudsop.common.tokenhelper.auth.impl;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.cloudsop.common.tokenhelper.auth.inf.IAccessChecker;
import com.huawei.cloudsop.common.tokenhelper.auth.inf.IAuthManager;
import com.huawei.cloudsop.common.tokenhelper.auth.inf.ITokenChecker;
import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.BooleanExpression;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.terminal.NoAuth;
import com.huawei.cloudsop.common.tokenhelper.model.AbstracAuthConfigurations;
import com.huawei.cloudsop.common.tokenhelper.model.AuthConfigTrieLeaf;
import com.huawei.cloudsop.common.tokenhelper.model.AuthConfigurations;
import com.huawei.cloudsop.common.tokenhelper.model.CertFileHolder;
import com.huawei.cloudsop.common.tokenhelper.model.CustomizedAuthEntity;
import com.huawei.cloudsop.common.tokenhelper.token.TokenDecodeCache;
import com.huawei.cloudsop.common.tokenhelper.token.TokenMapObj;
import com.huawei.cloudsop.common.tokenhelper.token.inf.ITokenManager;
import com.huawei.cloudsop.common.tokenhelper.util.URIPathUtil;
import com.huawei.cloudsop.common.tokenhelper.util.log.LogUtil;
import com.huawei.cloudsop.common.tokenhelper.util.validate.ValidateUtil;

import java.io.BufferedReader;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

/**
 * 通用鉴权认证实现类，通过鉴权配置 AuthConfigurations 类初始化，满足策略获取、鉴权uri匹配、权限解析、token解析与校验。
 */
public abstract class AbstractAuthManager implements IAuthManager {
    private static OssLog logger
            = OssLogFactory.getLogger(AbstractAuthManager.class);

    /**
     * Replaced as a whole by reSetCertPath, which also pushes the new holder into tokenManager, so
     * both always hold the same certificates.
     */
    protected CertFileHolder certFileHolder = null;

    /**
     * Null until assigned; every check path except the NoAuth early return dereferences it.
     */
    protected ITokenChecker tokenChecker = null;

    protected IAccessChecker acessChecker = null;

    /**
     * Project callback of the request being checked on this thread; the callback set on the
     * shared expression reads it, so concurrent requests on one rule keep their own project.
     */
    private static final ThreadLocal<BooleanExpression.Callback> CURRENT_CALLBACK = new ThreadLocal<>();

    /**
     * Key for TokenDecodeCache.getInstance and target of reSetCertPath; both fail while it is
     * still null.
     */
    protected ITokenManager tokenManager = null;

    /**
     * 通过权限配置文件和策略配置文件初始化，并设置签名证书和CA证书。
     *
     * @param rightPath     权限配置文件路径
     * @param policyPath    策略配置文件路径
     * @param signCertPath  签名证书文件路径
     * @param caCertPath    CA证书文件路径
     */
    public AbstractAuthManager(String rightPath, String policyPath, String signCertPath, String caCertPath) {
        // Loads the rules into the instance returned by AuthConfigurations.getInstance(), not into
        // a field of this object, so a second manager re-initialises the same instance.
        AuthConfigurations.getInstance().init(rightPath, policyPath);
        certFileHolder = new CertFileHolder(signCertPath, caCertPath);
    }

    /**
     * 通过权限配置流和策略配置流初始化，并设置签名证书和CA证书。
     *
     * @param rightReader   权限配置流
     * @param policyReader  策略配置流
     * @param signCertPath  签名证书文件路径
     * @param caCertPath    CA证书文件路径
     */
    public AbstractAuthManager(BufferedReader rightReader, BufferedReader policyReader, String signCertPath, String caCertPath) {
        AuthConfigurations.getInstance().init(rightReader, policyReader);
        certFileHolder = new CertFileHolder(signCertPath, caCertPath);
    }

    /**
     * 通过鉴权配置文件初始化
     *
     * @param authPath  组装鉴权配置项的标准文件路径
     * @param signCertPath  签名证书文件路径
     * @param caCertPath    CA证书文件路径
     */
    public AbstractAuthManager(String authPath, String signCertPath, String caCertPath) {
        AuthConfigurations.getInstance().init(authPath);
        certFileHolder = new CertFileHolder(signCertPath, caCertPath);
    }

    // 有效性判断，uri 或 method 为空时报错
    private void beforeCheck(String normalizedUri, String method) throws AuthServiceException {
        // isEmpty is true for both null and "", so each of these is rejected as a bad parameter
        // before any key is built.
        if (StringUtils.isEmpty(normalizedUri) || StringUtils.isEmpty(method)) {
            logger.error("AuthManagerImpl >> isLegalAccess failed >> parameter(uri or method) is empty");
            throw new AuthServiceException("authentication.bad_param");
        }
    }

    // 仅将token中客户相关的参数设置到 authEntity 中
    @Override
    public void isLegalAccess(String token, String uri, String method, CustomizedAuthEntity authEntity) throws AuthServiceException, ServiceException {
        // ① 安全合法检查
        ValidateUtil.assertNotNull(authEntity, "authEntity");
        // Only the uri and method are checked here; this overload does not run the uri through
        // URIPathUtil.normalizeUrl, so the caller must pass it already normalised. For example,
        // "GET" and "/v1/items" give the key "get/v1/items".
        beforeCheck(uri, method);
        // 预格式化url：method小写 + uri
        String requestUrlStr = method.toLowerCase(Locale.ENGLISH) + uri;
        // Stays null when no token is given; a NoAuth rule still passes, but any other rule hands
        // null to checkToken, whose first step asserts it is not null.
        TokenMapObj tokenMap = null;
        // The token is decoded before the rule lookup, so authEntity receives the user headers
        // even when the route turns out to be NoAuth.
        if (StringUtils.isNotEmpty(token)) {
            // ② 解析用户token，获得token
            tokenMap = TokenDecodeCache.getInstance(tokenManager).loadDecryptedToken(token);
            // 重置 请求中 用户相关的Header参数，如 tenantId 等
            setCustomerAuthEntity(authEntity, tokenMap);
        }

        // ③ 匹配获得访问进行的权限
        BooleanExpression booleanExpression = getAbstracAuthConfigurations().getAuthConfigTrie().searchAuthExpression(requestUrlStr);
        // 未匹配到权限配置时报错
        if (booleanExpression == null) {
            logger.error("AuthManagerImpl >> isLegalAccess failed >> no matched requestUrl : " + LogUtil.normalize(requestUrlStr));
            throw new AuthServiceException("authentication.bad_param");
        }

        // Returns before checkToken, so on NoAuth routes the token's expiry and roles are never
        // checked.
        if (booleanExpression instanceof NoAuth) {
            logger.info("AbstractAuthManager >> isLegalAccess do not auth this uri {}", LogUtil.normalize(uri));
            // 不需要鉴权，直接放行，不做后续操作
            return;
        }

        // ④ 检查是否有有效Token 异常：token鉴权失败
        tokenChecker.checkToken(tokenMap);

        // ⑤ 对token中的请求信息与权限表达式进行匹配，失败报错
        acessChecker.checkAccess(tokenMap, booleanExpression);

    }

    // 仅将token中客户相关的参数设置到 authEntity 中
    @Override
    public void isLegalAccess(HttpServletRequest request, String token, CustomizedAuthEntity customizedAuthEntity) throws AuthServiceException, ServiceException {
        // ① 获取方法
        String method = request.getMethod();
        // Set before anything else, so the operation header stays on the entity even when a later
        // step throws.
        customizedAuthEntity.setCustomerHeaderMap("operation", method);
        // ② 预格式化url：method小写 + uri
        String normalizedUri = method.toLowerCase(Locale.ENGLISH) + URIPathUtil.normalizeUrl(request.getRequestURI());

        // ③ 解析用户token，获得tokenMap
        TokenMapObj tokenMap = null;
        if (StringUtils.isNotEmpty(token)) {
            tokenMap = TokenDecodeCache.getInstance(tokenManager).loadDecryptedToken(token);
            // 重置 请求中 用户相关的Header参数，如 tenantId 等
            setCustomerAuthEntity(customizedAuthEntity, tokenMap);
        }

        // ④ 匹配获得访问进行的权限
        AuthConfigTrieLeaf leafNode = getAbstracAuthConfigurations().getAuthConfigTrie().searchLeafNode(normalizedUri);
        // 未匹配到权限配置时报错
        if (leafNode == null || leafNode.getBooleanExpression() == null) {
            // A leaf that matches but has no expression is treated the same as no match.
            logger.error("AuthManagerImpl >> isLegalAccess failed >> no matched requestUrl : {}", LogUtil.normalize(normalizedUri));
            throw new AuthServiceException("authentication.bad_param");
        }
        // The same expression object is reused across requests, so the callback set below only
        // reads the project callback of the current thread's request.
        BooleanExpression booleanExpression = leafNode.getBooleanExpression();

        if (booleanExpression instanceof NoAuth) {
            logger.info("AbstractAuthManager >> isLegalAccess do not auth this uri {}", LogUtil.normalize(normalizedUri));
            // 不需要鉴权，直接放行，不做后续操作
            return;
        }

        // ⑤ 参数处理
        // 有需要处理的project
        if (leafNode.getResolver() != null) {
            // 通过回调在判定时从请求中解析 project
            CURRENT_CALLBACK.set(() -> leafNode.getResolver().resolveProject(request, leafNode.getRight().getUriPattern()));
            // The expression object is shared by every request on this rule, so each call
            // overwrites its callback. The callback only reads CURRENT_CALLBACK, so whichever
            // thread set it last, each thread resolves the project from its own request. When the
            // leaf has no resolver, the thread-local is left unset.
            booleanExpression.setCallback(() -> CURRENT_CALLBACK.get().callback());
        }
        // The try covers both checks so that the finally block clears the thread-local even when a
        // check throws.
        try {
            // ⑥ 检查是否有有效Token 异常：token鉴权失败
            tokenChecker.checkToken(tokenMap);

            // ⑦ 对token中的请求信息与权限表达式进行匹配，失败报错
            acessChecker.checkAccess(tokenMap, leafNode.getBooleanExpression());
        } finally {
            // Removing the value stops a pooled thread from holding the previous request and
            // handing its project to a later check.
            CURRENT_CALLBACK.remove();
        }
    }

    /**
     * Skips the URI lookup; the caller supplies the expression. The token is decoded
     * unconditionally, with no empty check first.
     */
    @Override
    public void isTokenAccess(String token, BooleanExpression booleanExpression, CustomizedAuthEntity authEntity) throws AuthServiceException, ServiceException {
        ValidateUtil.assertNotNull(authEntity, "authEntity");
        // ① 用户token，获得tokenMap
        TokenMapObj tokenMap = TokenDecodeCache.getInstance(tokenManager).loadDecryptedToken(token);
        // 重置 请求中 用户相关的Header参数，如 tenantId 等
        setCustomerAuthEntity(authEntity, tokenMap);

        // ② 检查是否有有效Token 异常：token鉴权失败
        tokenChecker.checkToken(tokenMap);

        // ③ 对token中的请求信息与权限表达式进行匹配，失败报错
        acessChecker.checkAccess(tokenMap, booleanExpression);
    }

    /**
     * Only decodes the token and fills the headers; it does not check expiry or access.
     */
    @Override
    public void setAuthorizedHeaders(String token, CustomizedAuthEntity authEntity) throws AuthServiceException {
        ValidateUtil.assertNotNull(authEntity, "authEntity");
        // ① 用户token，获得tokenMap
        TokenMapObj tokenMap = TokenDecodeCache.getInstance(tokenManager).loadDecryptedToken(token);
        // 重置 请求中 用户相关的Header参数，如 tenantId 等
        setCustomerAuthEntity(authEntity, tokenMap);
    }

    /**
     * Supplies the trie that both isLegalAccess overloads search; it is not required to return the
     * instance the constructors initialised.
     */
    protected abstract AbstracAuthConfigurations getAbstracAuthConfigurations();


    /**
     * 通过Token用户解析对象，从中解析用户相关信息，并设置到 customizedAuthEntity 客户相关校验中
     *
     * @param customizedAuthEntity 客户相关校验对象
     * @param tokenJson            用户token解析JSON对象
     * @throws AuthServiceException 必选参数缺失
     */
    protected void setCustomerAuthEntity(CustomizedAuthEntity customizedAuthEntity, TokenMapObj tokenJson) throws AuthServiceException {
        // 当前用户所属的租户ID
        String tenantID = tokenJson.getTenantID();
        // 获取用户必选参数 异常：参数缺失
        ValidateUtil.assertNotNull(tenantID, "tenantId");
        // Each header is written before the next field is asserted, so a missing userId leaves
        // tenantId already set on the entity.
        customizedAuthEntity.setCustomerHeaderMap("tenantId", tenantID);

        // 当前用户ID
        String userID = tokenJson.getUserID();
        // 异常：参数缺失
        ValidateUtil.assertNotNull(userID, "userId");
        customizedAuthEntity.setCustomerHeaderMap("userId", userID);
        String userName = tokenJson.getUserName();
        // 异常：参数缺失
        ValidateUtil.assertNotNull(userName, "userName");
        customizedAuthEntity.setCustomerHeaderMap("userName", userName);
        String domainName = tokenJson.getDomainName();
        // 异常：参数缺失
        ValidateUtil.assertNotNull(domainName, "domainName");
        customizedAuthEntity.setCustomerHeaderMap("domainName", domainName);

        // projectId 为可选参数，非空时才设置
        String projectId = tokenJson.getProjectId();
        // projectId is the only optional field; when it is null or empty, this method writes no
        // projectId header.
        if (StringUtils.isNotEmpty(projectId)) {
            customizedAuthEntity.setCustomerHeaderMap("projectId", projectId);
        }
    }

    @Override
    public void reSetCertPath(String signCertPath, String caCertPath) {
        // Builds the new holder first and then hands it to tokenManager; this throws if
        // tokenManager has not been assigned.
        this.certFileHolder = new CertFileHolder(signCertPath, caCertPath);
        tokenManager.resetCertHolder(this.certFileHolder);
    }

    @Override
    public CertFileHolder getCertFileHolder() {
        return this.certFileHolder;
    }
}
