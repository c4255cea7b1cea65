/*
 * Gathers shared string keys: names of user, tenant, organisation and project context fields, keys
 * for CA and signing certificates, and request paths for fetching IAM certificates.
 */
package com.huawei.cloudsop.common.tokenhelper.util.string;

/**
 * 常量池
 */
public class Constant {
    public static final String USER_NAME = "userName";
    public static final String USER_ID = "userId";
    public static final String TENANT_ID = "tenantId";
    public static final String DOMAIN_NAME = "domainName";
    public static final String ORG_NAME = "orgName";
    public static final String ORG_ID = "orgId";
    public static final String PROJECT_ID = "projectId";
    public static final String OPERATION = "operation";
    public static final String SERVICE = "service";

    public static final String CA_CERT_KEY = "ca";
    public static final String SIGN_CERT_KEY = "signingCert";

    // iam原生证书
    public static final String IAM_CERT_FROM_SIA = "/rest/sia/v1/certificates?type=iam";
    /**
     * These paths start with a slash and carry no host, so a client must prefix a server address
     * before sending them.
     */
    public static final String IAM_CA_CERT_URL = "/v3/OS-SIMPLE-CERT/ca";
    public static final String IAM_SIGN_CERT_URL = "/v3/OS-SIMPLE-CERT/certificates";

}
