/*
 * Each of the three constructors passes its certificate and right sources to AbstractAuthManager
 * and then calls initCheckers. That method installs the IAM token checker, access checker and
 * token manager in the inherited fields. getAbstracAuthConfigurations supplies the shared
 * AuthConfigurations singleton.
 */
package com.huawei.cloudsop.common.tokenhelper.auth.impl;

import com.huawei.cloudsop.common.tokenhelper.model.AbstracAuthConfigurations;
import com.huawei.cloudsop.common.tokenhelper.model.AuthConfigurations;
import com.huawei.cloudsop.common.tokenhelper.token.impl.TokenManagerImpl;

import java.io.BufferedReader;

/**
 * IAM认证鉴权管理器: IAM tokens, checked locally against role and domain expressions.
 */
public class AuthManagerImpl extends AbstractAuthManager {
    public AuthManagerImpl(String rightPath, String policyPath, String signCertPath, String caCertPath) {
        super(rightPath, policyPath, signCertPath, caCertPath);
        initCheckers();
    }

    public AuthManagerImpl(BufferedReader rightReader, BufferedReader policyReader, String signCertPath,
        String caCertPath) {
        super(rightReader, policyReader, signCertPath, caCertPath);
        initCheckers();
    }

    /**
     * Takes one authPath in place of separate right and policy sources; the certificate paths are
     * the same as in the other forms.
     */
    public AuthManagerImpl(String authPath, String signCertPath, String caCertPath) {
        super(authPath, signCertPath, caCertPath);
        initCheckers();
    }

    @Override
    protected AbstracAuthConfigurations getAbstracAuthConfigurations() {
        // Returns the process-wide singleton, so every instance reads the same configuration
        // object.
        return AuthConfigurations.getInstance();
    }

    /**
     * Runs after super(), because the token manager reads certFileHolder.
     */
    private void initCheckers() {
        this.tokenChecker = new TokenCheckerImpl();
        this.acessChecker = new AccessCheckerImpl();
        this.tokenManager = new TokenManagerImpl(this.certFileHolder);
    }
}
