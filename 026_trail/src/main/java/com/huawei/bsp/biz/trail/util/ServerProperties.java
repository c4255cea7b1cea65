/*
 * Singleton Properties loaded once from audit.properties under the application root when the class
 * initializes. A read failure is only logged and leaves the instance empty, so later lookups
 * return null or the caller's default instead of class loading failing.
 */
package com.huawei.bsp.biz.trail.util;

import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 审计相关的配置项
 *
 */
public final class ServerProperties extends Properties {
    private static final long serialVersionUID = 6093671370630359352L;

    private static final OssLog logger = OssLogFactory.getLog(ServerProperties.class);

    public static final String PROPERTISE_PATH = DefaultEnvUtil.getAppRoot() + "/etc/audit/audit.properties";

    /**
     * Static initializers run in textual order, so this must stay below logger and
     * PROPERTISE_PATH; moved above, the constructor would see them as null.
     */
    private static final ServerProperties INSTANCE = new ServerProperties();

    private ServerProperties() {
        InputStream propertiesIns = null;
        try {
            propertiesIns = new FileInputStream(PROPERTISE_PATH);
            load(new BufferedInputStream(propertiesIns));
        } catch (IOException e) {
            logger.error("get audit properties failed.");
        } finally {
            // Closing the file stream is enough, since the buffered wrapper holds no resource of
            // its own.
            if (null != propertiesIns) {
                try {
                    propertiesIns.close();
                } catch (IOException e) {
                    logger.error("failed in closing InputStream.");
                }
            }
        }
    }

    public static ServerProperties getInstance() {
        return INSTANCE;
    }
}
