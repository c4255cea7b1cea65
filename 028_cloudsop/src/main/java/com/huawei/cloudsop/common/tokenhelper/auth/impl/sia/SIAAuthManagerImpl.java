/*
 * Mirrors AuthManagerImpl in its constructors and configuration source. It differs only in what
 * initCheckers installs: SIAAccessCheckerImpl and SIATokenManagerImpl, while the token checker is
 * the same TokenCheckerImpl.
 */
package com.huawei.cloudsop.common.tokenhelper.auth.impl.sia;

import com.huawei.cloudsop.common.tokenhelper.auth.impl.AbstractAuthManager;
import com.huawei.cloudsop.common.tokenhelper.auth.impl.TokenCheckerImpl;
import com.huawei.cloudsop.common.tokenhelper.model.AbstracAuthConfigurations;
import com.huawei.cloudsop.common.tokenhelper.model.AuthConfigurations;
import com.huawei.cloudsop.common.tokenhelper.token.impl.sia.SIATokenManagerImpl;

import java.io.BufferedReader;

/**
 * SIA认证鉴权管理器: service identity tokens, checked against service and service-role expressions.
 */
public class SIAAuthManagerImpl extends AbstractAuthManager {
    public SIAAuthManagerImpl(String rightPath, String policyPath, String signCertPath, String caCertPath) {
        super(rightPath, policyPath, signCertPath, caCertPath);
        // Every constructor ends with initCheckers, so the three checker fields are set before the
        // instance reaches its caller.
        initCheckers();
    }

    public SIAAuthManagerImpl(BufferedReader rightReader, BufferedReader policyReader, String signCertPath,
        String caCertPath) {
        super(rightReader, policyReader, signCertPath, caCertPath);
        initCheckers();
    }

    public SIAAuthManagerImpl(String authPath, String signCertPath, String caCertPath) {
        super(authPath, signCertPath, caCertPath);
        initCheckers();
    }

    @Override
    protected AbstracAuthConfigurations getAbstracAuthConfigurations() {
        // The same AuthConfigurations singleton the IAM manager returns, so both kinds of manager
        // share one configuration.
        return AuthConfigurations.getInstance();
    }

    /**
     * Runs after super(), because the token manager reads certFileHolder.
     */
    private void initCheckers() {
        this.tokenChecker = new TokenCheckerImpl();
        this.acessChecker = new SIAAccessCheckerImpl();
        // Builds the SIA token manager over the holder the superclass constructor set up.
        this.tokenManager = new SIATokenManagerImpl(this.certFileHolder);
    }
}
