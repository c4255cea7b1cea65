/*
 * Sets up an SIA authorization filter on top of AbstractAuthFilter. Each constructor builds an
 * SIAAuthManagerImpl from a chosen right/policy source plus the shared signing and CA certificate
 * paths, then pairs it with an SIACertFileDownloader and sets the token header name. Whether a
 * request is checked depends only on the SIA switch in SysEnvironment, and a 403 outcome is
 * reported as an error log entry.
 */
package com.huawei.cloudsop.common.tokenhelper.filter;

import com.huawei.cloudsop.common.tokenhelper.auth.impl.sia.SIAAuthManagerImpl;
import com.huawei.cloudsop.common.tokenhelper.auth.impl.sia.SIACertFileDownloader;
import com.huawei.cloudsop.common.tokenhelper.model.CustomizedAuthEntity;
import com.huawei.cloudsop.common.tokenhelper.util.env.SysEnvironment;

import java.io.BufferedReader;
import java.io.File;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SIA鉴权过滤器.
 *
 */
public class SIAFilter extends AbstractAuthFilter {

    private static final Logger LOGGER = LoggerFactory.getLogger(SIAFilter.class);

    /**
     * The default policy and right files sit in the sia_auth folder under
     * SysEnvironment.getAuthConfigPath(). Both paths are fixed once, when the class is loaded.
     */
    private static final String POLICY_JSON_DEFAULT_PATH =
            SysEnvironment.getAuthConfigPath() + File.separator + "sia_auth" + File.separator + "policy.json";

    private static final String RIGHT_JSON_DEFAULT_PATH =
            SysEnvironment.getAuthConfigPath() + File.separator + "sia_auth" + File.separator + "right.json";

    private static final String SIA_TOKEN_HEADER_NAME = "x-access-token";

    /**
     * The certificate paths come from the shared auth config path instead. Every constructor
     * passes these same two files, whichever right/policy source it uses.
     */
    public static final String CA_CERT_DEFAULT_PATH = SysEnvironment.getShareAuthConfigPath()
            + File.separator + "sia_cer" + File.separator + "caCert.pem";

    public static final String SIGN_CERT_DEFAULT_PATH = SysEnvironment.getShareAuthConfigPath()
            + File.separator + "sia_cer" + File.separator + "signCert.pem";

    /**
     * 默认使用 RIGHT_JSON_DEFAULT_PATH 和 POLICY_JSON_DEFAULT_PATH 路径的文件作为SIA配置
     */
    public SIAFilter() {
        this(RIGHT_JSON_DEFAULT_PATH, POLICY_JSON_DEFAULT_PATH);
    }

    /**
     * 传递 rightPath 和 policyPath 路径的文件作为SIA配置
     *
     * @param rightPath
     * @param policyPath
     */
    public SIAFilter(String rightPath, String policyPath) {
        super(new SIAAuthManagerImpl(rightPath, policyPath, SIGN_CERT_DEFAULT_PATH, CA_CERT_DEFAULT_PATH),
                new SIACertFileDownloader());
        // The header name is assigned after super(...) returns, so it holds once the base
        // constructor has finished.
        super.tokenHeaderName = SIA_TOKEN_HEADER_NAME;
    }

    /**
     * 传递一个authPath作为文件读取权限配置 构造方法.
     *
     * @param authPath 权限配置文件路径
     */
    public SIAFilter(String authPath) {
        // In this single-file variant one authPath holds the permission configuration, while the
        // certificates still come from the default sia_cer paths.
        super(new SIAAuthManagerImpl(authPath, SIGN_CERT_DEFAULT_PATH, CA_CERT_DEFAULT_PATH), new SIACertFileDownloader());
        super.tokenHeaderName = SIA_TOKEN_HEADER_NAME;
    }


    /**
     * 传递 rightReader 和 policyReader 作为SIA配置
     *
     * @param rightReader 角色json文件内容输入流
     * @param policyReader 策略json文件内容输入流
     */
    public SIAFilter(BufferedReader rightReader, BufferedReader policyReader) {
        // This variant takes its configuration from readers rather than file paths; the
        // certificate paths stay file-based.
        super(new SIAAuthManagerImpl(rightReader, policyReader, SIGN_CERT_DEFAULT_PATH, CA_CERT_DEFAULT_PATH),
                new SIACertFileDownloader());
        super.tokenHeaderName = SIA_TOKEN_HEADER_NAME;
    }

    @Override
    protected boolean isCheckRequest(HttpServletRequest httpRequest, HttpServletResponse httpResponse) {
        // The decision ignores the request and response, so either every request is checked or
        // none is, according to SysEnvironment.isEnableSIAAuth().
        return SysEnvironment.isEnableSIAAuth();
    }

    @Override
    public void addAuditFailedLog(HttpServletRequest httpRequest, CustomizedAuthEntity authEntity) {
        // The operation logged is the value stored under the key "operation" in the entity's
        // customer header map.
        LOGGER.error("SIA check is 403, operation is {}, requestURI is {}",
                authEntity.getCustomerHeaderMap().get("operation"), httpRequest.getRequestURI());
    }


}
