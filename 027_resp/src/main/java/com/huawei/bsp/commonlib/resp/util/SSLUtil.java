/*
 * Chooses the certificate configuration for the internal certificate set, based on whether a
 * password file exists; each call builds a new object.
 */
package com.huawei.bsp.commonlib.resp.util;

import com.huawei.bsp.deploy.util.SystemEnvVariablesImpl;
import com.huawei.bsp.deploy.util.serverconf.CertficateConfInContainer;
import com.huawei.bsp.deploy.util.serverconf.CertificateConf;
import com.huawei.bsp.deploy.util.serverconf.ICertificateConf;
import com.huawei.bsp.deploy.util.serverconf.NotSupportType;

import java.io.File;

/**
 * SSL工具类
 *
 */
public class SSLUtil {

    /**
     * 获取密钥仓和信任仓
     *
     * @return ICertificateConf
     * @throws NotSupportType NotSupportType
     */
    public static ICertificateConf getCertificateConf() throws NotSupportType {
        SystemEnvVariablesImpl systemEnvVariablesImpl = new SystemEnvVariablesImpl();
        // 证书密码文件路径
        String pwdPath = systemEnvVariablesImpl.getSslRoot()
                + File.separator + Constants.INTERNAL
                + File.separator + Constants.CERT_PWD;
        File file = new File(pwdPath);
        // If <sslRoot>/internal/cert_pwd is a regular file, the container variant is used; a
        // missing path or a directory falls through to CertificateConf.
        if (file.isFile()) {
            return new CertficateConfInContainer(Constants.INTERNAL);
        }

        return new CertificateConf(Constants.INTERNAL);
    }
}
