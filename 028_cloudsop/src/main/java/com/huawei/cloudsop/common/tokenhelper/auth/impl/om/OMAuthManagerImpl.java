/*
 * Plugs the OM-specific collaborators into the shared AbstractAuthManager flow and fills request
 * headers from a token. Each constructor first lets the base class take the rights, policy and
 * certificate sources. It then calls initCheckers to install the token checker,
 * OMAccessCheckerImpl as the access checker, and an OM token manager built on the inherited
 * certFileHolder. setCustomerAuthEntity copies user, tenant and project identity from the token
 * into custom headers.
 */
package com.huawei.cloudsop.common.tokenhelper.auth.impl.om;

import com.huawei.cloudsop.common.tokenhelper.auth.impl.AbstractAuthManager;
import com.huawei.cloudsop.common.tokenhelper.auth.impl.TokenCheckerImpl;
import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.model.AbstracAuthConfigurations;
import com.huawei.cloudsop.common.tokenhelper.model.AuthConfigurations;
import com.huawei.cloudsop.common.tokenhelper.model.CustomizedAuthEntity;
import com.huawei.cloudsop.common.tokenhelper.token.OMToken;
import com.huawei.cloudsop.common.tokenhelper.token.TokenMapObj;
import com.huawei.cloudsop.common.tokenhelper.token.impl.om.OMTokenManagerImpl;
import com.huawei.cloudsop.common.tokenhelper.util.env.SysEnvironment;
import com.huawei.cloudsop.common.tokenhelper.util.validate.ValidateUtil;

import java.io.BufferedReader;

import org.apache.commons.lang3.StringUtils;

/**
 * OM认证鉴权管理器实例
 *
 */
public class OMAuthManagerImpl extends AbstractAuthManager {
    /**
     * 构造函数，创建对象时传递认证的token,以及鉴权策略流
     *
     * @param rightReader 权限文件
     * @param policyReader 策略文件
     * @param signCertPath 签名正式证书路径
     * @param caCertPath 签名信任链证书路径
     */
    public OMAuthManagerImpl(BufferedReader rightReader, BufferedReader policyReader, String signCertPath,
        String caCertPath) {
        super(rightReader, policyReader, signCertPath, caCertPath);
        initCheckers();
    }

    /**
     * Works like the reader-based constructor but takes file paths for the rights and policy
     * files.
     */
    public OMAuthManagerImpl(String rightPath, String policyPath, String signCertPath, String caCertPath) {
        super(rightPath, policyPath, signCertPath, caCertPath);
        initCheckers();
    }

    /**
     * 构造函数，创建对象时传递认证的token,以及鉴权策略流
     *
     * @param authPath 鉴权文件
     * @param signCertPath 签名正式证书路径
     * @param caCertPath 签名信任链证书路径
     */
    public OMAuthManagerImpl(String authPath, String signCertPath, String caCertPath) {
        super(authPath, signCertPath, caCertPath);
        initCheckers();
    }

    /**
     * Supplies the configuration object that the base class uses, here the value returned by
     * AuthConfigurations.getInstance().
     */
    @Override
    protected AbstracAuthConfigurations getAbstracAuthConfigurations() {
        return AuthConfigurations.getInstance();
    }

    /**
     * 初始化Checker
     */
    private void initCheckers() {
        // All three fields are inherited. certFileHolder is read after super(...) has run, so the
        // token manager receives whatever the base constructor left in it.
        this.tokenChecker = new TokenCheckerImpl();
        this.acessChecker = new OMAccessCheckerImpl();
        this.tokenManager = new OMTokenManagerImpl(this.certFileHolder);
    }

    /**
     * 该方法用来设置自定义的认证实体，不同的子类认证方法需要根据认证的token进行设置
     *
     * @param authEntity 自定义认证实体
     * @param tokenMap 会话信息
     * @throws AuthServiceException token认证异常
     */
    @Override
    public void setCustomerAuthEntity(CustomizedAuthEntity authEntity, TokenMapObj tokenMap)
        throws AuthServiceException {
        // userId and userName are checked and set first because both branches below reuse them.
        String userID = tokenMap.getUserID();
        ValidateUtil.assertNotNull(userID, "userId");
        authEntity.setCustomerHeaderMap("userId", userID);

        String userName = tokenMap.getUserName();
        ValidateUtil.assertNotNull(userName, "userName");
        authEntity.setCustomerHeaderMap("userName", userName);

        // In SaaS mode with an OMToken, the tenant comes from the organisation and tenantId is
        // orgId. Otherwise the user fills the tenant role: tenantId becomes userID and domainName
        // becomes userName.
        if (SysEnvironment.isEnableSaaS() && (tokenMap instanceof OMToken)) {
            String orgName = ((OMToken)tokenMap).getOrgName();
            ValidateUtil.assertNotNull(orgName, "orgName");
            authEntity.setCustomerHeaderMap("orgName", orgName);

            String orgId = ((OMToken)tokenMap).getOrgId();
            ValidateUtil.assertNotNull(orgId, "orgId");
            authEntity.setCustomerHeaderMap("tenantId", orgId);
        } else {
            authEntity.setCustomerHeaderMap("domainName", userName);
            authEntity.setCustomerHeaderMap("tenantId", userID);
        }

        // projectId is optional: a null or empty value adds no header, unlike the required fields
        // above.
        String projectId = tokenMap.getProjectId();
        if (StringUtils.isNotEmpty(projectId)) {
            authEntity.setCustomerHeaderMap("projectId", projectId);
        }
    }
}
