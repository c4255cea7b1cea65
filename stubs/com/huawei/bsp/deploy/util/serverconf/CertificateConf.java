// Stand-in for the platform's certificate settings (outside code): a certificate type is a dir
// ${SSL_ROOT}/<type> (SSL_ROOT: see SystemUtil) holding the stores and a properties file
// cert.properties with lines "<store file>.<key>=<value>", e.g. "trust.jks.storePass=<encrypted>".
// Store passwords are kept encrypted (bsp.encrypt.cbb CipherManager, LOCAL key "common_local").
package com.huawei.bsp.deploy.util.serverconf;

import com.huawei.bsp.deploy.util.FileUtil;
import com.huawei.bsp.deploy.util.SystemUtil;

import java.io.File;
import java.util.Properties;

public class CertificateConf implements ICertificateConf {
    private final Properties props;

    /**
     * @param type certificate type, e.g. "internal"
     * @throws NotSupportType when ${SSL_ROOT}/<type> is not a directory
     */
    public CertificateConf(String type) throws NotSupportType {
        this(type, "cert.properties");
    }

    CertificateConf(String type, String fileName) throws NotSupportType {
        File dir = new File(SystemUtil.getenv("SSL_ROOT"), type);
        if (!dir.isDirectory()) {
            throw new NotSupportType("certificate type not supported: " + type);
        }
        props = FileUtil.loadProperties(new File(dir, fileName));
    }

    @Override
    public String getProperty(String storeFile, String key) {
        return props.getProperty(storeFile + "." + key);
    }
}
