/*
 * Builds an authentication filter whose AuthManagerImpl reads the "iam_auth" right and policy JSON
 * files and the "iam_cer" signing and CA certificates, then hands that manager to the
 * AbstractAuthFilter superclass. The constructors differ only in where rights and policy come
 * from: default paths, caller-given paths, or already-open readers; the certificate paths are
 * fixed in every case.
 */
package com.huawei.cloudsop.common.tokenhelper.filter;

import com.huawei.cloudsop.common.tokenhelper.auth.impl.AuthManagerImpl;
import com.huawei.cloudsop.common.tokenhelper.util.env.SysEnvironment;

import java.io.BufferedReader;
import java.io.File;

/**
 * 
 * IAMFilter
 *
 */
public class IAMFilter extends AbstractAuthFilter {
    /**
     * Resolved once when the class loads; with an auth config path of "/cfg" and "/" as separator
     * this gives "/cfg/iam_auth/policy.json".
     */
    private static final String POLICY_JSON_DEFAULT_PATH = SysEnvironment.getAuthConfigPath() + File.separator
            + "iam_auth" + File.separator + "policy.json";

    private static final String RIGHT_JSON_DEFAULT_PATH = SysEnvironment.getAuthConfigPath() + File.separator
            + "iam_auth" + File.separator + "right.json";

    /**
     * The certificate paths sit under the shared auth config path, not the auth config path used
     * by the JSON files.
     */
    public static final String CA_CERT_DEFAULT_PATH = SysEnvironment.getShareAuthConfigPath() + File.separator
            + "iam_cer" + File.separator + "caCert.pem";

    public static final String SIGN_CERT_DEFAULT_PATH = SysEnvironment.getShareAuthConfigPath() + File.separator
            + "iam_cer" + File.separator + "signCert.pem";

    public IAMFilter() {
        // Argument order is rights, policy, signing cert, CA cert, which differs from the order
        // the fields are declared in.
        super(new AuthManagerImpl(RIGHT_JSON_DEFAULT_PATH, POLICY_JSON_DEFAULT_PATH, SIGN_CERT_DEFAULT_PATH,
                CA_CERT_DEFAULT_PATH));
    }

    public IAMFilter(String rightPath, String policyPath) {
        super(new AuthManagerImpl(rightPath, policyPath, SIGN_CERT_DEFAULT_PATH, CA_CERT_DEFAULT_PATH));
    }

    public IAMFilter(BufferedReader rightReader, BufferedReader policyReader) {
        super(new AuthManagerImpl(rightReader, policyReader, SIGN_CERT_DEFAULT_PATH, CA_CERT_DEFAULT_PATH));
    }
}
