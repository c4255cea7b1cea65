/*
 * Eager singleton that finds conf/ssl.tomcat.properties, first under catalina.base and then under
 * catalina.home. It builds the SSLOption and the SSLCustom from that file once, when the class
 * loads. If the file is in neither place, the IllegalArgumentException is raised during class
 * initialization, so every caller of getInstance fails.
 */
package com.huawei.cloudsop.tomcat.impl.ssl;

import com.huawei.bsp.ssl.SSLCustom;
import com.huawei.bsp.ssl.SSLOption;

import java.io.File;

/**
 * SSL初始化， 包括读取ssl 配置，解密证书密码
 *
 */
public final class SSLExtentions {
    private static final String SSL_CONFIG_NANE = "conf/ssl.tomcat.properties";

    private static final SSLExtentions instance = new SSLExtentions();

    private final SSLOption option;

    private final SSLCustom custom;

    /**
     * 构造函数
     *
     */
    private SSLExtentions() {
        // If catalina.base is unset, new File(null, child) treats the path as relative to the
        // working directory.
        String base = System.getProperty("catalina.base");
        File baseFile = new File(base, SSL_CONFIG_NANE);

        File sslConfig;
        if (baseFile.isFile()) {
            sslConfig = baseFile;
        } else {
            String home = System.getProperty("catalina.home");
            File homeFile = new File(home, SSL_CONFIG_NANE);
            if (homeFile.isFile()) {
                sslConfig = homeFile;
            } else {
                throw new IllegalArgumentException("ssl config file not exits.");
            }
        }

        // The absolute path is used, so the options do not depend on the working directory at a
        // later time.
        option = SSLOption.build(sslConfig.getAbsolutePath());
        custom = SSLCustom.defaultSSLCustom(option);
    }

    public static synchronized SSLExtentions getInstance() {
        return instance;
    }

    public SSLOption getSSLOption() {
        return this.option;
    }

    public SSLCustom getSSLCustom() {
        return this.custom;
    }
}
