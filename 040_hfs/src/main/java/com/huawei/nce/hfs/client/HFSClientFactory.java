/*
 * Builds an HFSClient by reflection from the configured client type, using the class's no-arg
 * constructor. The class name is this package plus HFSClient plus the type, as in
 * HFSClientCloudSOP, except that local mode always selects HFSClientLocal. A missing class, a
 * failed instantiation or a class that is not an HFSClient all give null, so callers must check
 * the result.
 */
package com.huawei.nce.hfs.client;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class HFSClientFactory {

    private static final String HFS_CLIENT_CLZ_BASE_PATH = HFSClientFactory.class
            .getPackage().getName() + ".HFSClient";

    private static final Logger LOGGER = LoggerFactory
            .getLogger(HFSClientFactory.class);

    private HFSClientFactory() {
    }

    public static HFSClient createHFSClient(HFSClientConfig cfg) {

        String hfsClientClzName = HFS_CLIENT_CLZ_BASE_PATH + cfg.getClientType();
        if (cfg.isLocalFS()) {
            hfsClientClzName = "com.huawei.nce.hfs.client.HFSClientLocal";
        }

        LOGGER.info("class name is {}", hfsClientClzName);

        try {
            Class<?> clz = Class.forName(hfsClientClzName);
            Object obj = clz.newInstance();

            if (!(obj instanceof HFSClient)) {
                return null;
            }

            HFSClient clientIf = (HFSClient) obj;
            return clientIf;

        } catch (InstantiationException|
                IllegalAccessException|
                ClassNotFoundException e) {

            LOGGER.error(e.getMessage(), e);
            return null;
        }

    }

}
