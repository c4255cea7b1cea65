/*
 * Eagerly created singleton holding the shared auth configuration; the private constructor leaves
 * getInstance as the only way to obtain it.
 */
package com.huawei.cloudsop.common.tokenhelper.model;

/**
 * 该类用于保存项目权限可能所有权限信息
 *
 */
public final class AuthConfigurations extends AbstracAuthConfigurations {

    private AuthConfigurations() {
    }

    private static final AuthConfigurations UNIQUE_INSTANCE = new AuthConfigurations();

    public static AuthConfigurations getInstance() {
        return UNIQUE_INSTANCE;
    }

}
