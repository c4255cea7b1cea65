/*
 * Holds the CA and signing certificate PEM text, filled by setters or by JSON unmarshalling; both
 * fields stay null until set.
 */
package com.huawei.cloudsop.tokenhelper.token;

@Deprecated
public class Certificates {

    private String ca = null;

    private String signingCert = null;

    public String getCa() {
        return ca;
    }

    public void setCa(String ca) {
        this.ca = ca;
    }

    public String getSigningCert() {
        return signingCert;
    }

    public void setSigningCert(String signingCert) {
        this.signingCert = signingCert;
    }
}
