/*
 * Builds an authentication filter on OMAuthManagerImpl using the "om_auth" right and policy files
 * and the "om_cer" certificates. Every constructor also passes a new OMCertFileDownloader to the
 * superclass and sets tokenHeaderName to "x-user-token". The constructors differ in how the
 * manager gets its rights and policy: default paths, given paths, open readers, one auth path, or
 * a ready-made IAuthManager. addAuditFailedLog turns a failed authorization into an OM audit
 * record, filling user, client address, target, severity, result and localized texts, then sends
 * it through LogUtil.auditOMLog with project, tenant and domain.
 */
package com.huawei.cloudsop.common.tokenhelper.filter;

import com.huawei.bsp.biz.trail.AuditItem;
import com.huawei.bsp.biz.trail.AuditItemEx;
import com.huawei.cloudsop.common.tokenhelper.auth.impl.om.OMAuthManagerImpl;
import com.huawei.cloudsop.common.tokenhelper.auth.impl.om.OMCertFileDownloader;
import com.huawei.cloudsop.common.tokenhelper.auth.inf.IAuthManager;
import com.huawei.cloudsop.common.tokenhelper.model.CustomizedAuthEntity;
import com.huawei.cloudsop.common.tokenhelper.util.env.SysEnvironment;
import com.huawei.cloudsop.common.tokenhelper.util.log.I18nUtilMgr;
import com.huawei.cloudsop.common.tokenhelper.util.log.LogUtil;

import java.io.BufferedReader;
import java.io.File;

import javax.servlet.http.HttpServletRequest;

/**
 * 
 * OMSFilter
 *
 */
public class OMSFilter extends AbstractAuthFilter {

    private static final String POLICY_JSON_DEFAULT_PATH = SysEnvironment.getAuthConfigPath() + File.separator
            + "om_auth" + File.separator + "policy.json";

    private static final String RIGHT_JSON_DEFAULT_PATH = SysEnvironment.getAuthConfigPath() + File.separator
            + "om_auth" + File.separator + "right.json";

    private static final String OM_TOKEN_HEADER_NAME = "x-user-token";

    public static final String CA_CERT_DEFAULT_PATH = SysEnvironment.getShareAuthConfigPath() + File.separator + "om_cer"
            + File.separator + "caCert.pem";

    public static final String SIGN_CERT_DEFAULT_PATH = SysEnvironment.getShareAuthConfigPath() + File.separator
            + "om_cer" + File.separator + "signCert.pem";

    public OMSFilter() {
        super(new OMAuthManagerImpl(RIGHT_JSON_DEFAULT_PATH, POLICY_JSON_DEFAULT_PATH, SIGN_CERT_DEFAULT_PATH,
                CA_CERT_DEFAULT_PATH), new OMCertFileDownloader());

        // Set after super, as Java requires, so code run by the superclass constructor still sees
        // the superclass's own value of this field.
        tokenHeaderName = OM_TOKEN_HEADER_NAME;
    }

    public OMSFilter(String rightPath, String policyPath) {
        super(new OMAuthManagerImpl(rightPath, policyPath, SIGN_CERT_DEFAULT_PATH, CA_CERT_DEFAULT_PATH),
                new OMCertFileDownloader());
        tokenHeaderName = OM_TOKEN_HEADER_NAME;
    }

    public OMSFilter(BufferedReader rightReader, BufferedReader policyReader) {
        super(new OMAuthManagerImpl(rightReader, policyReader, SIGN_CERT_DEFAULT_PATH, CA_CERT_DEFAULT_PATH),
                new OMCertFileDownloader());
        tokenHeaderName = OM_TOKEN_HEADER_NAME;
    }

    /**
     * Takes any prebuilt manager while keeping the OM downloader and token header.
     */
    public OMSFilter(IAuthManager authManager) {
        super(authManager, new OMCertFileDownloader());

        tokenHeaderName = OM_TOKEN_HEADER_NAME;
    }

    /**
     * Gives OMAuthManagerImpl a single auth path in place of separate rights and policy sources.
     */
    public OMSFilter(String authPath) {
        super(new OMAuthManagerImpl(authPath, SIGN_CERT_DEFAULT_PATH, CA_CERT_DEFAULT_PATH),
                new OMCertFileDownloader());
        tokenHeaderName = OM_TOKEN_HEADER_NAME;
    }

    @Override
    public void addAuditFailedLog(HttpServletRequest httpRequest, CustomizedAuthEntity authEntity) {
        AuditItem omItem = new AuditItem();
        // Values in the customer header map are cast to String, so a value of another type under
        // "userName" throws ClassCastException here.
        String userName = (String) authEntity.getCustomerHeaderMap().get("userName");
        omItem.userName = userName;
        // The client address from LogUtil becomes the terminal and is also passed to
        // logXForwardedFor.
        omItem.terminal = LogUtil.getRealClientIP(httpRequest);
        LogUtil.logXForwardedFor(omItem.terminal);
        // Primary and second fields get the same application name as target.
        omItem.targetObj = SysEnvironment.getAppName();
        omItem.targetObjSecond = SysEnvironment.getAppName();
        omItem.level = AuditItem.LogSeverity.WARNING;
        omItem.result = AuditItem.AuditResult.FAILURE;
        // The detail text uses three arguments: the application name, the "operation" header value
        // and the request URI after normalize2Space; the Second variant uses the same key and
        // arguments through getSecondResource.
        omItem.detail = I18nUtilMgr.getI18n().getResource("tokenhelper.auth.failed", SysEnvironment.getAppName(),
                authEntity.getCustomerHeaderMap().get("operation"),
                LogUtil.normalize2Space(httpRequest.getRequestURI()));
        omItem.detailSecond = I18nUtilMgr.getI18n().getSecondResource("tokenhelper.auth.failed",
                SysEnvironment.getAppName(), authEntity.getCustomerHeaderMap().get("operation"),
                LogUtil.normalize2Space(httpRequest.getRequestURI()));
        omItem.operation = I18nUtilMgr.getI18n().getResource("tokenhelper.audit.basic.info");
        omItem.operationSecond = I18nUtilMgr.getI18n().getSecondResource("tokenhelper.audit.basic.info");
        // AuditItemEx wraps the filled item and carries the source text, which AuditItem itself is
        // not given here.
        AuditItemEx itemEx = new AuditItemEx(omItem);
        itemEx.src = I18nUtilMgr.getI18n().getResource("tokenhelper.audit.source");
        itemEx.srcSecond = I18nUtilMgr.getI18n().getSecondResource("tokenhelper.audit.source");
        // "projectId" and "tenantId" are cast to String like "userName", and the domain name is
        // derived from the request's token.
        LogUtil.auditOMLog(itemEx, (String) authEntity.getCustomerHeaderMap().get("projectId"),
                (String) authEntity.getCustomerHeaderMap().get("tenantId"), I18nUtilMgr.getDomainNameByToken(httpRequest));
    }
}
