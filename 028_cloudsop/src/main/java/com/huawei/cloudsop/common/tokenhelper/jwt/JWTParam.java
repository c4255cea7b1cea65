package com.huawei.cloudsop.common.tokenhelper.jwt;

/**
 * Body of a token request to SIA: the service's jwt, the service (domain) the token is for and an
 * optional role.
 */
public class JWTParam {
    /**
     * Immutable: all fields are set only in the constructor.
     */
    private final String jwt;

    private final String domain;

    private final String role;

    public JWTParam(String jwt, String domain, String role) {
        this.jwt = jwt;
        this.domain = domain;
        this.role = role;
    }

    public String getJwt() {
        return jwt;
    }

    public String getDomain() {
        return domain;
    }

    public String getRole() {
        return role;
    }
}
