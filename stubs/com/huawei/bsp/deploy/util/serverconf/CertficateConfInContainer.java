// Stand-in for the platform's certificate settings inside a container (outside code): as
// CertificateConf, but the settings come from the mounted password file ${SSL_ROOT}/<type>/cert_pwd
// (same "<store file>.<key>=<value>" lines).
package com.huawei.bsp.deploy.util.serverconf;

public class CertficateConfInContainer extends CertificateConf {
    public CertficateConfInContainer(String type) throws NotSupportType {
        super(type, "cert_pwd");
    }
}
